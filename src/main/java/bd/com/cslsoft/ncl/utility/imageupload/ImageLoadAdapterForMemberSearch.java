/*
 * Binds MemberInfo records to selectable list rows that show a name, a type, a photo and an
 * optional checkbox. Rows are recycled through a ViewHolder in the view tag. The checked state
 * lives in each MemberInfo: binding copies the stored flag to the checkbox, and the change
 * listener writes the user's choice back, refusing to check members who have no phone number. Row
 * clicks report the position to the host Activity, which must implement OnItemClickResponce.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.MemberInfo;

import java.util.List;

public class ImageLoadAdapterForMemberSearch extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context activity;
    private OnItemClickResponce onItemClickResponce;
    List<MemberInfo> memberList;
    public ImageLoader imageLoader;

    /**
     * The cast throws ClassCastException unless the Activity implements OnItemClickResponce.
     */
    public ImageLoadAdapterForMemberSearch(Activity a, List<MemberInfo> list) {
        this.activity = a;
        this.onItemClickResponce = (OnItemClickResponce) a;
        this.memberList = list;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(a.getApplicationContext());
    }

    public int getCount() {
        return memberList.size();
    }

    /**
     * Returns the position, not the MemberInfo; use getAllData() at that index to fetch the
     * record.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listview_row_for_member_search, null);

            viewHolder = new ViewHolder();

            viewHolder.ll_check_box = (LinearLayout) vi.findViewById(R.id.ll_check_box);
            viewHolder.ll = (LinearLayout) vi.findViewById(R.id.ll);

            viewHolder.text1 = (TextView) vi.findViewById(R.id.text1);
            viewHolder.text2 = (TextView) vi.findViewById(R.id.text2);
            viewHolder.image = (ImageView) vi.findViewById(R.id.image);
            viewHolder.check_box = (CheckBox) vi.findViewById(R.id.check_box);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) vi.getTag();
        }

        MemberInfo userInfo = memberList.get(position);

        viewHolder.text1.setText(userInfo.getMemberName());
        viewHolder.text2.setText(userInfo.getMemberType());

        // The checkbox container is always made visible; whether the box itself shows is decided
        // per item below.
        viewHolder.ll_check_box.setVisibility(View.VISIBLE);

        // The position is stored on the checkbox before setChecked runs. A listener left over from
        // the row's previous binding fires on setChecked and reads the position from this tag, so
        // it updates the current item rather than the old one.
        viewHolder.check_box.setTag(position);

        ImageView image = viewHolder.image;
        imageLoader.DisplayImage(userInfo.getMemberPhotoLocation(), image);

        if (userInfo.isVisibleCheckbox()) {
            viewHolder.check_box.setVisibility(View.VISIBLE);
        } else {
            viewHolder.check_box.setVisibility(View.GONE);
        }

        // The box shows as checked only when the item is flagged and has a non-blank cell number;
        // a number of "  " trims to "" and leaves it unchecked.
        if (userInfo.isCheckedCheckbox() && (userInfo.getMemberCellNo() != null && !userInfo.getMemberCellNo().trim().equals(""))) {
            viewHolder.check_box.setChecked(true);
        } else {
            viewHolder.check_box.setChecked(false);
        }

        viewHolder.ll.setOnClickListener(new OnItemClickListener(position));

        // Replaces the previous listener on each bind. With a blank number, checking the box shows
        // a toast and then setChecked(false) re-enters this listener with isChecked false. That
        // second call shows no toast and clears the flag again, so it stops after one extra call.
        viewHolder.check_box.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        int position_inCheckbox = (Integer) compoundButton.getTag();

                        MemberInfo memberInfo = memberList.get(position_inCheckbox);

                        if (memberInfo.getMemberCellNo() != null && !memberInfo.getMemberCellNo().trim().equals("")) {
                            memberInfo.setCheckedCheckbox(compoundButton.isChecked());
                        } else {
                            if (isChecked) {
                                Toast.makeText(activity, " No phone number !", Toast.LENGTH_LONG).show();
                            }
                            compoundButton.setChecked(false);
                            memberInfo.setCheckedCheckbox(false);
                        }

                    }
                }
        );

        return vi;
    }

    /**
     * Sends the captured position to the host when the row body is clicked.
     */
    private class OnItemClickListener implements View.OnClickListener {
        private int mPosition;

        public OnItemClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View arg0) {
            onItemClickResponce.onClickResponce(mPosition);
        }

    }

    public static class ViewHolder {
        public LinearLayout ll_check_box;
        public LinearLayout ll;
        public TextView text1;
        public TextView text2;
        public TextView textWide;
        public ImageView image;
        public CheckBox check_box;
    }

    public void clearCache() {
        if (imageLoader != null) imageLoader.clearCache();
    }

    public List<MemberInfo> getAllData() {
        return this.memberList;
    }

    public interface OnItemClickResponce {
        void onClickResponce(int position);
    }

}
