/*
 * Fills a three-text row for each ClubInfo with its facility name, rate and terms text.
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
import bd.com.cslsoft.ncl.model.ClubInfo;

import java.util.List;

public class CustomArrayAdapterForAffilicatedFacility extends ArrayAdapter<ClubInfo> {

    private LayoutInflater inflater;
    private Activity context;


    private List<ClubInfo> facilityList;

    public CustomArrayAdapterForAffilicatedFacility(Context context,
                                                    List<ClubInfo> affiliatedFacilities) {
        // The same layout id is given to the superclass and used in getView, so both create
        // matching rows.
        super(context, R.layout.custom_layout_for_affiliated_facilities, affiliatedFacilities);

        this.context = (Activity) context;
        facilityList = affiliatedFacilities;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is given. All three texts are then set on
        // every call, so reused rows show the current club.
        if (convertView == null) {

            inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.custom_layout_for_affiliated_facilities, null);
        }


        TextView textViewName = (TextView) convertView.findViewById(R.id.tv_facility_name);
        TextView textViewRate = (TextView) convertView.findViewById(R.id.tv_rate);
        TextView textViewTC = (TextView) convertView.findViewById(R.id.tv_t_c);


        // Prefixing "" turns each value into a String through concatenation. A null result shows
        // as the text "null". A numeric rate is shown as text rather than being taken as a
        // resource id by setText(int).
        textViewName.setText("" + facilityList.get(position).getFacilityName());
        textViewRate.setText("" + facilityList.get(position).getFacilityRate());
        textViewTC.setText("" + facilityList.get(position).getTC());
        return convertView;

    }

}
