/*
 * Shows members' birthdays for today, the current week or the current month, lets the user tick
 * members and open the SMS app addressed to them, and rotates ad banner images read through the
 * banner DAOs. Date ranges and the saved token go to a presenter, which calls back through the
 * BirthdayView methods to show loading, fill the list, report errors or force a logout.
 * mMemberBirthDayList mirrors the rows given to the adapter, so item clicks, selection and SMS
 * sending all index the same members. The banner runs as a chain of CountDownTimers: each timer
 * steps through one slot's images and, when it finishes, loads the next slot and starts a new
 * timer, until onPause cancels it.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.BirthdayAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BirthdayPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.BirthdayContactor;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BirthDayActivity extends AppCompatActivity implements BirthdayContactor.BirthdayView,
        BirthdayAdapter.OnItemClickResponce {


    private static String TAG = BirthDayActivity.class.getName();
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.btn_viewStatus)
    Button btnViewStatus;
    @BindView(R.id.btn_open_sms_cancel)
    Button btnOpenSMSCancel;
    @BindView(R.id.btn_send_sms)
    Button btnSendSMS;
    @BindView(R.id.btn_cancel_sms)
    Button btnCancelSMS;
    @BindView(R.id.ll_sms_panel)
    LinearLayout llSMSPanel;
    @BindView(R.id.checkBox_All_Select)
    CheckBox checkBoxAllSelect;
    @BindView(R.id.rv_birthday)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_records_founds)
    TextView tvNoRecordFounds;


    /****************** Ad Banner Initiation  *******************/
    @BindView(R.id.img_ad_banner)
    ImageView imgAdBanner;
    @BindView(R.id.ll_ad_mob)
    LinearLayout llAdBanner;

    /**
     * Supplies the token sent with every birthday request and stores the isEmptyAdBanner flag that
     * startAdBanner writes and onPause and onStop read.
     */
    private SharedPrefsHandler saredPrefsHandler;

    /**
     * Copy of the rows last shown, kept in step with the adapter so a position from a click or a
     * loop over selections refers to the same member.
     */
    private ArrayList<MemberInfo> mMemberBirthDayList;
    private BirthdayAdapter mBirthdayAdapter;

    private ProgressDialog progressDialog;
    private String showingDataAs;

    private BirthdayContactor.BirthdayPresenter mBirthdayPresenter;

    private List<AdBannerInfo> adBannerImageList;
    /**
     * Index of the image the next tick shows within adBannerImageList; reset to 0 whenever a new
     * slot is loaded.
     */
    private int adBannerImageListPosition;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Only assigned once a slot has been loaded, so it stays null when no banner has run yet.
     */
    private CountDownTimer Timer;
    /**
     * Index into adBannerSequenceNoList of the slot to load next; getCurrentSlotBanner reads it
     * and then moves it forward by one.
     */
    private int currentAdSlotNo = 0;
    /**
     * Holds the last valid image index (image count minus one), not the count itself.
     */
    private int totalNumberOfAbBannerImage;
    private List<Integer> adBannerSequenceNoList;
    /**
     * Toggled on every tick so the slide animation plays on every second image.
     */
    private boolean countDownTimerFlag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_day);
        // Binding has to come first because initGlobalVariable attaches the adapter to
        // mRecyclerView, and getbirthDayDaily needs the views, prefs handler and presenter it
        // creates.
        ButterKnife.bind(this);
        /***
         * Initiate global variables, list view and presenter
         */
        initGlobalVariable();

        /***
         * Get daily birthDay information
         */

        getbirthDayDaily();

    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * Ad Banner
         */
        Handler threadHandler = new Handler(getMainLooper());
        // Posting to the main looper runs startAdBanner after onResume has returned, from the main
        // thread's message queue.
        threadHandler.post(new Runnable() {
            @Override
            public void run() {
                startAdBanner();
            }
        });
    }

    /**
     * Called when the activity goes from foreground to background
     */

    @Override
    protected void onPause() {

        // stop the ad banner timer if there are ad banners
        if (!saredPrefsHandler.isEmptyAdBanner()) {
            // Null when no banner slot has been loaded since the activity started.
            if (Timer != null) {
                Timer.cancel();
            }
        }

        super.onPause();
    }

    @Override
    protected void onStop() {

        /**
         * Clear the ad banner images if there are ad banners
         */
        if (!saredPrefsHandler.isEmptyAdBanner() && adBannerImageList != null) {
            // The list is rebuilt by startAdBanner on the next onResume. The flag and null checks
            // matter because the list is only ever assigned when a banner was loaded.
            adBannerImageList.clear();
        }

        super.onStop();
    }


    /**
     * Back button
     */

    @OnClick(R.id.btn_back)
    public void onClickBackButton() {
        onBackPressed();
    }


    /**
     * Ad Banner OnCLick  Event
     */
    @OnClick(R.id.img_ad_banner)
    public void onClickAdBanner() {
        openBrowser();
    }


    /**
     * When user click on View status Button for Daily/Weekly/Monthly
     */

    @OnClick(R.id.btn_viewStatus)
    public void onClickViewStatus() {
        // The tag cycles through the three views: "Daily" goes to the else branch and loads
        // weekly, "Weekly" loads monthly, and "Monthly" returns to daily.
        String tag = btnViewStatus.getTag().toString();

        if (tag.equals("Monthly")) {
            getbirthDayDaily();
        } else if (tag.equals("Weekly")) {
            getbirthDayMonthly();
        } else {
            getbirthDayWeekly();
        }
    }


    /**
     *
     * SMS Sections
     */

    @OnClick(R.id.checkBox_All_Select)
    public void onClickSelectAllCheckBox() {

        // Checking adds every eligible member and raises the adapter's shared counter by one for
        // each member newly ticked.
        if (checkBoxAllSelect.isChecked()) {
            for (MemberInfo info : mMemberBirthDayList) {
                // As a tap on the row: only members with a number, and at most 10 recipients.
                if (!info.isCheckedCheckbox() && info.getMemberCellNo() != null && !info.getMemberCellNo().trim().isEmpty() && mBirthdayAdapter.smsSenderCount <= 10) {
                    mBirthdayAdapter.smsSenderCount++;
                    info.setCheckedCheckbox(true);
                }
            }
        } else {
            // Unchecking lowers the counter only for members that were ticked, then clears every
            // box.
            for (MemberInfo info : mMemberBirthDayList) {
                if (info.isCheckedCheckbox()) mBirthdayAdapter.smsSenderCount--;
                info.setCheckedCheckbox(false);

            }
        }

        mBirthdayAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_open_sms_cancel)
    public void onClickOpenSMSCancelButtons() {
        // Switches the panel into selection mode and shows a checkbox on every row.
        btnOpenSMSCancel.setVisibility(View.GONE);
        checkBoxAllSelect.setVisibility(View.VISIBLE);
        btnSendSMS.setVisibility(View.VISIBLE);
        btnCancelSMS.setVisibility(View.VISIBLE);

        for (MemberInfo info : mMemberBirthDayList) {
            info.setVisibleCheckbox(true);
        }
        mBirthdayAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_send_sms)
    public void onClickSendSMSButton() {
        // Counts ticked members so an empty selection shows a prompt instead of opening the SMS
        // app.
        int i = 0;
        StringBuilder strBuilder = new StringBuilder();
        // Numbers are joined after the "sms:" scheme with ", " after each one, so two members A
        // and B give "sms:A, B, ".
        strBuilder.append("sms:");
        for (MemberInfo info : mMemberBirthDayList) {
            if (info.isCheckedCheckbox()) {
                i++;
                strBuilder.append(info.getMemberCellNo());
                strBuilder.append(", ");
            }
        }

        if (i == 0) {
            Toast.makeText(this, "To Send SMS,Select at least one. ", Toast.LENGTH_LONG).show();
        } else {

            try {
                // Opens the SMS composer addressed to the selected numbers with an empty body.
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                smsIntent.setType("vnd.android-dir/mms-sms");
                smsIntent.setData(Uri.parse(strBuilder.toString()));
                smsIntent.putExtra("sms_body", "");
                startActivity(smsIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "MSG SMS Fail!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.btn_cancel_sms)
    public void onClickCancelButton() {
        // Leaves selection mode, hides every checkbox and clears every tick; the weekly and
        // monthly loaders call it to reset the panel before loading.
        btnOpenSMSCancel.setVisibility(View.VISIBLE);
        checkBoxAllSelect.setVisibility(View.GONE);
        btnSendSMS.setVisibility(View.GONE);
        btnCancelSMS.setVisibility(View.GONE);
        checkBoxAllSelect.setChecked(false);
        mBirthdayAdapter.smsSenderCount = 1;
        for (MemberInfo info : mMemberBirthDayList) {
            info.setVisibleCheckbox(false);
            info.setCheckedCheckbox(false);
        }
        mBirthdayAdapter.notifyDataSetChanged();
    }

    /**
     * Load birthdays
     */

    private void getbirthDayDaily() {
        // Today's date is sent as both ends of the range, with isDaily set to true.
        String birthDayForDaily = DateUtilities.getBirthDayForDaily();
        showingDataAs = "Daily";
        tvSubTitle.setText("" + DateUtilities.getBirthDayForDailyForTitle());

        llSMSPanel.setVisibility(View.VISIBLE);
        btnOpenSMSCancel.setVisibility(View.VISIBLE);
        btnSendSMS.setVisibility(View.GONE);
        btnViewStatus.setTag("Daily");
        btnViewStatus.setText(" Daily ");
        btnCancelSMS.setVisibility(View.GONE);
        checkBoxAllSelect.setVisibility(View.GONE);
        getBairthDayData(true, birthDayForDaily, birthDayForDaily);
    }

    private void getbirthDayWeekly() {
        // Clears any SMS selection from the previous view before the list is replaced.
        onClickCancelButton();
        try {
            String birthdayDate[] = DateUtilities.getBirthdayDate(
                    "Weekly");
            tvSubTitle.setText(DateUtilities.getDFddMMMyyy(birthdayDate[0])
                    + " To " + DateUtilities.getDFddMMMyyy(birthdayDate[1]));

            btnViewStatus.setTag("Weekly");
            btnViewStatus.setText(" Weekly ");

            // The presenter receives month-day strings, so the range matches birthdays whatever
            // the birth year.
            String fromDate = DateUtilities.getMMdd(birthdayDate[0]);
            String toDate = DateUtilities.getMMdd(birthdayDate[1]);

            System.out.println(" From : " + fromDate + ", To: " + toDate);
            showingDataAs = "Weekly";
            getBairthDayData(false, fromDate, toDate);
        } catch (ParseException ee) {
            // On a parse failure no request is sent, so the previous list stays on screen.
            ee.printStackTrace();
        }
    }

    private void getbirthDayMonthly() {
        onClickCancelButton();
        try {
            String birthdayDate[] = DateUtilities.getBirthdayDate(
                    "Monthly");
            tvSubTitle.setText("" + DateUtilities.getYearOfMonth(birthdayDate[0]));

            btnViewStatus.setTag("Monthly");
            btnViewStatus.setText(" Monthly ");

            String fromDate = DateUtilities.getMMdd(birthdayDate[0]);
            String toDate = DateUtilities.getMMdd(birthdayDate[1]);
            showingDataAs = "Monthly";
            getBairthDayData(false, fromDate, toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void getBairthDayData(boolean isDaily, String fromDate, String toDate) {
        // The result comes back asynchronously through onPopulateBirthdayDataToView.
        mBirthdayPresenter.onGetBirthdayData(isDaily, fromDate, toDate, saredPrefsHandler.getToken());
    }


    private void initGlobalVariable() {
        // Created first because the later steps and every data request read it.
        saredPrefsHandler = new SharedPrefsHandler(this);

        /**
         * Project required loading time
         */
        progressDialog = new ProgressDialog(BirthDayActivity.this);
        // Non-cancelable, so the user cannot dismiss it while a request is running; hideLoading
        // closes it.
        progressDialog.setCancelable(false);

        /**
         * Initial Ad Banner variable
         */
        adBannerMasterDAO = new BannerMasterTableDAO(BirthDayActivity.this);
        adBannerChildDAO = new BannerChildTableDAO(BirthDayActivity.this);

        mMemberBirthDayList = new ArrayList<>();
        // The adapter calls back into this activity through onClickResponce.
        mBirthdayAdapter = new BirthdayAdapter(this);

        // The presenter gets this activity as its view for all the callbacks below.
        mBirthdayPresenter = new BirthdayPresenter(this);

        /**
         * List View
         */
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mBirthdayAdapter);
    }

    protected void onLogOut() {
        // Clearing the token first means later requests carry none until the user signs in again.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(BirthDayActivity.this, LoginActivity.class);
        // CLEAR_TOP with NEW_TASK makes LoginActivity the top of the task, and finish removes this
        // screen as well.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(flags);
        startActivity(intent);
        finish();
    }

    /******************
     * Service Response
     *******************/


    @Override
    public void onClickResponce(int pos) {
        System.out.println(" OnClcik Item Position: " + pos);
        // pos is an adapter position; it works as an index here because mMemberBirthDayList and
        // the adapter are filled from the same list.
        MemberInfo memberInfo = mMemberBirthDayList.get(pos);
        Intent ik = new Intent(this, ProfileActivity.class);
        ik.putExtra(ExtraKey.MEMBER_ID, "" + memberInfo.getMemberID());
        ik.putExtra(ExtraKey.MEMBER_NAME, memberInfo.getMemberName());
        startActivity(ik);
    }

    @Override
    public void onPopulateBirthdayDataToView(boolean status, ArrayList<MemberInfo> BirthdayLists, String message) {
        if (status) {
            // A successful call can still carry a null or empty list, which is shown the same way
            // as a failure.
            Log.d(TAG, "onPopulateBirthdayDataToView " + (BirthdayLists != null ? BirthdayLists.size() : "Data is Empty"));

            if (BirthdayLists != null && !BirthdayLists.isEmpty()) {
                // The local copy is replaced before the adapter gets its data, so click handlers
                // never see the old rows.
                mMemberBirthDayList.clear();
                mMemberBirthDayList.addAll(BirthdayLists);
                mBirthdayAdapter.setData(BirthdayLists);
                mRecyclerView.setVisibility(View.VISIBLE);
                tvNoRecordFounds.setVisibility(View.GONE);
            } else {
                // The adapter keeps its earlier rows, but the list is hidden and the local copy
                // emptied, so SMS and select-all find no members.
                mMemberBirthDayList.clear();
                mRecyclerView.setVisibility(View.INVISIBLE);
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        } else {
            mMemberBirthDayList.clear();
            mRecyclerView.setVisibility(View.INVISIBLE);
            tvNoRecordFounds.setVisibility(View.VISIBLE);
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
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public Context context() {
        return this;
    }

    /*************************
     Android permission method
     *************************/
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;


    private void checkPermission(final String[] permissions, String[] permissionTitle) {
        // Runtime permission checks only apply from API 23; older versions were granted at install
        // time, so the work runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsNeeded = new ArrayList<>();
            final List<String> permissionsList = new ArrayList<>();
            int i = 0;
            for (String permission : permissions) {
                // permissionTitle is read in parallel with permissions and must be at least as
                // long.
                String title = permissionTitle[i];
                if (!addPermission(permissionsList, permission))
                    permissionsNeeded.add(title);
                i++;
            }
            // If any permission is missing, a request is made and runFunctionality waits for
            // onRequestPermissionsResult; otherwise it runs now.
            if (permissionsList.size() > 0) {
                if (permissionsNeeded.size() > 0) {

                    // Need Rationale
                    String message = "You need to grant access to " + permissionsNeeded.get(0);

                    // Builds one message listing every title, for example "You need to grant
                    // access to A, B".
                    for (int i1 = 1; i1 < permissionsNeeded.size(); i1++)
                        message = message + ", " + permissionsNeeded.get(i1);

                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(BirthDayActivity.this, permissionsList.toArray(new String[permissionsList.size()]),
                                            REQUEST_CODE_ASK_PERMISSIONS);
                                }
                            }
                    );

                    return;
                }

                ActivityCompat.requestPermissions(BirthDayActivity.this, permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS);

                return;
            } else {
                runFunctionality();
            }

            return;
        } else {
            runFunctionality();
        }
    }

    /**
     * Adds the permission to the request list when it is not granted, and returns false only when
     * it is missing and the platform says no rationale should be shown; granted permissions and
     * those with a rationale return true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(BirthDayActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(BirthDayActivity.this, permission))
                return false;
        }
        return true;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(BirthDayActivity.this)
                .setMessage(message)
                .setPositiveButton("Next", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first result is checked, so with several permissions runFunctionality
                // runs when the first one is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Initial
                    runFunctionality();
                } else {
                    // Permission Denied
                    Toast.makeText(BirthDayActivity.this, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void runFunctionality() {

    }

    /********************************************
     *
     * ImageView Ad Banner Section
     *
     *******************************************/

    private void openBrowser() {
        // The URL is the tag stored by setImageBannerInAdBannerView for the image currently on
        // screen; no tag means no click action.
        String bannerURL = (String) imgAdBanner.getTag();
        if (bannerURL != null && !bannerURL.equals("")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerURL)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    private void startAdBanner() {
        adBannerMasterDAO.open();

        // The outcome is saved in preferences so onPause and onStop know whether a timer or image
        // list needs handling.
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout llAdMob = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdMob.setVisibility(View.VISIBLE);

            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();

            // find the current ad slot number from the time of day
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());

            // Starts the first timer; each timer's onFinish loads the next slot, so the rotation
            // keeps going until onPause cancels it.
            getCurrentSlotBanner();

        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout llAdMob = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdMob.setVisibility(View.GONE);
        }

        // The master DAO is closed even when no banner exists; getCurrentSlotBanner opens it again
        // for its own queries.
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {
        // Wraps back to the first slot after the last one, for example from index 3 to 0 when
        // there are three slots.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) currentAdSlotNo = 0;
        int sequenceNo;
        // If the list became shorter between the check and the read, the first slot is used
        // instead.
        try {
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        currentAdSlotNo++;      //So in next loop new slot number will get

        adBannerMasterDAO.open();
        adBannerChildDAO.open();

        // set current ad banner slot's properties.
        AdBannerInfo currentSlotInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequenceNo);

        if (currentSlotInfo != null) {
            // Converted to a last index so onTick knows when to wrap; three images give 2.
            totalNumberOfAbBannerImage = currentSlotInfo.getTotalNumberOfImages();
            totalNumberOfAbBannerImage -= 1;
            int displayFrequency = currentSlotInfo.getDisplayFrequency();
            int animationDuration = currentSlotInfo.getAnimationDuration();

            int milisecondsUntilFinished = (displayFrequency * 1000) + 1000; // one extra second so onFinish is called after the last tick

            // The interval is in seconds except for the value 30, which is mapped to 10000 ms;
            // with displayFrequency 5 and animationDuration 2 the timer runs 6000 ms and ticks
            // about every 2000 ms.
            int millisecondsInFuture = (animationDuration == 30) ? 10000 : (animationDuration * 1000);

            // Replaces the image list shown by the previous slot.
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(currentSlotInfo.getBRID());
            adBannerImageListPosition = 0;

            adBannerMasterDAO.close();
            adBannerChildDAO.close();

            // Both DAOs are closed before the timer starts, since the tick callbacks only read the
            // loaded list.
            setTimer(milisecondsUntilFinished, millisecondsInFuture);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /**
     * This method will calculate from which slot ad should start (currentSlotNo), using 30 second slots of the current time of day.
     *
     * @param totalAdSlot used to  find which slot should be executed now.
     * @return integer returns the start slot number.
     */
    private int calculateCurrentSlot(final int totalAdSlot) {
        // Avoids a modulo by zero when no slots exist.
        if (totalAdSlot == 0) return 0;

        String currentTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
        String[] timeArray = currentTime.split(":");
        // Time of day in seconds, with seconds rounded down to 0 or 30; 10:15:42 gives
        // (10*60+15)*60+30 = 36930.
        int timeInSeconds = (Integer.valueOf(timeArray[0]) * 60 + Integer.valueOf(timeArray[1])) * 60 + (Integer.valueOf(timeArray[2]) < 30 ? 0 : 30);

        // Counts 30-second periods since midnight and wraps by slot count; 36930/30 = 1231, and
        // with 4 slots 1231 % 4 = 3.
        int slotNo = (timeInSeconds / (30)) % totalAdSlot;

        return slotNo;
    }

    /**
     * @param milisecondsUntilFinished used in CountDownTimer.
     * @param millisecondsInFuture     used in CountDownTimer.
     */
    private void setTimer(final int milisecondsUntilFinished, final int millisecondsInFuture) {
        // The first argument is the timer's total run time and the second is the tick interval,
        // despite the parameter names.
        Timer = new CountDownTimer(milisecondsUntilFinished, millisecondsInFuture) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // A missing or out-of-range image only logs a stack trace, so the tick still
                    // moves the index and runs the animation.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Wraps to 0 after the last index; with three images the positions go 0, 1, 2, 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition++;
                }

                // Only the branch that sets the flag false plays an animation, so the slide-in
                // appears on alternate ticks.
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
                // Loads the next slot and starts a new timer, which keeps the rotation running.
                reSetAdBanner();
            }
        };

        Timer.start();
    }


    private void animateLeft(ImageView view) {
    }

    private void animateRight(ImageView view) {
        // Uses the platform slide-in-from-left animation on the banner image.
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left));
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    @SuppressWarnings("deprecation")
    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        // A banner without image data changes neither the picture nor the click link, so the
        // previous one stays.
        if (adBannerInfo.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            Bitmap bitmpa = imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile());
            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmpa);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                imgAdBanner.setBackground(bd);
            } else {
                imgAdBanner.setBackgroundDrawable(bd);
            }

            // The tag set here is what openBrowser reads when the banner is tapped.
            imgAdBanner.setTag(adBannerInfo.getLinkURL());
        }
    }


}
