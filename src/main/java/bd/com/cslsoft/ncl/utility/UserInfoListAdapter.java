package bd.com.cslsoft.ncl.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.UserInfo;

import java.util.List;

/**
 * Rows of child users for the SwipeListView in Settings: the front view shows the user's name
 * and ID; the back view, revealed by a left swipe, holds a Delete button that reports
 * (StaticValue.DELETE, user ID) to the context, which implements OnClickResponce.
 */
public class UserInfoListAdapter extends BaseAdapter {

    public interface OnClickResponce {
        void onClickResponce(String action, String ID);
    }

    private final Context context;
    private final List<UserInfo> userList;
    private final OnClickResponce onClickResponce;

    public UserInfoListAdapter(Context context, List<UserInfo> userList) {
        this.context = context;
        this.userList = userList;
        this.onClickResponce = (OnClickResponce) context;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_row_for_user_info, parent, false);
        }
        final UserInfo user = userList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(user.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_user_id)).setText(user.getUserID());
        final View front = convertView.findViewById(R.id.swipelist_frontview);
        convertView.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button lies under the front view; it counts only once the row is swiped open.
                if (front.getTranslationX() != 0) {
                    onClickResponce.onClickResponce(StaticValue.DELETE, user.getUserID());
                }
            }
        });
        return convertView;
    }
}
