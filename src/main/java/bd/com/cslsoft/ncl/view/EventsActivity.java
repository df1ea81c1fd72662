/*
 * Shows a list of events for a date window picked by a view mode (Weekly, Monthly, Yearly or All),
 * and rotates ad banner images read from local tables under the list. The mode lives only as the
 * tag of the bn_view_status button. Swipes and the next/previous arrows move swipeCount, and
 * getEventsData turns mode plus swipeCount into a start and end date, then asks the presenter for
 * events. The presenter answers through onPopulateEventDataToView, which fills the adapter. Each
 * onResume picks a banner slot from the time of day and starts a CountDownTimer that steps through
 * that banner's images; onPause cancels it.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.EventsAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.presenter.EventPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.EventContractor;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.OnSwipeTouchListener;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

public class EventsActivity extends AppCompatActivity implements EventContractor.EventView,
        EventsAdapter.OnItemClickListener {

    /**
     * View fields filled by EventsActivity_ViewBinding when ButterKnife.bind runs, and set back to
     * null on unbind.
     */
    RecyclerView mRecyclerView;
    TextView tvNoRecordFounds, tvSubTitle;
    LinearLayout llAdBanner;
    ImageView imgAdBanner, imgNext, imgPrevious;
    Button btnViewStatus;

    private static String TAG = EventsActivity.class.getName();
    private EventsAdapter mEventsAdapter;
    private EventContractor.EventPresenter mEventPresenter;
    private SharedPrefsHandler saredPrefsHandler;
    private ProgressDialog progressDialog;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    private OnSwipeTouchListener onSwipeListener;
    private ArrayList<EventInfo> mEventsList;

    private String startDate;
    private String endDate;

    /**
     * Offset handed to DateUtilities.showEventsDate: set to 1 at start and on every mode change,
     * then lowered by previous or right swipe and raised by next or left swipe.
     */
    private int swipeCount = 0;
    /**
     * Timer of the banner now on screen; each setTimer call replaces it, and onPause cancels it.
     */
    private CountDownTimer Timer;
    /**
     * Last valid index into adBannerImageList, that is the image count minus one, used by onTick
     * to wrap.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Images of the current banner. setTimer's ticks read this list, and onStop empties it.
     */
    private List<AdBannerInfo> adBannerImageList;
    private int adBannerImageListPosition;
    private List<Integer> adBannerSequenceNoList;
    /**
     * Index into adBannerSequenceNoList of the next slot to show; advanced after each pick and
     * wrapped back to 0 past the end.
     */
    private int currentAdSlotNo = 0;
    /**
     * Flipped on every timer tick to alternate between animateRight and animateLeft.
     */
    private boolean countDownTimerFlag = false;
    /**
     * -1 means no opened event waits to be marked read; otherwise the list index that
     * onClickEventItem stored for onResume.
     */
    private int selectedEventItemPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        // Binding must come first, because initGlobalVariable configures mRecyclerView and
        // getEventsData writes to tvSubTitle.
        ButterKnife.bind(this);

        initGlobalVariable();
        initSwipeListener();
        setOnSwipeListener();
        // Needs bn_view_status to carry a tag from the start, since getTag().toString() is called
        // on it without a null check.
        getEventsData();
        if (savedInstanceState == null) {
            getIntendExtra();
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Marks the event the user opened as read when returning from the details screen, by the
        // position kept in onClickEventItem.
        if (selectedEventItemPosition > -1) {
            mEventsList.get(selectedEventItemPosition).setReadEvent(true);
            selectedEventItemPosition = -1;
            if (mEventsAdapter != null) {
                mEventsAdapter.notifyDataSetChanged();
            }
        }

        // Posting runs startAdBanner as a later message on the main thread, after onResume has
        // returned.
        new Handler(Looper.getMainLooper()).post(this::startAdBanner);
    }

    @Override
    protected void onPause() {
        // Cancelling also stops onFinish from running, so the banner does not move to the next
        // slot while the screen is paused.
        if (Timer != null) {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    private void getIntendExtra() {
        // Opened from a push notification: one is taken off the stored launcher badge count and
        // the launcher badge is set to match, so a stored 3 becomes 2.
        if ( getIntent().hasExtra("push_notification")){
            int count = saredPrefsHandler.getLaunchdbadgerNo() - 1;
            saredPrefsHandler.setLaunchdbadgerNo(count);
            ShortcutBadger.applyCount(this, count);
        }
    }

    private void initSwipeListener() {
        // Swipes page only outside the All mode, which has no window to move; a right swipe steps
        // back one window, a left swipe steps forward.
        onSwipeListener = new OnSwipeTouchListener(EventsActivity.this) {
            @Override
            public void onSwipeRight() {
                Button btn = findViewById(R.id.bn_view_status);
                String viewStatus = btn.getTag().toString();
                if (!viewStatus.equals("All")){
                    swipeCount--;
                    getEventsData();
                }
            }

            @Override
            public void onSwipeLeft() {
                Button btn = findViewById(R.id.bn_view_status);
                String viewStatus = btn.getTag().toString();
                if (!viewStatus.equals("All")){
                    swipeCount++;
                    getEventsData();
                }
            }

        };
    }

    /**
     * The same listener goes on the content layout and on the recycler, so a swipe over the list
     * pages just like one over empty space.
     */
    private void setOnSwipeListener() {
        LinearLayout layout = findViewById(R.id.ll_content);
        layout.setOnTouchListener(onSwipeListener);

        mRecyclerView.setOnTouchListener(onSwipeListener);
    }

    public void onClickBackButton(){
        onBackPressed();
    }

    public void onClickAdBanner(){
        openBrowser();
    }

    /**
     * Unlike swipes, the arrows do not check the mode; in All mode onClickViewStatusBtn has hidden
     * them.
     */
    public void onClickPrevious(){
        swipeCount--;
        getEventsData();
    }

    public void onClickNext(){
        swipeCount++;
        getEventsData();
    }

    public void onClickViewStatus(){
        onClickViewStatusBtn();
    }

    /**
     * Cycles Weekly, Monthly, Yearly, All, then back to Weekly; any other tag falls back to
     * Weekly. Each step writes both tag and text, resets swipeCount to 1 and reloads. Only All
     * hides the arrows.
     */
    protected void onClickViewStatusBtn() {
        Button btn = findViewById(R.id.bn_view_status);
        String viewStatus = btn.getTag().toString();
        if ( viewStatus.equals("Weekly") ){
            imgNext.setVisibility(View.VISIBLE);
            imgPrevious.setVisibility(View.VISIBLE);
            findViewById(R.id.bn_view_status).setTag("Monthly");
            ((Button)findViewById(R.id.bn_view_status)).setText("Monthly");
            swipeCount = 1;
            getEventsData();
        } else if ( viewStatus.equals("Monthly") ){
            imgNext.setVisibility(View.VISIBLE);
            imgPrevious.setVisibility(View.VISIBLE);
            findViewById(R.id.bn_view_status).setTag("Yearly");
            ((Button)findViewById(R.id.bn_view_status)).setText("Yearly");
            swipeCount = 1;
            getEventsData();
        } else if (viewStatus.equals("Yearly")){
            imgNext.setVisibility(View.GONE);
            imgPrevious.setVisibility(View.GONE);
            findViewById(R.id.bn_view_status).setTag("All");
            ((Button)findViewById(R.id.bn_view_status)).setText("All");
            swipeCount = 1;
            getEventsData();
        } else if (viewStatus.equals("All")){
            imgNext.setVisibility(View.VISIBLE);
            imgPrevious.setVisibility(View.VISIBLE);
            findViewById(R.id.bn_view_status).setTag("Weekly");
            ((Button)findViewById(R.id.bn_view_status)).setText("Weekly");
            swipeCount = 1;
            getEventsData();
        } else {
            imgNext.setVisibility(View.VISIBLE);
            imgPrevious.setVisibility(View.VISIBLE);
            findViewById(R.id.bn_view_status).setTag("Weekly");
            ((Button)findViewById(R.id.bn_view_status)).setText("Weekly");
            swipeCount = 1;
            getEventsData();
        }
    }

    /**
     * Asks DateUtilities for the [start, end] pair for the mode and swipeCount, and sets the
     * subtitle from it. Weekly shows both ends, Monthly and Yearly show a value taken from the
     * start, All shows the word itself. A ParseException is only printed, so no request goes out
     * and the list keeps its earlier content.
     */
    private void getEventsData() {
        try {
            String startEndDate[];
            Button btn = findViewById(R.id.bn_view_status);
            String viewStatus = btn.getTag().toString();
            if (viewStatus.equals("Weekly")) {
                startEndDate = DateUtilities.showEventsDate("Weekly", swipeCount);
                tvSubTitle.setText(DateUtilities.getDFddMMMyyy(startEndDate[0]) + " To " + DateUtilities.getDFddMMMyyy(startEndDate[1]));
            } else if (viewStatus.equals("Monthly")) {
                startEndDate = DateUtilities.showEventsDate("Monthly", swipeCount);
                tvSubTitle.setText(DateUtilities.getYearOfMonth(startEndDate[0]) + "");
            } else if (viewStatus.equals("Yearly")) {
                startEndDate = DateUtilities.showEventsDate("Yearly", swipeCount);
                tvSubTitle.setText(DateUtilities.getYear(startEndDate[0]) + "");
            } else {
                startEndDate = DateUtilities.showEventsDate("All", swipeCount);
                tvSubTitle.setText("All");
            }

            // Both ends are reformatted by getDesiredDateFormat before they go to the presenter;
            // the fields keep the last requested window.
            startDate = DateUtilities.getDesiredDateFormat(startEndDate[0]);
            endDate = DateUtilities.getDesiredDateFormat(startEndDate[1]);
            Log.e("EventsActivity", "getEventsData " + startDate + "," + endDate);
            getEventDataFromWebService(startDate, endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void getEventDataFromWebService(String startDate, String endDate) {
        // The token stored in shared preferences goes with every request.
        mEventPresenter.onGetEventData(saredPrefsHandler.getToken(), startDate, endDate, false);
    }


    @Override
    public void onClickEventItem(int position) {
        System.out.println(" Selected Item is : " + position);
        // Kept so onResume can mark this row as read on return.
        selectedEventItemPosition = position;
        EventInfo selectedEventObj = mEventsList.get(position);

        Intent eventDetailsActivIntentObj = new Intent(this, EventDetailsActivity.class);
        // The event travels as a Serializable extra under ExtraKey.EVENT_OBJ_KEY; a null row still
        // opens the details screen, only without extras.
        if ( selectedEventObj != null ){
            Bundle eventBundle = new Bundle();
            eventBundle.putSerializable(ExtraKey.EVENT_OBJ_KEY, selectedEventObj);
            eventDetailsActivIntentObj.putExtras(eventBundle);
        }
        startActivity(eventDetailsActivIntentObj);
    }

    @Override
    public void onPopulateEventDataToView(boolean success, ArrayList<EventInfo> eventList, String errorMsg) {
        Log.d(TAG, "onPopulateDocumentDataToView " + (eventList != null ? eventList.size() : "Data is Empty"));

        if (success){
            if (eventList != null && !eventList.isEmpty()){
                mEventsList = null;
                mEventsList = new ArrayList<>(eventList);

                setEventListValue();
            } else {
                mEventsList = new ArrayList<>();
                setEventListValue();
            }
        } else{
            mRecyclerView.setVisibility(View.GONE);
            tvNoRecordFounds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared rule for the two views: the list shows only when mEventsList has rows, else the
     * no-records text.
     */
    protected void setEventListValue() {
        if ( mEventsList != null && !mEventsList.isEmpty() ){
            mEventsAdapter.setData(mEventsList);
            mRecyclerView.setVisibility(View.VISIBLE);
            tvNoRecordFounds.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            tvNoRecordFounds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogoutCozTokenExpire() {
        onLogOut();
    }

    @Override
    public void showLoading() {
        // The dialog was made non-cancelable in initGlobalVariable, so it stays up until
        // hideLoading dismisses it.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    private void initGlobalVariable() {

        // Starts at 1, the same value every mode change resets to.
        swipeCount = 1;

        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

        // The presenter gets this activity as its view; results come back through the
        // EventContractor.EventView methods.
        mEventPresenter = new EventPresenter(this);

        mEventsAdapter = new EventsAdapter(this);
        mEventsList = new ArrayList<>();

        // Vertical list with a custom divider drawable between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mEventsAdapter);

    }

    protected void onLogOut() {
        // Clears the token, then opens login with CLEAR_TOP and NEW_TASK and finishes this screen,
        // so back does not return to it.
        saredPrefsHandler.setToken(null);
        Intent loginActivityIntentObj = new Intent(EventsActivity.this, LoginActivity.class);
        loginActivityIntentObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginActivityIntentObj);
        finish();
    }

    private void openBrowser() {
        // The link is the tag set by setImageBannerInAdBannerView; nothing opens before a banner
        // image has been shown or when the link is empty.
        String adLink = (String) imgAdBanner.getTag();
        if ( adLink != null && !adLink.equals("")){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adLink));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void startAdBanner() {
        // The master table stays open only for the count and the sequence list; the result is also
        // saved in preferences as the empty-banner flag.
        adBannerMasterDAO.open();
        if ( adBannerMasterDAO.countNoOfAdBanner() > 0 ){
            saredPrefsHandler.setIsEmptyAdBanner(false);
            findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // The starting slot comes from the clock, not from stored state, so each resume lands
            // on the slot for the current 30-second step.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {
        // Wraps the slot index once it runs past the last sequence number.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int sequenceNo;
        try{
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }catch (IndexOutOfBoundsException ex){
            currentAdSlotNo = 0;
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }


        // Moved on now so that the next call, made from the timer's onFinish, shows the following
        // slot.
        currentAdSlotNo++;

        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerMasterModel = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequenceNo);
        if ( adBannerMasterModel != null ){
            totalNumberOfAbBannerImage = adBannerMasterModel.getTotalNumberOfImages();
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;
            int displayFrequency = adBannerMasterModel.getDisplayFrequency();
            int animationDuration = adBannerMasterModel.getAnimationDuration();

            // Timing from the master row: the timer runs displayFrequency + 1 seconds and ticks
            // every animationDuration seconds, except that 30 is turned into a 10-second interval.
            // With displayFrequency 9 and animationDuration 3 the timer runs 10000 ms and ticks
            // every 3000 ms.
            int totalDurationTime = (1000) * (displayFrequency + 1);
            if ( animationDuration == 30 ) {
                animationDuration = 10 * 1000;
            } else {
                animationDuration = (1000) * (animationDuration);
            }

            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerMasterModel.getBRID());
            adBannerImageListPosition = 0;
            // Both tables are closed before the timer starts; when no master row matches, none
            // starts, and rotation stays stopped until the next onResume.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(totalDurationTime, animationDuration);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }


    }

    // Picks the banner slot from the current time of day, in 30 second steps
    private int calculateCurrentSlot(int sequenceCount){
        int slot;
        if ( sequenceCount != 0 ) {
            // Locale.US keeps the digits ASCII, so Integer.valueOf can parse each part.
            final String[] parts = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()).split(":");
            int _hour = Integer.valueOf(parts[0]);
            int _min = Integer.valueOf(parts[1]);
            int _second = Integer.valueOf(parts[2]);
            if (_second >= 30) {
                _second = 30;
            } else {
                _second = 0;
            }

            // Seconds since midnight rounded down to a 30-second step, divided into steps, then
            // wrapped by the slot count. At 10:15:42 that is (10*60+15)*60+30 = 36930, then
            // 36930/30 = 1231, and with 4 slots 1231 % 4 = 3.
            slot = (((_hour * 60) + _min) * 60 + (_second));
            slot = (slot / 30);

            slot %= sequenceCount;
        } else {
            // An empty sequence list yields slot 0, which also keeps the modulo away from zero.
            slot = 0;
        }
        return slot;
    }

    private void setTimer(int durationTime, int animationDurationTime) {

        Timer = new CountDownTimer(durationTime, animationDurationTime) {

            public void onTick(long millisUntilFinished) {
                try {
                    // Errors while loading the image, such as reading the list after onStop has
                    // emptied it, are printed and the tick goes on.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Wraps after the last index: with 3 images, totalNumberOfAbBannerImage is 2 and
                // the positions run 0, 1, 2, 0.
                if ( adBannerImageListPosition > totalNumberOfAbBannerImage ){
                    adBannerImageListPosition = 0;
                } else if ( adBannerImageListPosition == totalNumberOfAbBannerImage ){
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition++;
                }

                if (countDownTimerFlag){
                    animateRight(imgAdBanner);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(imgAdBanner);
                    countDownTimerFlag = true;
                }
            }

            public void onFinish() {
                // When this banner's time runs out the next slot is loaded, so banners keep
                // cycling until onPause cancels the timer.
                reSetAdBanner();
            }
        };
        Timer.start();

    }

    private void animateLeft(ImageView attachedView) {
    }

    private void animateRight(ImageView attachedView) {
        attachedView.startAnimation( AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left) );
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBannerDataModel) {

        // Rows with no image file are skipped and leave the previous image and link in place.
        if (adBannerDataModel.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            Drawable addImg = new BitmapDrawable(getResources(),
                    imageManipulation.getBitmapImage(adBannerDataModel.getBRImageFile()));
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
            if ( Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(addImg);
            } else{
                imgAdBanner.setBackground(addImg);
            }
            // The link is stored on the view so openBrowser can read it when the banner is tapped.
            imgAdBanner.setTag(adBannerDataModel.getLinkURL());
        }
    }
}
