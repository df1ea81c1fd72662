/*
 * setPhotos and setItemWidth store state that getView reads for each cell. Neither one refreshes
 * the grid, so a refresh needs notifyDataSetChanged after changing them. getView recycles
 * ImageViews and starts an asynchronous Glide load for each cell.
 */
package bd.com.cslsoft.ncl.lib.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import bd.com.cslsoft.ncl.model.GalleryInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Album grid: one square cell of the set item width per photo, showing its thumbnail (or the
 * photo itself when there is no thumbnail).
 */
public class GalleryListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty, so getCount is 0 before setPhotos is called; setPhotos keeps the passed list
     * itself rather than a copy.
     */
    private List<GalleryInfo> photos = new ArrayList<>();
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public GalleryListAdapter(Context context) {
        this.context = context;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setPhotos(List<GalleryInfo> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public GalleryInfo getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a photo when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are ImageViews made here, so the cast holds; the scale type is set only
        // once, at creation.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Set on every call, recycled cells included, so a changed item width reaches them too.
        image.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        GalleryInfo photo = photos.get(position);
        String url = photo.getAlbumThumnailPhotoUrl();
        // When the thumbnail URL is empty or missing, the full photo URL is loaded instead.
        if (url == null || url.isEmpty()) {
            url = photo.getAlbumPhotoUrl();
        }
        // The image loads asynchronously; a failed load shows the platform report-image icon.
        Glide.with(context).load(url)
                .apply(new RequestOptions().error(android.R.drawable.ic_menu_report_image))
                .into(image);
        return image;
    }
}
