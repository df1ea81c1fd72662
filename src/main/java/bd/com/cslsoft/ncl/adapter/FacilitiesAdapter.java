/*
 * Lists facilities by name in a RecyclerView. The hosting Activity provides the Context and
 * receives row clicks through OnItemClickListener. Each ViewHolder holds the callback and forwards
 * its adapter position. setData replaces the list and redraws all rows.
 */
package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.FacilityInfo;

import java.util.ArrayList;

public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.ViewHolder> {

    private ArrayList<FacilityInfo> facilityInfoList;
    private Context context;
    private OnItemClickListener mItemClickResponce;


    public FacilitiesAdapter(Activity activity){
        context = activity;
        facilityInfoList = new ArrayList<>();
        // The activity must implement FacilitiesAdapter.OnItemClickListener, or construction fails
        // with ClassCastException. Until setData is called, the empty list makes the RecyclerView
        // show no rows.
        mItemClickResponce = (FacilitiesAdapter.OnItemClickListener) activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView oneField;
        private FacilitiesAdapter.OnItemClickListener itemClickResponce;

        public ViewHolder(View itemView, FacilitiesAdapter.OnItemClickListener itemClickResponce) {
            super(itemView);
            oneField = (TextView) itemView.findViewById(R.id.text1);
            this.itemClickResponce = itemClickResponce;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position sent may be RecyclerView.NO_POSITION (-1) if the row has no current
            // adapter position.
            itemClickResponce.onClickFacilityItem(getAdapterPosition());
        }
    }

    @Override
    public FacilitiesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_array_adapter_for_facilities, viewGroup, false);
        return new FacilitiesAdapter.ViewHolder(view, mItemClickResponce);
    }

    @Override
    public void onBindViewHolder(FacilitiesAdapter.ViewHolder viewHolder, int position) {
        // Only the facility name is bound; the row layout's other views, if any, keep whatever
        // they last held.
        viewHolder.oneField.setText(facilityInfoList.get(position).getFacilityName());
    }

    @Override
    public int getItemCount() {
        return facilityInfoList.size();
    }

    /**
     * Keeps a reference to the caller's list, so the caller and the adapter share one list from
     * here on.
     */
    public void setData(ArrayList<FacilityInfo> dataList) {
        this.facilityInfoList = dataList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClickFacilityItem(int position);
    }
}
