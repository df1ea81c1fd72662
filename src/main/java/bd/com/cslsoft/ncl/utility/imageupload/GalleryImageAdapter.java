/*
 * Shows one square thumbnail cell for each GalleryInfo in the list given at construction. getView
 * builds a new ImageView or reuses a recycled one, then passes the item's album thumbnail URL and
 * that view to the adapter's ImageLoader. clearCache uses the same loader, and the count comes
 * straight from the list.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import bd.com.cslsoft.ncl.model.GalleryInfo;

import java.util.List;

public class GalleryImageAdapter extends BaseAdapter {
    private Context mContext;
    private List<GalleryInfo> galleryInfoList;
    public ImageLoader imageLoader; 

    public GalleryImageAdapter(Context context, List<GalleryInfo> galleryInfoList) {
    	mContext = context;
    	this.galleryInfoList = galleryInfoList;
    	imageLoader = new ImageLoader(context);
    }

    public int getCount() {
        return galleryInfoList.size();
    }

    /**
     * Returns the position itself, not the GalleryInfo; a caller that needs the item must index
     * getAllData().
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            imageView = new ImageView(mContext);
            // Only a new view gets these attributes, because a recycled convertView already has
            // them. The 90 by 90 size and the 5 padding are raw pixels, not density-independent
            // units.
            imageView.setLayoutParams(new AbsListView.LayoutParams(90, 90));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            imageView.setPadding(5, 5, 5, 5);
        } else {
        	imageView = (ImageView) convertView;
        }
        GalleryInfo galleryInfo = galleryInfoList.get(position);
        imageLoader.DisplayImage(galleryInfo.getAlbumThumnailPhotoUrl(), imageView);
        
        return imageView;
    }
    
    public void clearCache() 
    {
        if (imageLoader != null) 
        {
            imageLoader.clearCache();
        }
    }
    
    public List<GalleryInfo> getAllData(){
        return galleryInfoList;
    }

    public int size() {
        return galleryInfoList.size();
    }
}
