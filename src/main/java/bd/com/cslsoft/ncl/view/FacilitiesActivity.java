/*
 * Shows a list of facilities fetched through a presenter and, below it, a rotating advertisement
 * banner read from local database tables. onCreate binds the views, creates the presenter, adapter
 * and list, then asks the presenter for data using the stored token. The presenter answers through
 * the FacilitiesView callbacks such as onPopulateFacilitiesDataToView, showLoading and
 * onLogoutCozTokenExpire. The banner works as a chain: startAdBanner picks a starting slot from
 * the clock, getCurrentSlotBanner loads that slot's images and starts a CountDownTimer, each tick
 * shows the next image, and onFinish loads the next slot. The banner image's view tag carries its
 * link URL for openBrowser.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.FacilitiesAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.FacilityInfo;
import bd.com.cslsoft.ncl.presenter.FacilitiesPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.FacilitiesContractor;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

public class FacilitiesActivity extends AppCompatActivity implements FacilitiesContractor.FacilitiesView,
        FacilitiesAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_records_found)
    TextView tvNoRecordFounds;
    @BindView(R.id.ll_ad_mob)
    LinearLayout llAdBanner;
    @BindView(R.id.img_ad_mob)
    ImageView imgAdBanner;
    private ProgressDialog progressDialog;
    /**
     * Timer for the current banner slot. It is replaced each time a slot starts, and onPause
     * cancels it so ticks stop while the screen is not in front.
     */
    private CountDownTimer Timer;
    /**
     * Flips on every tick so that calls alternate between the two animation methods.
     */
    private boolean countDownTimerFlag = false;


    private static String TAG = FacilitiesActivity.class.getName();
    private SharedPrefsHandler saredPrefsHandler;
    private FacilitiesContractor.FacilitiesPresenter mFacilitiesPresenter;
    private FacilitiesAdapter mFacilitiesAdapter;
    /**
     * Mirrors the adapter's data so that a clicked position can be mapped back to its
     * FacilityInfo.
     */
    private ArrayList<FacilityInfo> mFacilityList;


    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Index into adBannerImageList of the image the next tick shows. It is reset to 0 whenever a
     * slot's images are loaded.
     */
    private int adBannerImageListPosition;
    /**
     * Index into adBannerSequenceNoList of the slot to load next. getCurrentSlotBanner increments
     * it after each use.
     */
    private int currentAdSlotNo = 0;
    private List<Integer> adBannerSequenceNoList;
    /**
     * Holds the image count minus one, which is the last index onTick shows before wrapping to 0.
     */
    private int totalNumberOfAbBannerImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because it configures mRecyclerView. Must come before
        // getFacilitiesData because that call uses the presenter and token handler created here.
        initGlobalVariable();
        getFacilitiesData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so the banner setup runs after the current resume work on the main thread.
        // Running it on every resume restarts the rotation that onPause stopped.
        new Handler(getMainLooper()).post(this::startAdBanner);

    }

    @Override
    protected void onPause() {
        if (Timer != null) {
            Timer.cancel();
        }
        super.onPause();
    }
    @Override
    protected void onStop() {
        // Emptied when the screen stops; onResume later reloads it through startAdBanner and
        // getCurrentSlotBanner.
        if(adBannerImageList!=null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    @OnClick(R.id.ll_back)
    public void onClickBackButton() {
        onBackPressed();
    }

    @OnClick(R.id.img_ad_mob)
    public void onClickAdBanner() {
        openBrowser();
    }

    private void getFacilitiesData() {
        mFacilitiesPresenter.getFacilitiesData(this.saredPrefsHandler.getToken());
    }

    @Override
    public Context context() {
        return this;
    }


    @Override
    public void onClickFacilityItem(int position) {
        // The position comes from the adapter, which was given this same list in
        // onPopulateFacilitiesDataToView.
        FacilityInfo mFacilityInfo=mFacilityList.get(position);
        Intent intent;
        intent = new Intent(FacilitiesActivity.this, FacilityDetailsActivity.class);
        intent.putExtra(ExtraKey.FACILITY_ID, mFacilityInfo.getFacilityID());
        intent.putExtra(ExtraKey.FACILITY_NAME, mFacilityInfo.getFacilityName());
        startActivity(intent);
    }

    @Override
    public void onPopulateFacilitiesDataToView(boolean isSuccess, ArrayList<FacilityInfo> facilitiesInfo, String status) {
        if (isSuccess) {
            // A successful but empty result keeps whatever list was shown before and only switches
            // visibility to the no-records text.
            if (!facilitiesInfo.isEmpty()) {
                // Cleared and refilled rather than reassigned, so the adapter and the click
                // handler keep referring to the same list object.
                this.mFacilityList.clear();
                this.mFacilityList.addAll(facilitiesInfo);
                mFacilitiesAdapter.setData(mFacilityList);
                mRecyclerView.setVisibility(VISIBLE);
                tvNoRecordFounds.setVisibility(GONE);
            } else {
                mRecyclerView.setVisibility(INVISIBLE);
                tvNoRecordFounds.setVisibility(VISIBLE);
            }
        } else {
            // On failure the status string is shown as a toast and the views are left unchanged.
            showErrorMessage(status);
        }
    }

    @Override
    public void onLogoutCozTokenExpire() {
        onLogOut();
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
    public void showErrorMessage(String msg) {
        Toast.makeText(FacilitiesActivity.this, msg, Toast.LENGTH_LONG).show();
    }


    private void initGlobalVariable() {
        this.saredPrefsHandler = new SharedPrefsHandler(context());
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss the dialog while a request runs; hideLoading
        // closes it.
        progressDialog.setCancelable(false);
        this.adBannerMasterDAO = new BannerMasterTableDAO(context());
        this.adBannerChildDAO = new BannerChildTableDAO(context());
        this.mFacilitiesPresenter = new FacilitiesPresenter(FacilitiesActivity.this);
        this.mFacilitiesAdapter = new FacilitiesAdapter(this);
        this.mFacilityList = new ArrayList<>();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context(), DividerItemDecoration.VERTICAL);

        // Set the divider line in the recyclerview
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(FacilitiesActivity.this, R.drawable.divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);


        // setting recyclerview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mFacilitiesAdapter);
    }

    protected void onLogOut() {

        // Clearing the token forces a fresh login. CLEAR_TOP with NEW_TASK drops activities above
        // LoginActivity, and finish then closes this one.
        this.saredPrefsHandler.setToken(null);

        Intent intent = new Intent(FacilitiesActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void openBrowser(){
        // setImageBannerInAdBannerView sets this tag to the current image's link URL. It stays
        // null until an image with a file has been shown.
        String url = (String) imgAdBanner.getTag();
        if (url != null&&!url.equals("")) {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(in);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }
    private void startAdBanner() {
        this.adBannerMasterDAO.open();
        // The shared preference records whether any banner exists. With none, the banner layout is
        // hidden and no timer starts.
        if (this.adBannerMasterDAO.countNoOfAdBanner() > 0) {
            this.saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout adBanner = findViewById(R.id.ll_ad_mob);
            adBanner.setVisibility(VISIBLE);
            adBannerSequenceNoList = this.adBannerMasterDAO.getAllAdSequenceNo();
            // The starting slot depends on wall-clock time, so reopening the screen within the
            // same 30-second window starts on the same banner.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            this.saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout adBanner = findViewById(R.id.ll_ad_mob);
            adBanner.setVisibility(GONE);
        }
        this.adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {
        // Wraps to the first slot once every slot has been shown, so the slots cycle in order.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int currentSequence = 0;
        try {
            currentSequence = adBannerSequenceNoList.get(currentAdSlotNo);

        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            currentSequence = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advanced now so that the next call, made from the timer's onFinish, loads the following
        // slot.
        currentAdSlotNo++;
        this.adBannerMasterDAO.open();
        this.adBannerChildDAO.open();
        AdBannerInfo adBannerMasterData = this.adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentSequence);
        if (adBannerMasterData != null) {
            totalNumberOfAbBannerImage = adBannerMasterData.getTotalNumberOfImages();
            totalNumberOfAbBannerImage--;
            int displayFrequency = adBannerMasterData.getDisplayFrequency();
            int animationDuration = adBannerMasterData.getAnimationDuration();
            // The timer lasts displayFrequency seconds plus one second; for example, a
            // displayFrequency of 5 gives 6000 ms.
            int countDownTimerMilisecond = ((displayFrequency * 1000) + 1000);
            // animationDuration is the number of seconds between ticks, converted to milliseconds,
            // with 30 special-cased to 10000 ms. For example, 2 gives a tick every 2000 ms, so a
            // 6000 ms timer ticks about three times before onFinish.
            if (animationDuration == 30) {
                animationDuration = 10000;
            } else {
                animationDuration = (animationDuration * 1000);
            }
            adBannerImageList = this.adBannerChildDAO.findAdBannerDataListByBRID(adBannerMasterData.getBRID());
            adBannerImageListPosition = 0;
            this.adBannerMasterDAO.close();
            this.adBannerChildDAO.close();
            setTimer(countDownTimerMilisecond, animationDuration);
        } else {
            this.adBannerMasterDAO.close();
            this.adBannerChildDAO.close();
        }

    }

    /**
     * Maps the time of day to a banner index: take seconds since midnight, round down to a
     * 30-second boundary, divide by 30, then take the result modulo the banner count. For example,
     * at 10:15:45 with 4 banners: (10*60+15)*60 = 36900, plus 30 = 36930, divided by 30 = 1231,
     * and 1231 % 4 = 3. Returns 0 when there are no banners.
     */
    private int calculateCurrentSlot(int totalNoOfBanner) {
        int crossSlot = 30, currentSlot = 0;
        int currentHour, currentMinute, currentSecond;
        if (totalNoOfBanner != 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date date = new Date();
            String[] s = dateFormat.format(date).split(":");
            currentHour = Integer.valueOf(s[0]);
            currentMinute = Integer.valueOf(s[1]);
            currentSecond = Integer.valueOf(s[2]);
            currentSlot = (currentHour * 60) + currentMinute;
            currentSlot = currentSlot * 60;
            if (currentSecond >= 30) {

                currentSlot = currentSlot + 30;
            }

            currentSlot = (currentSlot / crossSlot) % totalNoOfBanner;
        }
        return currentSlot;
    }


    /**
     * Each tick shows one image and advances the index, and onFinish chains to the next slot. The
     * rotation therefore continues across slots until the timer is cancelled.
     */
    private void setTimer(final int countDownTimerMilisecond, final int animationDuration) {
        this.Timer = new CountDownTimer(countDownTimerMilisecond, animationDuration) {
            @Override
            public void onTick(long l) {

                try {
                    // Wrapped because the list may be empty or may have been cleared by onStop;
                    // any exception just skips the image for this tick.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both branches wrap to 0 once the last index is reached, so images repeat within
                // the slot.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition++;
                }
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
                // Loads the next slot and starts a new timer, which replaces Timer.
                reSetAdBanner();
            }
        };
        this.Timer.start();
    }

    private void animateLeft(ImageView imgAdBanner) {
    }

    private void animateRight(ImageView imgAdBanner) {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        imgAdBanner.startAnimation(slideUpAnimation);
    }

    private void reSetAdBanner() {
        this.getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        if (adBannerInfo.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable bd = new BitmapDrawable(getResources(), imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile()));
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(bd);
            } else {
                imgAdBanner.setBackground(bd);
            }
            // Stored as the tag so that a click on the image opens this image's link.
            imgAdBanner.setTag(adBannerInfo.getLinkURL());
        }
    }

}
