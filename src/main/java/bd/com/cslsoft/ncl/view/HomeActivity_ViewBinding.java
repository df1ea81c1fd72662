/*
 * Connects a HomeActivity to its layout. The constructor looks up each required view by resource
 * id, assigns three of them to fields on the activity, and attaches click listeners that call the
 * activity's no-argument methods. Each clicked view is also kept in a field of this object so that
 * unbind can later detach its listener. The target is held from construction until unbind, which
 * may run only once; a second call throws.
 */
package bd.com.cslsoft.ncl.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * cleared and makes another unbind throw.
   */
  private HomeActivity target;

  /**
   * Each of these fields holds a clickable view only so unbind can remove its listener; the
   * activity never receives these references.
   */
  private View imgAdMobView;
  private View llDirectoryView;
  private View llMessageView;
  private View llContactsView;
  private View llSearchView;
  private View llEventsView;
  private View llFacilitiesView;
  private View llProfileView;
  private View llBirthdayView;
  private View llAnniversaryView;
  private View llFounderView;
  private View llEcView;
  private View llStuffView;
  private View llAffiliatedView;
  private View llDocumentsView;
  private View llPaymentView;
  private View llGellaryView;
  private View llClubmateDevByView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. The
   * activity's content must already be set, or the required lookups fail.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only views under source are found. If any lookup throws, construction stops, and the listeners
   * attached before that point stay on their views.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdMob' and method 'openAdBrowser'");
    // castView checks that the found view is an ImageView before assigning it. The same view also
    // gets a listener, so it is both an activity field and stored here.
    target.imgAdMob = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdMob'", ImageView.class);
    imgAdMobView = view;
    // The debouncing listener ignores further clicks on any debouncing listener until the main
    // thread runs its posted re-enable, so a quick double tap calls openAdBrowser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAdBrowser();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. These two views get no
    // listener, so unbind only nulls them on the activity.
    target.imgPayment = Utils.findRequiredViewAsType(source, R.id.img_payments, "field 'imgPayment'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payments, "field 'tvPayment'", TextView.class);
    // From here each row is click-only: the view is not given to the activity, only kept here for
    // unbind, and its listener calls one activity method.
    view = Utils.findRequiredView(source, R.id.ll_directory, "method 'goToDirectoryActivity'");
    llDirectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDirectoryActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'goToNoticeActivity'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNoticeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'goToContactActivity'");
    llContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToContactActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onShowSearchDialog'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSearchDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_events, "method 'goToEventsActivity'");
    llEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEventsActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_facilities, "method 'goToFacilitiesActivity'");
    llFacilitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFacilitiesActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'goToProfileActivity'");
    llProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToProfileActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'goToBirthdayActivity'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBirthdayActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anniversary, "method 'goToAnniversaryActivity'");
    llAnniversaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAnniversaryActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_founder, "method 'goToFounderActivity'");
    llFounderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFounderActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ec, "method 'goToECActivity'");
    llEcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToECActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stuff, "method 'goToEmployeeActivity'");
    llStuffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEmployeeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affiliated, "method 'goToAffiliatedActivity'");
    llAffiliatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAffiliatedActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_documents, "method 'goToDocumentsActivity'");
    llDocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDocumentsActivity();
      }
    });
    // The ll_payment row calls goToCheckInActivity. It is a different view from the imgPayment and
    // tvPayment fields bound above.
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'goToCheckInActivity'");
    llPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCheckInActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gellary, "method 'onGoingGellaryActivity'");
    llGellaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingGellaryActivity();
      }
    });
    // This is the last binding. A new row needs a field above, a block like this, and a matching
    // pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_clubmate_dev_by, "method 'goToAboutCslSoft'");
    llClubmateDevByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAboutCslSoft();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared first, so a repeated unbind finds null and
    // throws instead of working on fields that are already cleared.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views of the released layout.
    target.imgAdMob = null;
    target.imgPayment = null;
    target.tvPayment = null;

    // Each listener is an anonymous class that refers to the activity, so it is removed before the
    // view field is cleared. A view left out here would keep the activity reachable through its
    // listener.
    imgAdMobView.setOnClickListener(null);
    imgAdMobView = null;
    llDirectoryView.setOnClickListener(null);
    llDirectoryView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llContactsView.setOnClickListener(null);
    llContactsView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llEventsView.setOnClickListener(null);
    llEventsView = null;
    llFacilitiesView.setOnClickListener(null);
    llFacilitiesView = null;
    llProfileView.setOnClickListener(null);
    llProfileView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llAnniversaryView.setOnClickListener(null);
    llAnniversaryView = null;
    llFounderView.setOnClickListener(null);
    llFounderView = null;
    llEcView.setOnClickListener(null);
    llEcView = null;
    llStuffView.setOnClickListener(null);
    llStuffView = null;
    llAffiliatedView.setOnClickListener(null);
    llAffiliatedView = null;
    llDocumentsView.setOnClickListener(null);
    llDocumentsView = null;
    llPaymentView.setOnClickListener(null);
    llPaymentView = null;
    llGellaryView.setOnClickListener(null);
    llGellaryView = null;
    llClubmateDevByView.setOnClickListener(null);
    llClubmateDevByView = null;
  }
}
