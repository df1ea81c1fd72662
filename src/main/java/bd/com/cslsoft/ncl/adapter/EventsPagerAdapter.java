/*
 * Supplies a ViewPager with one PhotoPreview page per EventInfo, each loading that event's poster
 * file path. Each page view is also its own key object. instantiateItem adds the view and returns
 * it, isViewFromObject matches by identity, and destroyItem removes that same view.
 */
package bd.com.cslsoft.ncl.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bd.com.cslsoft.ncl.lib.gallery.PhotoPreview;
import bd.com.cslsoft.ncl.model.EventInfo;

import java.util.List;

public class EventsPagerAdapter extends PagerAdapter {

    private List<EventInfo> posterInfoList;
    private LayoutInflater layoutInflater;
    private Context context;
    public EventsPagerAdapter(List<EventInfo> posterInfoList, Context ctx) {
        this.posterInfoList = posterInfoList;
        layoutInflater = LayoutInflater.from(ctx);
        context = ctx;
    }

    @Override
    public int getCount() {
        return posterInfoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        String posteLoc = posterInfoList.get(position).getPosterFilePath();

        // The container must be a ViewPager for the cast to succeed. The preview is attached
        // before its image load is started.
        PhotoPreview previewView = new PhotoPreview(context);
        ((ViewPager) container).addView(previewView);
        previewView.loadImage2(posteLoc);
        return previewView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the very view it added.
        return view == object;
    }

    /**
     * Gives the same value as getCount.
     */
    public int getRealCount() {
        return posterInfoList.size();
    }
}
