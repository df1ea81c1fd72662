/*
 * Shows one contact value per row and passes a tapped row's value back to the hosting Context. The
 * host must implement OnItemClickResponceFacilityContact. getView binds the row text and a click
 * listener for each position.
 */
package bd.com.cslsoft.ncl.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.FacilityInfo;

import java.util.List;

public class FacilityContactsAdapter extends BaseAdapter {

    private Context context;
    private final List<FacilityInfo> facilityContacts;
    private FacilityContactsAdapter.OnItemClickResponceFacilityContact onItemClickResponce;

    public FacilityContactsAdapter(Context context, List<FacilityInfo> facilityContacts) {
        this.context = context;
        this.facilityContacts = facilityContacts;
        // The cast runs in the constructor, so a Context that does not implement the callback
        // interface throws ClassCastException as soon as the adapter is created.
        onItemClickResponce = (OnItemClickResponceFacilityContact) context;
    }

    @Override
    public View getView(final int pos, View inView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inView;
        // A recycled row is reused as it is. Only a null convertView leads to inflating a new
        // layout.
        if (inView == null) {
            myView = new View(context);
            myView = mInflater.inflate(R.layout.facility_contacts, null);
        }

        TextView tvContactValue = (TextView) myView.findViewById(R.id.tv_contact_value);
        tvContactValue.setText(facilityContacts.get(pos).getContactValue());

        // A new listener is set on every bind, so a recycled row reports the item at its current
        // position and not the one it first showed.
        myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickResponce.getExtensionForFacilityContact(facilityContacts.get(pos).getContactValue());
            }
        });

        return myView;
    }

    @Override
    public int getCount() {
        return facilityContacts.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position index, not the FacilityInfo, so getItem cannot be used to fetch the
        // list element.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }
    public interface OnItemClickResponceFacilityContact{
        void getExtensionForFacilityContact(String extension);
    }
}
