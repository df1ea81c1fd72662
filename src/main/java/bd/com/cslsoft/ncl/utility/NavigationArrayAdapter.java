/*
 * Fills a list with one TextView per string, reusing recycled rows. The string list passed in is
 * read directly for the count and for each row's text. The constructor requires the Context to be
 * an Activity, because the layout inflater is taken from it.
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

/**
 * List adapter showing one text per string item.
 */
public class NavigationArrayAdapter extends ArrayAdapter<String> {

    private Activity context;
    private LayoutInflater inflater;
    private List<String> facilityInfo;


    public NavigationArrayAdapter(Context context, List<String> facilityInfo) {
        super(context, R.layout.navigation_array_adapter_for_1_text, facilityInfo);
        // A Context that is not an Activity throws ClassCastException here, when the adapter is
        // created.
        this.context = (Activity) context;
        this.facilityInfo = facilityInfo;
    }

    @Override
    public int getCount() {
        return facilityInfo.size();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The layout is inflated only when there is no recycled view. A reused view just has its
        // text and tag replaced.
        if (convertView == null) {
            inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.navigation_array_adapter_for_1_text, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        textView.setText(facilityInfo.get(position));
        // The tag carries the same string, so code that gets only the TextView can read the item
        // without the list.
        textView.setTag(facilityInfo.get(position));

        return convertView;
    }
}
