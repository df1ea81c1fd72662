/*
 * Binds StaffInfo records to rows that show a name, an underlined extension, a designation, a
 * department and a photo. Rows are recycled through a ViewHolder in the view tag, and the photo is
 * loaded through ImageLoader. A click anywhere on the row reports its position to the host
 * Activity, which must implement OnItemClickResponce.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.StaffInfo;

import java.util.List;

public class ImageLoadAdapterForStaff extends BaseAdapter {
    private LayoutInflater inflater = null;
    private OnItemClickResponce onItemClickResponce;
    List<StaffInfo> memberList;
    public ImageLoader imageLoader;

    /**
     * The cast throws ClassCastException unless the Activity implements OnItemClickResponce.
     */
    public ImageLoadAdapterForStaff(Activity a, List<StaffInfo> list) {
        this.onItemClickResponce = (OnItemClickResponce) a;
        this.memberList = list;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(a.getApplicationContext());
    }

    public int getCount() {
        return memberList.size();
    }

    /**
     * Returns the position, not the StaffInfo record.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder viewHolder = null;
        // New rows are inflated and get a holder in their tag. The holder is then read from the
        // tag in both cases, so fresh and recycled rows follow the same path.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listview_row_for_staff, null);

            viewHolder = new ViewHolder();

            viewHolder.txtName = (TextView) vi.findViewById(R.id.txt_name);
            viewHolder.txtExt = (TextView) vi.findViewById(R.id.txt_ext);
            viewHolder.txtDesDep = (TextView) vi.findViewById(R.id.txt_des_dep);
            viewHolder.txtPosition = (TextView) vi.findViewById(R.id.txt_position);
            viewHolder.image = (ImageView) vi.findViewById(R.id.image);

            vi.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) vi.getTag();

        StaffInfo staffInfo = memberList.get(position);

        viewHolder.txtName.setText(staffInfo.getStaffName());

        // The extension is wrapped in <u> tags and parsed with Html.fromHtml so it is rendered
        // underlined; a null extension would show as an underlined "null".
        viewHolder.txtExt.setText(Html.fromHtml("<u>" + staffInfo.getExtension() + "</u>"));
        viewHolder.txtPosition.setText(staffInfo.getDesignation());
        viewHolder.txtDesDep.setText(staffInfo.getDepartment());

        ImageView image = viewHolder.image;
        imageLoader.DisplayImage(staffInfo.getStaffPhotoLocation(), image);

        // A new listener on each bind makes a recycled row report its current position.
        vi.setOnClickListener(new OnItemClickListener(position));

        return vi;
    }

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
        public TextView txtName;
        public TextView txtExt;
        public TextView txtPosition;
        public TextView txtDesDep;
        public ImageView image;
    }

    public void clearCache() {
        if (imageLoader != null) imageLoader.clearCache();
    }

    public interface OnItemClickResponce {
        void onClickResponce(int position);
    }

}
