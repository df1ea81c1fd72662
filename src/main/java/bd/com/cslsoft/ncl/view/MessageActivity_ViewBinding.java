/*
 * Connects MessageActivity's view fields and click handlers to the views in its layout. The
 * constructor looks up each id in a source view, by default the window's decor view, and casts the
 * result to the field's type before assigning it. Three views get debounced click listeners that
 * call onClickAdBanner, onClickBackButton and onClickNavigationButton. unbind reverses this by
 * nulling the fields and removing those listeners, and it may run only once.
 */
package bd.com.cslsoft.ncl.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as cleared.
   */
  private MessageActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296569;

  private View view2131296456;

  private View view2131296468;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Binds against the activity's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.listViewMessageCategory = Utils.findRequiredViewAsType(source, R.id.lv_navigation_view, "field 'listViewMessageCategory'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    // The banner image is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    view2131296569 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so one tap
    // cannot trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClickNavigationButton'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationButton();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.listViewMessageCategory = null;
    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.tvSubTitle = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;

    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
