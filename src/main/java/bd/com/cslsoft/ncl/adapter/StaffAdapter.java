/*
 * Binds staff records to RecyclerView rows: name, designation, department and an underlined
 * extension as text, plus a photo loaded with Glide that falls back to a default profile drawable.
 * The activity passed to the constructor provides the Context and must implement
 * OnItemClickResponce, which receives the position of any tapped row. setData replaces the list,
 * which starts out empty, and triggers a full rebind.
 */
package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.StaffInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.ViewHolder> {
    private ArrayList<StaffInfo> staffList;
    private Context context;
    private OnItemClickResponce onItemClickResponce;


    public StaffAdapter(Activity activity) {
        // Fails with ClassCastException unless the activity implements this adapter's
        // OnItemClickResponce.
        onItemClickResponce = (OnItemClickResponce) activity;
        staffList = new ArrayList<>();
        context = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.listview_row_for_staff, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        StaffInfo staffInfo = staffList.get(position);

        viewHolder.txtName.setText(staffInfo.getStaffName());
        viewHolder.txtPosition.setText(staffInfo.getDesignation());
        viewHolder.txtDesDep.setText(staffInfo.getDepartment());
        // The extension is wrapped in u tags and parsed by Html.fromHtml so it displays
        // underlined; any markup inside the extension value is parsed as well.
        viewHolder.txtExt.setText(Html.fromHtml("<u>" + staffInfo.getExtension() + "</u>"));
        // profile_large shows while the photo loads and stays in place of it when loading fails.
        RequestOptions placeholderOption = new RequestOptions();
        placeholderOption.placeholder(R.drawable.profile_large);
        placeholderOption.error(R.drawable.profile_large);
        Glide.with(context).load(staffInfo.getStaffPhotoLocation()).apply(placeholderOption).into(viewHolder.image);


        // The listener is set on the whole row view, so a tap anywhere on the row reports the
        // bound position.
        viewHolder.itemView.setOnClickListener(view -> onItemClickResponce.onClickResponce(position));

    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    /**
     * Stores the given list reference as it is and redraws all rows; passing null would make
     * getItemCount throw.
     */
    public void setData(ArrayList<StaffInfo> list) {
        this.staffList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public TextView txtPosition;
        public TextView txtDesDep;
        public TextView txtExt;
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            txtPosition = (TextView) itemView.findViewById(R.id.txt_position);
            txtDesDep = (TextView) itemView.findViewById(R.id.txt_des_dep);
            txtExt = (TextView) itemView.findViewById(R.id.txt_ext);
            image = (ImageView) itemView.findViewById(R.id.image);

        }
    }

    public interface OnItemClickResponce {
        void onClickResponce(int position);
    }
}
