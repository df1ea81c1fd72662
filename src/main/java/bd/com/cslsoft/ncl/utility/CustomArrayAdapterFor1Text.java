/*
 * Shows each FacilityInfo in a list as a single text row holding only its facility name.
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
import bd.com.cslsoft.ncl.model.FacilityInfo;

import java.util.List;

public class CustomArrayAdapterFor1Text extends ArrayAdapter<FacilityInfo> {

    private LayoutInflater inflater;
    private Activity context;


    private List<FacilityInfo> facilityInfo;

    public CustomArrayAdapterFor1Text(Context context,
                                        List<FacilityInfo> contactList) {
        super(context, R.layout.custom_array_adapter_for_facilities, contactList);

        // The context must be an Activity, or this cast throws ClassCastException.
        this.context = (Activity) context;
        facilityInfo = contactList;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on the first call and kept for every later call.
        if (inflater == null) {
            inflater = context.getLayoutInflater();
        }
        // A row is inflated only when no recycled view is passed in. The text is set on every
        // call, so a reused row shows the current item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_array_adapter_for_facilities, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text1);


        textView.setText(facilityInfo.get(position).getFacilityName());
        return convertView;

    }

}
