/*
 * Feeds a ViewPager one PhotoPreview page per FacilityInfo, each loading that facility's image
 * location. Each page's view doubles as its key object. instantiateItem attaches and returns it,
 * isViewFromObject compares by identity, and destroyItem detaches the same view.
 */
package bd.com.cslsoft.ncl.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bd.com.cslsoft.ncl.lib.gallery.PhotoPreview;
import bd.com.cslsoft.ncl.model.FacilityInfo;

import java.util.List;

public class FacilitiesPagerAdapter extends PagerAdapter {

    private List<FacilityInfo> FacilityInfoList;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public FacilitiesPagerAdapter(List<FacilityInfo> FacilityInfoList, Context ctx) {
        this.FacilityInfoList = FacilityInfoList;
        layoutInflater = LayoutInflater.from(ctx);
        mContext = ctx;
    }

    @Override
    public int getCount() {
        return FacilityInfoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        String facPicLoc = FacilityInfoList.get(position).getImageLocation();

        // The container is cast to ViewPager, so any other ViewGroup throws ClassCastException.
        // The view is added before loadImage2 starts the load.
        PhotoPreview previewView = new PhotoPreview(mContext);
        ((ViewPager) container).addView(previewView);
        previewView.loadImage2(facPicLoc);
        return previewView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the exact view that instantiateItem returned for a page.
        return view == object;
    }

    /**
     * Returns the same count as getCount.
     */
    public int getRealCount() {
        return FacilityInfoList.size();
    }

}
