/*
 * Shows the members returned by a check-in request made through a presenter with the stored token,
 * and runs a rotating ad banner beneath the list. onCreate binds the views, builds the helpers and
 * the adapter, and then asks the presenter for data. The view callbacks fill the list, show errors
 * as toasts, or log out. The banner picks a slot from the time of day, loads that slot's images
 * from local tables and cycles them with a CountDownTimer; when the timer finishes, the next slot
 * is loaded. onResume starts the banner, onPause cancels the timer and onStop clears the images,
 * with a shared-preferences flag telling the last two whether banner state exists.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.CheckInMemberAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.CheckInMemberPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.CheckInMemberContractor;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckInMemberActivity extends AppCompatActivity implements
        CheckInMemberContractor.CheckInMemberView, CheckInMemberAdapter.OnItemClickListener {
    private static String TAG = CheckInMemberActivity.class.getName();

    /**
     * These view fields are package-private and unassigned here; ButterKnife.bind in onCreate
     * fills them, so they are null before that call.
     */
    RecyclerView mRecyclerView;

    TextView tvNoRecordFounds;

    LinearLayout llAdBanner;

    ImageView imgAdBanner;

    private SharedPrefsHandler saredPrefsHandler;
    private ProgressDialog progressDialog;

    private CheckInMemberContractor.CheckInMemberPresenter mCheckInMemberPresenter;

    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Holds the last valid index into adBannerImageList (image count minus one), not the count;
     * onTick wraps at it.
     */
    private int totalNumberOfAbBannerImage = 0;
    private List<Integer> adBannerSequenceNoList;
    private List<AdBannerInfo> adBannerImageList;

    /**
     * Timer for the current slot. It is replaced on every slot load and cancelled in onPause.
     */
    private CountDownTimer Timer;
    /**
     * Index of the image the next tick shows.
     */
    private int adBannerImageListPosition;

    private ArrayList<MemberInfo> mMemberList;
    private CheckInMemberAdapter mCheckingMemberAdapter;

    /**
     * Index into adBannerSequenceNoList of the next slot to load; getCurrentSlotBanner advances it
     * after each read.
     */
    private int currentAdSlotNo = 0;
    /**
     * Toggled on each tick to alternate between animateRight and animateLeft.
     */
    private boolean countDownTimerFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_member);
        // Binding must come before initGlobalVariable, which configures mRecyclerView, and the
        // presenter it creates must exist before the data request.
        ButterKnife.bind(this);

        initGlobalVariable();
        getCheckedInMembers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper defers the banner start until onResume has returned. Each
        // resume builds a new timer, which pairs with the cancel in onPause.
        new Handler(this.getMainLooper()).post(CheckInMemberActivity.this::startAdBanner);
    }

    @Override
    protected void onPause() {
        // Timer is only created when banners exist and the slot's master record is found, so the
        // empty-banner flag and a null check guard against a null Timer.
        if (!saredPrefsHandler.isEmptyAdBanner() && Timer != null) Timer.cancel();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Drops the current slot's images; startAdBanner reloads them on the next resume.
        if (!saredPrefsHandler.isEmptyAdBanner() && adBannerImageList != null) adBannerImageList.clear();
        super.onStop();
    }

    public void onClickBackButton() {
        onBackPressed();
    }

    public void onClickAdBanner() {
        openBrowser();
    }

    private void getCheckedInMembers() {
        // Passes the token held in shared preferences; onLogOut sets that token to null.
        mCheckInMemberPresenter.getCheckInMemberData(saredPrefsHandler.getToken());
    }

    private void initGlobalVariable() {
        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(CheckInMemberActivity.this);
        // Not cancelable, so the user cannot dismiss it; hideLoading is the only dismissal in this
        // class.
        progressDialog.setCancelable(false);

        // show ADs
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

        mMemberList = new ArrayList<>();
        mCheckingMemberAdapter = new CheckInMemberAdapter(this);
        mCheckInMemberPresenter = new CheckInMemberPresenter(this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setAdapter(mCheckingMemberAdapter);
    }

    protected void onLogOut() {
        // Clears the stored token before going to LoginActivity. CLEAR_TOP with NEW_TASK removes
        // activities above an existing LoginActivity, and finish drops this one.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClickMemberItem(int position) {
        // position indexes mMemberList, which holds the same items handed to the adapter in the
        // success callback, so the two must stay in step.
        MemberInfo mMemberInfo = mMemberList.get(position);

        Intent mIntent = new Intent(this, ProfileActivity.class);
        // The ID is sent as a string via + "", so the receiver must read a string extra.
        mIntent.putExtra(ExtraKey.MEMBER_ID, mMemberInfo.getMemberID() + "");
        mIntent.putExtra(ExtraKey.MEMBER_NAME, mMemberInfo.getMemberName());
        startActivity(mIntent);
    }


    @Override
    public void showLoading() {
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
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }

    @Override
    public Context context() {
        return this;
    }


    @Override
    public void onCallBackResponseOfGetCheckInMemberData(boolean RESPONSE, ArrayList<MemberInfo> membersArrayList, String message) {
        // A false RESPONSE shows message as a toast. A true RESPONSE with a null or empty list
        // shows the no-record text and leaves mMemberList unchanged.
        if (RESPONSE) {
            Log.d(TAG, "onPopulateBirthdayDataToView " +
                    ((membersArrayList != null) ? "" + membersArrayList.size() : "Data is Empty"));
            if (membersArrayList == null || membersArrayList.isEmpty()) {
                mRecyclerView.setVisibility(View.INVISIBLE);
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            } else {
                // Clear then addAll replaces the old rows, so a repeat response does not append
                // duplicates.
                mMemberList.clear();
                mMemberList.addAll(membersArrayList);

                mCheckingMemberAdapter.setData(mMemberList);
                mRecyclerView.setVisibility(View.VISIBLE);
                tvNoRecordFounds.setVisibility(View.GONE);
            }
        } else showErrorMessage(message);
    }

    @Override
    public void onLogoutCozTokenExpire() {
        onLogOut();
    }

    /// Open Browser/Plain activity for select ad slot
    private void openBrowser() {
        // The tag holds the link URL of the banner image last shown by
        // setImageBannerInAdBannerView; a null or empty tag opens nothing.
        String url = (String) this.imgAdBanner.getTag();
        if (url != null && !url.equals("")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /// Start Ad banner slot
    private void startAdBanner() {
        adBannerMasterDAO.open();
        // Any count above zero shows the banner area. The flag stored here is what onPause and
        // onStop read.
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);

            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // The slot is chosen from the time of day, so the banner follows the clock instead of
            // restarting at the first slot.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());

            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    /// get Current slot All banner
    private void getCurrentSlotBanner() {
        int sSeNo = 0;
        // Wraps to the first slot once the index runs past the end of the list, e.g. after the
        // last slot was shown.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo)
            currentAdSlotNo = 0;

        try {
            sSeNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            sSeNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advances now so the next call, from the timer's onFinish, loads the following slot.
        currentAdSlotNo += 1;

        adBannerMasterDAO.open();
        adBannerChildDAO.open();

        AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sSeNo);
        if (adBannerInfo != null) {
            totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();
            // Stored as the last index, so a slot with 3 images cycles through indexes 0, 1, 2.
            totalNumberOfAbBannerImage -= 1;

            int frequency = adBannerInfo.getDisplayFrequency(),
                    duration = adBannerInfo.getAnimationDuration();

            // Timer length in milliseconds: a frequency of 5 gives 5*1000 + 1000 = 6000 ms.
            int timePerChange = (frequency * 1000) + 1000;
            if (duration == 30) duration = 10;

            // Tick interval in milliseconds. With duration 2 and frequency 5, the 6000 ms timer
            // ticks about every 2000 ms, so roughly three images show before the slot changes.
            int separator = duration * 1000;

            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
            adBannerImageListPosition = 0;

            // Both DAOs are closed in each branch before the timer starts.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();

            setTimer(timePerChange, separator);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /// Calculate current ad slot
    private int calculateCurrentSlot(int noOfSlot) {
        int mCurrentMatureTime = 0, mCurrentSlot = 0;
        // Guards the modulo below against division by zero.
        if (noOfSlot == 0) return 0;

        String mCurrentServerTime;
        // HH gives a 24-hour clock in the device's default time zone, so slot numbers follow local
        // time.
        DateFormat mDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date today = new Date();

        mCurrentServerTime = mDateFormat.format(today).toString();
        String[] mCurrentTimeList = mCurrentServerTime.split(":");

        int mHH = Integer.valueOf(mCurrentTimeList[0]);
        int mMM = Integer.valueOf(mCurrentTimeList[1]);
        int mSS = Integer.valueOf(mCurrentTimeList[2]);

        // Seconds are rounded down to 0 or 30, so the slot changes every half minute. Example: at
        // 10:15:45 with 4 slots, 30 + 15*60 + 10*3600 = 36930 s, / 30 = 1231, % 4 = 3.
        if (mSS >= 30) mCurrentMatureTime = 30;

        mCurrentMatureTime += mMM * 60;
        mCurrentMatureTime += mHH * 60 * 60;

        mCurrentSlot = mCurrentMatureTime / 30;
        mCurrentSlot = mCurrentSlot % noOfSlot;

        return mCurrentSlot;
    }


    /// set Timer
    private void setTimer(int animationDurations, int animationTimeSeparators) {
        // CountDownTimer calls onTick on start and after each interval until the total time
        // passes, then calls onFinish, which loads the next slot and builds a new timer.
        Timer = new CountDownTimer(animationDurations, animationTimeSeparators) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Any failure while getting or showing the image is printed, and the tick still
                // goes on to advance the index.
                try {
                    AdBannerInfo adBannerInfo = adBannerImageList.get(adBannerImageListPosition);
                    setImageBannerInAdBannerView(adBannerInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows first, then advances: at the last index or past it, the index goes back to
                // 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage)
                    adBannerImageListPosition = 0;
                else if (adBannerImageListPosition == totalNumberOfAbBannerImage)
                    adBannerImageListPosition = 0;
                else adBannerImageListPosition++;

                if (countDownTimerFlag) {
                    animateRight(imgAdBanner);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(imgAdBanner);
                    countDownTimerFlag = true;
                }
            }

            @Override
            public void onFinish() {
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    /// Animate Ad Banner
    private void animateLeft(ImageView imgAdBanner) {
    }

    private void animateRight(ImageView bnImage) {
        // Slides the banner in from the left on alternate ticks.
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        bnImage.startAnimation(animation);
    }

    /// set Current Scheduled Images
    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }


    private void setImageBannerInAdBannerView(AdBannerInfo bannerChildTableData) {
        // Without an image file the view keeps its previous image and tag, so a click opens the
        // earlier link.
        if (bannerChildTableData.getBRImageFile() != null) {
            ImageManipulation imageUtility = new ImageManipulation();
            Drawable d = new BitmapDrawable(getResources(), imageUtility.getBitmapImage(bannerChildTableData.getBRImageFile()));
            int currentApiVersion = Build.VERSION.SDK_INT;
            // setBackground exists from API 16 (Jelly Bean); older versions use
            // setBackgroundDrawable.
            if (currentApiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                this.imgAdBanner.setBackgroundDrawable(d);
            } else {
                this.imgAdBanner.setBackground(d);
            }
            this.imgAdBanner.setTag(bannerChildTableData.getLinkURL());
        }
    }
}
