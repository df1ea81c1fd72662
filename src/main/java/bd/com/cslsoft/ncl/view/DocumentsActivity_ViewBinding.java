/*
 * Binds a DocumentsActivity's views and click handlers to its fields and methods. The constructor
 * looks up each required view by id under a source view, which is the window's decor view by
 * default. It assigns each view to the activity's field and attaches debounced click listeners
 * that call the activity's handler methods. The three view fields keep the clickable views so that
 * unbind can detach their listeners. unbind may run only once, and afterwards the activity's view
 * fields are null.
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

public class DocumentsActivity_ViewBinding implements Unbinder {
  private DocumentsActivity target;

  private View view2131230881;

  private View view2131230931;

  private View view2131230963;

  /**
   * All the ids must already be in the window's hierarchy, so this only works after the activity's
   * layout is set; a missing required view makes the lookups below throw.
   */
  public DocumentsActivity_ViewBinding(DocumentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentsActivity_ViewBinding(final DocumentsActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.listViewDocumentsCategory = Utils.findRequiredViewAsType(source, R.id.lv_navigation_view, "field 'listViewDocumentsCategory'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    // One lookup serves both the imgAdBanner field and the click binding; the view is then cast to
    // ImageView and kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    view2131230881 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onClickAdBanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClickNavigationButton'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationButton();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentsActivity target = this.target;
    // A second call throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.listViewDocumentsCategory = null;
    target.mRecyclerView = null;
    target.tvSubTitle = null;
    target.tvNoRecordFounds = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;

    // Removing the listeners drops the anonymous classes' references back to the activity held by
    // these views.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
