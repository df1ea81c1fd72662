/*
 * ButterKnife binding for AffiliatedActivity: the constructor looks up each annotated view in the
 * given root, assigns it to the activity's fields and wires the two click handlers. unbind
 * reverses all of this and can run only once.
 */
package bd.com.cslsoft.ncl.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AffiliatedActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AffiliatedActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131230881;
    private View view2131230931;

    @UiThread
    public AffiliatedActivity_ViewBinding(AffiliatedActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run, as it
        // does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AffiliatedActivity_ViewBinding(final AffiliatedActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description if the view is missing or has a
        // different type.
        target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
        target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
        view2131230881 = view;
        // ButterKnife's debouncing listener ignores extra clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdBanner();
            }
        });
        target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tl_content, "field 'tableLayout'", TableLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
        view2131230931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AffiliatedActivity target = this.target;
        // Throws when the bindings were already cleared, so repeated unbind calls are reported
        // instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAdBanner = null;
        target.imgAdBanner = null;
        target.tvNoRecordFounds = null;
        target.tableLayout = null;

        view2131230881.setOnClickListener(null);
        view2131230881 = null;
        view2131230931.setOnClickListener(null);
        view2131230931 = null;
    }
}
