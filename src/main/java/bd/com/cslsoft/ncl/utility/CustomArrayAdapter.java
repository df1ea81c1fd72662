/*
 * Lists plain strings as single-text rows and hands a tapped string back to the hosting screen.
 * The constructor casts the context both to Activity, for inflating rows, and to
 * OnClickItemResponce, for click callbacks. The context must therefore be an activity that
 * implements that interface, or construction fails with ClassCastException.
 */
package bd.com.cslsoft.ncl.utility;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<String> {

    /**
     * Receives the exact string of the row whose text view was tapped.
     */
    public interface OnClickItemResponce {
        public void onClickResponce(String item);
    }

    private OnClickItemResponce onClickItemResponce;
    private LayoutInflater inflater;
    private Activity context;


    private List<String> facilityInfo;

    public CustomArrayAdapter(Context context,
                              List<String> notificationList) {
        super(context, R.layout.custom_array_adapter_for_1_text, notificationList);

        // Cast at construction time, so a context that lacks the interface fails here rather than
        // on the first click.
        onClickItemResponce = (OnClickItemResponce) context;

        this.context = (Activity) context;
        facilityInfo = notificationList;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Text, tag and click listener are set on every call, so a recycled row shows and reports
        // the item at the current position.
        if (convertView == null) {

            inflater = context.getLayoutInflater();
            // Inflated with no parent, so the row's root layout parameters from XML are not
            // applied by the inflater.
            convertView = inflater.inflate(R.layout.custom_array_adapter_for_1_text, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(facilityInfo.get(position));
        // The tag carries the item string, so the listener reads it from the tapped view instead
        // of capturing the position.
        textView.setTag(facilityInfo.get(position));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemResponce.onClickResponce((String) v.getTag());
            }
        });
        return convertView;

    }

}
