/*
 * Image view that fills its parent and scales with FIT_CENTER, so the whole photo shows without
 * cropping. loadImage2 hands the URL to Glide, which loads it asynchronously and shows a platform
 * icon if the load fails.
 */
package bd.com.cslsoft.ncl.lib.gallery;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Full-size photo page for a ViewPager: fills the page and fits the whole picture in.
 */
public class PhotoPreview extends ImageView {

    public PhotoPreview(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void loadImage2(String url) {
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().error(android.R.drawable.ic_menu_report_image))
                .into(this);
    }
}
