/*
 * Shows the list of founder members and rotates advertisement banners stored in the local
 * database. onCreate binds the views, builds the helpers and the presenter, asks the presenter for
 * founder data with the saved token, and starts a storage permission check. The presenter answers
 * through the FounderView callbacks, which fill the adapter or show the empty-state text and can
 * force a logout. On each resume the banner loop picks a slot from the time of day, loads that
 * slot's images, and runs a CountDownTimer that swaps images on each tick and moves to the next
 * slot when it finishes. onPause cancels the timer and onStop clears the loaded images.
 */
package bd.com.cslsoft.ncl.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import bd.com.cslsoft.ncl.adapter.FounderAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.FounderPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.FounderContractor;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FoundersActivity extends AppCompatActivity implements FounderContractor.FounderView, FounderAdapter.OnItemClickListener {

    /**
     * Log tag, set to the fully qualified class name.
     */
    private static String TAG = FoundersActivity.class.getName();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_records_found)
    TextView tvNoRecordFounds;
    private FounderContractor.FounderPresenter mFounderPresenter;
    /**
     * Copy of the last successful result; click positions index into this list, so it must match
     * what the adapter shows.
     */
    private ArrayList<MemberInfo> mFoundersMemberList;
    private FounderAdapter mFounderAdapter;
    private SharedPrefsHandler saredPrefsHandler;
    private ProgressDialog progressDialog;

    ////__________________ Ad Banner related variable _________________________________

    @BindView(R.id.img_ad_mob)
    ImageView imgAdBanner;
    @BindView(R.id.ll_ad_mob)
    LinearLayout llAdBanner;

    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Images of the banner currently rotating; the tick handler reads them by
     * adBannerImageListPosition.
     */
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Sequence numbers of all banners, one per slot; a slot number is an index into this list.
     */
    private List<Integer> adBannerSequenceNoList;
    /**
     * Index of the next slot to show; getCurrentSlotBanner wraps it to 0 when it runs past the
     * end.
     */
    private int currentAdSlotNo = 0;
    /**
     * Holds the last valid image index, that is the image count minus one, not the count itself.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Only one timer is referenced at a time; setTimer replaces it and onPause cancels the current
     * one.
     */
    private CountDownTimer Timer;
    private int adBannerImageListPosition;
    /**
     * Flips on every tick so the two animation calls alternate.
     */
    private boolean countDownTimerFlag = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_founders);
        // Binding must come before initGlobalVariable, which configures mRecyclerView.
        ButterKnife.bind(this);

        // Creates the presenter and the preferences handler, so it must run before getFounderData.
        initGlobalVariable();
        getFounderData();
        // The two arrays are parallel: entry i of the titles names permission i in the prompt.
        String[] listOfPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] permissionsTitle = new String[]{"Store"};

        ////________________________ Check marshmallow permission __________________________////
        checkPermission(listOfPermissions, permissionsTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Handler handlerAdBanner = new Handler(getMainLooper());
        // Posting defers the banner start until after onResume returns, still on the main thread
        // where the views can be touched.
        handlerAdBanner.post(this::startAdBanner);
    }

    @Override
    protected void onPause() {
        // Timer stays null until a banner with a master row has started, hence the check.
        if (Timer != null) {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Drops the loaded images; startAdBanner reloads them on the next resume.
        if (adBannerImageList != null) {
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

    private void getFounderData() {
        // The result arrives through onPopulateFounderDataToView; loading and error states come
        // through the other view callbacks.
        mFounderPresenter.onGetFounderData(saredPrefsHandler.getToken());
    }

    private void initGlobalVariable() {
        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

        mFoundersMemberList = new ArrayList<>();
        mFounderAdapter = new FounderAdapter(this);
        mFounderPresenter = new FounderPresenter(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // The divider drawable replaces the platform default between founder rows.
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mFounderAdapter);
    }

    protected void runFunctionality() {
    }

    /**
     * Clears the token first so it is not reused, then opens the login screen.
     */
    protected void onLogOut() {
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP with NEW_TASK removes activities above an existing login screen, and finish
        // removes this one, so Back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onClickFounderItem(int position) {
        System.out.println(" OnClcik Item Position: " + position);
        // position comes from the adapter and indexes the same list handed to it in
        // onPopulateFounderDataToView.
        MemberInfo memberInfo = mFoundersMemberList.get(position);
        Intent gotoProfileActivity = new Intent(this, ProfileActivity.class);
        // The concatenation turns the numeric ID into a String, so the profile screen receives it
        // as text.
        gotoProfileActivity.putExtra(ExtraKey.MEMBER_ID, "" + memberInfo.getMemberID());
        gotoProfileActivity.putExtra(ExtraKey.MEMBER_NAME, memberInfo.getMemberName());
        startActivity(gotoProfileActivity);
    }

    @Override
    public void onPopulateFounderDataToView(boolean isSuccess, ArrayList<MemberInfo> memberInfos, String message) {
        if (isSuccess) {
            Log.d(TAG, "onPopulateAniversaryDataToView " + (memberInfos != null ? memberInfos.size() : "Data is Empty"));

            // A non-empty list replaces the old contents rather than appending, so a repeat call
            // leaves no duplicates. A successful call with a null or empty list is handled like a
            // failure.
            if (memberInfos != null && !memberInfos.isEmpty()) {
                mFoundersMemberList.clear();
                mFoundersMemberList.addAll(memberInfos);
                mFounderAdapter.setData(mFoundersMemberList);
                mRecyclerView.setVisibility(View.VISIBLE);
                tvNoRecordFounds.setVisibility(View.GONE);

            } else {
                // INVISIBLE hides the list but keeps its layout space.
                mRecyclerView.setVisibility(View.INVISIBLE);
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        } else {

            mRecyclerView.setVisibility(View.INVISIBLE);
            tvNoRecordFounds.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading() {
        // The dialog was made non-cancelable in initGlobalVariable, so only hideLoading closes it.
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
    public void onLogoutCozTokenExpire() {
        onLogOut();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /*
    * *********************** Check marshmallow permission *************************************
    * */

    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;

    /**
     * Below API 23 permissions are granted at install, so only newer versions run the check. Both
     * arrays must have the same length, since index i reads each of them.
     */
    private void checkPermission(String[] listOfThePermission, String[] titleOfThePermission) {
        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissionsList = new ArrayList<>();
            List<String> permissionsDenied = new ArrayList<>();
            for (int i = 0; i < listOfThePermission.length; i++) {
                String thisPermission = listOfThePermission[i];
                String titleOfThisPermission = titleOfThePermission[i];
                // addPermission returns false only for a missing permission whose rationale the
                // system does not ask to show; that permission's title is collected for the
                // prompt.
                if (!addPermission(permissionsList, thisPermission))
                    permissionsDenied.add(titleOfThisPermission);
            }
            if (permissionsList.size() > 0) {
                // Example: storage missing with no rationale flagged gives the message "You need
                // to grant access to Store", and the request is made only after the user taps
                // Next; Cancel makes no request.
                if (permissionsDenied.size() > 0) {
                    String message = "You need to grant access to " + permissionsDenied.get(0);
                    for (int i = 1; i < permissionsDenied.size(); i++)
                        message = message + ", " + permissionsDenied.get(i);
                    showMessageOKCancel(message, (dialog, which) -> ActivityCompat.requestPermissions(FoundersActivity.this, permissionsList.toArray(new String[permissionsList.size()]),
                            REQUEST_CODE_ASK_PERMISSIONS));
                    return;
                }
                // Missing permissions whose rationale is flagged are requested directly, without
                // the dialog.
                ActivityCompat.requestPermissions(FoundersActivity.this, permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS);
                return;
            }
            // Reached only when no listed permission is missing.
            runFunctionality();
        } else {
            runFunctionality();
        }
    }


    /**
     * Returns true when the permission is already granted; otherwise adds it to permissionsList
     * and returns the system's shouldShowRequestPermissionRationale answer.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        return true;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Next", onClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first result is checked, which covers every case while a single
                // permission is requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    runFunctionality();
                 else
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    ////___________ ad banner related fun __________

    private void openBrowser() {
        // The tag holds the link of the banner now shown, set in setImageBannerInAdBannerView;
        // before any banner it is null and no browser opens.
        String url = (String) imgAdBanner.getTag();
        if (url != null) {
            if (!url.equals("")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on each resume. With at least one banner it shows the container and starts rotation
     * from the slot for the current time; with none it hides the container. Either outcome is
     * saved in shared preferences.
     */
    private void startAdBanner() {
        adBannerMasterDAO.open();
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout llAdBanner = (LinearLayout) this.findViewById(R.id.ll_ad_mob);
            llAdBanner.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout llAdBanner = (LinearLayout) this.findViewById(R.id.ll_ad_mob);
            llAdBanner.setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    /**
     * Picks the banner for currentAdSlotNo, advances the slot, loads that banner's timing and
     * images, and starts the timer; the timer's onFinish calls back here, so slots cycle.
     */
    private void getCurrentSlotBanner() {
        int sequenceNo = 0;
        // Wraps to the first slot once the index passes the end; with 3 slots, index 3 becomes 0.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        try {
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException ex) {
            currentAdSlotNo = 0;
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advanced now so the next call shows the following slot.
        currentAdSlotNo = currentAdSlotNo + 1;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo bannerMasterData = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequenceNo);
        if (bannerMasterData != null) {
            totalNumberOfAbBannerImage = bannerMasterData.getTotalNumberOfImages();
            // Example: a banner with 3 images stores 2, so positions run 0, 1, 2 and then wrap.
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;

            int bDisplayFrequency = bannerMasterData.getDisplayFrequency();
            int bAnimationDuration = bannerMasterData.getAnimationDuration();
            // Example: frequency 9 gives a 10000 ms countdown, and animation 2 gives a tick every
            // 2000 ms; a stored animation value of 30 maps to 10000 ms instead of 30000.
            bDisplayFrequency = (bDisplayFrequency * 1000) + 1000;
            if (bAnimationDuration == 30) {
                bAnimationDuration = 10000;
            } else {
                bAnimationDuration = bAnimationDuration * 1000;
            }
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(bannerMasterData.getBRID());
            // Each banner starts from its first image.
            adBannerImageListPosition = 0;
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(bDisplayFrequency, bAnimationDuration);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }

    }

    /**
     * Splits the day into 30-second windows and maps the current window onto the slots, so a given
     * moment always picks the same slot. Despite the names, minute holds hours times 60 and hour
     * holds seconds since midnight up to the minute. Example at 10:15:42 with 3 slots: 600, then
     * (600+15)*60 = 36900, seconds round down to 30 giving 36930, 36930/30 = 1231, and 1231 % 3 =
     * 1. Returns 0 when totalSlot is 0, so no division by zero occurs.
     */
    private int calculateCurrentSlot(int totalSlot) {
        int currentSlotNo = 0;
        if (totalSlot != 0) {
            // Uses the device's default time zone and a 24-hour clock.
            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            Date currentDate = new Date();
            String currentTime = dateFormat.format(currentDate);
            String[] splitCurrentTime = currentTime.split(":");
            int minute = Integer.valueOf(splitCurrentTime[0]) * 60;
            int hour = (minute + Integer.valueOf(splitCurrentTime[1])) * 60;
            int second = Integer.valueOf(splitCurrentTime[2]);
            if (second >= 30) {
                second = 30;
            } else {
                second = 0;
            }
            hour = hour + second;
            currentSlotNo = (hour / 30) % totalSlot;
        }
        return currentSlotNo;
    }

    /**
     * Images with no file are skipped, leaving the previous image and its link in place.
     */
    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        if (adBannerInfo.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable background = new BitmapDrawable(getResources(), imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile()));
            // setBackground exists from API 16; older versions use the older method.
            if (Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(background);
            } else {
                imgAdBanner.setBackground(background);
            }
            // The link travels with the image, so a click opens the banner currently visible.
            imgAdBanner.setTag(adBannerInfo.getLinkURL());
        }
    }

    private void setTimer(int bannerDisplayFrequency, int bannerAnimationDuration) {
        // The timer ticks once at start and then every animation interval until the total duration
        // has passed.
        Timer = new CountDownTimer(bannerDisplayFrequency, bannerAnimationDuration) {
            public void onTick(long millisUntilFinished) {
                try {
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Wraps to 0 at or after the last index; an index past the end of the list is
                // caught above and only logged.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition = adBannerImageListPosition + 1;
                }
                // Alternates between the two animation methods on every tick.
                if (countDownTimerFlag) {
                    animateRight(imgAdBanner);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(imgAdBanner);
                    countDownTimerFlag = true;
                }
            }

            // Moves to the next slot, which creates and starts a new timer.
            public void onFinish() {
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    private void animateLeft(ImageView imageView) {
    }

    /**
     * Slides the image in from the left using the platform animation.
     */
    private void animateRight(ImageView imageView) {
        Animation animationLeftInRightOut = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        imageView.startAnimation(animationLeftInRightOut);
    }
}
