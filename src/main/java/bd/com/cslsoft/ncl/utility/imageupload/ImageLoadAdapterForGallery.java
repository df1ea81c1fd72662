/*
 * Binds GalleryInfo albums to list rows that show a folder name, a description, a date and a cover
 * image. Rows are recycled through a ViewHolder kept in the view tag. Each bind fills the three
 * texts and asks ImageLoader, through DisplayImage2, to load the album photo URL into the row's
 * image. It also attaches a listener on the row body that reports the position to the host
 * Activity, which must implement OnItemClickResponce.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.GalleryInfo;

import java.util.Date;
import java.util.List;

public class ImageLoadAdapterForGallery extends BaseAdapter {
    /**
     * Per instance, so each adapter inflates with the inflater of its own activity.
     */
    private LayoutInflater inflater = null;
    private Context activity;
    private OnItemClickResponce onItemClickResponce;
    private List<GalleryInfo> galleryInfoList;
    public ImageLoader imageLoader;

    /**
     * The cast throws ClassCastException if the Activity does not implement OnItemClickResponce.
     */
    public ImageLoadAdapterForGallery(Activity a, List<GalleryInfo> list) {
        this.activity = a;
        this.onItemClickResponce = (OnItemClickResponce) a;
        this.galleryInfoList = list;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(a.getApplicationContext());
    }

    public ImageLoadAdapterForGallery(Activity a, List<GalleryInfo> list, List<Date> dateList) {
        this.activity = a;
        this.onItemClickResponce = (OnItemClickResponce) a;
        this.galleryInfoList = list;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(a.getApplicationContext());
    }

    public int getCount() {
        return this.galleryInfoList.size();
    }

    /**
     * Returns the position, not the GalleryInfo; use getAllData() at that index to fetch the
     * record.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listview_row_for_gallery, null);
            viewHolder = new ViewHolder();
            viewHolder.ll = (LinearLayout) vi.findViewById(R.id.ll);
            viewHolder.text = (TextView) vi.findViewById(R.id.text);
            viewHolder.text2 = (TextView) vi.findViewById(R.id.text2);
            viewHolder.text3 = (TextView) vi.findViewById(R.id.text3);
            viewHolder.image = (ImageView) vi.findViewById(R.id.image);

            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) vi.getTag();
        }

        GalleryInfo userInfo = galleryInfoList.get(position);

        // Appending "" turns each value into a String for setText, so a null value appears as the
        // text "null".
        viewHolder.text.setText(userInfo.getGellaryFolderName() + "");
        viewHolder.text2.setText(userInfo.getDescription() + "");
        viewHolder.text3.setText(userInfo.getGellaryFolderDate() + "");
        ImageView image = viewHolder.image;
        imageLoader.DisplayImage2(userInfo.getAlbumPhotoUrl(), image);

        // A new listener on each bind makes a recycled row report its current position instead of
        // its old one.
        viewHolder.ll.setOnClickListener(new OnItemClickListener(position));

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
        public LinearLayout ll;
        public TextView text;
        public TextView text2;
        public TextView text3;
        public ImageView image;
    }

    public void clearCache() {
        if (imageLoader != null) imageLoader.clearCache();
    }

    public List<GalleryInfo> getAllData() {
        return this.galleryInfoList;
    }

    public int size() {
        return this.galleryInfoList.size();
    }

    public interface OnItemClickResponce {
        void onClickResponce(int position);
    }

}
