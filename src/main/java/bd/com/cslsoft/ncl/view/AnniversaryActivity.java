/*
 * Shows the signed-in user's members whose anniversaries fall today, in a week range or in a month
 * range, and lets them pick members and open the phone's SMS app addressed to them. Tapping a row
 * opens that member's profile. The view-status button cycles the range, and each range ends in
 * getAnniversaryData, which asks the presenter for data with the stored token. The presenter
 * answers through onPopulateAniversaryDataToView, which refills the list that the adapter shares.
 * Separately, onResume starts an ad banner rotation read from local banner tables, driven by a
 * CountDownTimer chain that onPause cancels.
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
import android.graphics.drawable.Drawable;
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
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.AnniversaryAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.AnniversaryPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.AnniversaryContactor;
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

public class AnniversaryActivity extends AppCompatActivity implements
        AnniversaryContactor.AnniversaryView, AnniversaryAdapter.OnItemClickResponce {
    private static String TAG = EventsActivity.class.getName();
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.print_no_record_founds)
    TextView tvNoRecordFounds;



    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.btn_view_status)
    Button btnViewStatus;
    @BindView(R.id.btn_open_sms_cancel)
    Button btnOpenSMSCancel;
    @BindView(R.id.checkbox_all_select)
    CheckBox checkBoxAllSelect;

    @BindView(R.id.ll_sms)
    LinearLayout llSMSPanel;

    @BindView(R.id.btn_send_sms)
    Button btnSendSMS;
    @BindView(R.id.btn_cancel_sms)
    Button btnCancelSMS;
    @BindView(R.id.iv_adMob)
    ImageView imgAdBanner;


    @BindView(R.id.ll_ad_mob)
    LinearLayout llAdBanner;

    /**
     * Replaced by a new timer for each banner slot in setTimer, and cancelled in onPause; it stays
     * null until a banner with master data has been found.
     */
    private CountDownTimer Timer;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    private List<AdBannerInfo> adBannerImageList;
    private List<Integer> adBannerSequenceNoList;
    /**
     * currentAdSlotNo indexes adBannerSequenceNoList and already points past the slot on show,
     * adBannerImageListPosition indexes adBannerImageList, and totalNumberOfAbBannerImage holds
     * the last valid image index (image count minus one).
     */
    private int totalNumberOfAbBannerImage, currentAdSlotNo = 0, adBannerImageListPosition;

    /**
     * Flips on every timer tick so that animateRight and animateLeft alternate.
     */
    private boolean countDownTimerFlag = false;


    private ProgressDialog progressDialog;
    private SharedPrefsHandler saredPrefsHandler;

    private AnniversaryContactor.AnniversaryPresenter mAnniversaryPresenter;
    private ArrayList<MemberInfo> mMemberAnniversaryList;
    private AnniversaryAdapter mAnniversaryAdapter;

    /**
     * Set to "Daily", "Weekly" or "Monthly" by the matching loader just before it requests data.
     */
    private String showingDataAs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anniversary);
        // Binding must come before initGlobalVariable and getAnniversaryDaily, because both use
        // the bound views.
        ButterKnife.bind(this);

        initGlobalVariable();
        getAnniversaryDaily();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper runs startAdBanner on a later pass of the message loop, after
        // onResume has returned, rather than inside the lifecycle call.
        new Handler(getMainLooper()).post(() ->  AnniversaryActivity.this.startAdBanner());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is written by startAdBanner; when no banners exist no timer was started, so
        // there is nothing to cancel.
        if (!saredPrefsHandler.isEmptyAdBanner()) {
            if (Timer != null) {
                Timer.cancel();
            }
        }
    }

    @Override
    protected void onStop() {
        // The list is only assigned once a banner has loaded. The empty-banner flag and the null
        // check guard against touching it while it is still null.
        if (!saredPrefsHandler.isEmptyAdBanner() && adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }


    /*----- Button Listener----*/

    @OnClick(R.id.btn_back_member_list)
    public void onClickBackButton() {
        onBackPressed();
    }

    @OnClick(R.id.iv_adMob)
    public void onClickAdBanner() {
        openBrowser();
    }



    @OnClick(R.id.btn_view_status)
    public void onClickViewStatus() {
        // The tag holds the range now on screen, and the button moves to the next one: Daily goes
        // to Weekly, Weekly to Monthly, Monthly back to Daily. Any other tag value also lands on
        // Weekly.
        String viewStatus = btnViewStatus.getTag().toString();
        if ((viewStatus.equals("Monthly"))) {
            getAnniversaryDaily();
        } else if ((viewStatus.equals("Weekly"))) {
            getAnniversaryMonthly();
        } else {
            getAnniversaryWeekly();
        }
    }

    @OnClick(R.id.checkbox_all_select)
    public void onClickSelectAllCheckBox() {
        if (checkBoxAllSelect.isChecked()) {
            // After onClickCancelButton has reset the counter to 1, the check admits members while
            // the counter is 1 through 10, so at most ten rows get ticked; members already ticked
            // are not counted twice.
            for (MemberInfo m : mMemberAnniversaryList) {
                // As a tap on the row: only members with a number, and at most 10 recipients.
                if (!m.isCheckedCheckbox() && m.getMemberCellNo() != null && !m.getMemberCellNo().trim().isEmpty() && mAnniversaryAdapter.smsSenderCount <= 10) {
                    mAnniversaryAdapter.smsSenderCount++;
                    m.setCheckedCheckbox(true);
                }
            }
        } else {
            // Each ticked member gives back one count, so the counter returns to the value it had
            // before these rows were ticked.
            for (MemberInfo m : mMemberAnniversaryList) {
                if (m.isCheckedCheckbox()) mAnniversaryAdapter.smsSenderCount--;
                m.setCheckedCheckbox(false);
            }
        }
        mAnniversaryAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.btn_open_sms_cancel)
    public void onClickOpenSMSCancelButtons() {
        // Enters selection mode: shows the select-all box and the send/cancel buttons, and makes
        // every row show its checkbox on the next adapter refresh.
        btnOpenSMSCancel.setVisibility(View.GONE);
        checkBoxAllSelect.setVisibility(View.VISIBLE);
        btnSendSMS.setVisibility(View.VISIBLE);
        btnCancelSMS.setVisibility(View.VISIBLE);

        for (MemberInfo m : mMemberAnniversaryList) {
            m.setVisibleCheckbox(true);
        }
        mAnniversaryAdapter.notifyDataSetChanged();

    }



    @OnClick(R.id.btn_send_sms)
    public void onClickSendSMSButton() {
        // Ticked numbers are joined after the scheme with ", ", trailing separator included; two
        // ticked members with numbers 111 and 222 give "sms:111, 222, ".
        StringBuilder SMSAddress = new StringBuilder("sms:");

        int totalSelecteCount = 0;
        for (MemberInfo m : mMemberAnniversaryList) {
            if (m.isCheckedCheckbox()) {
                totalSelecteCount++;
                String cellNo = m.getMemberCellNo();
                SMSAddress.append(cellNo);
                SMSAddress.append(", ");
            }
        }

        if (totalSelecteCount == 0) {
            Toast.makeText(this, "To Send SMS,Select at least one. ", Toast.LENGTH_LONG).show();
            return;
        }


        // Any exception while starting the SMS app, including no app able to handle the intent,
        // ends in a short toast instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.android-dir/mms-sms");
            intent.setData(Uri.parse(SMSAddress.toString()));
            intent.putExtra("sms_body", "");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "MSG SMS Fail!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_cancel_sms)
    public void onClickCancelButton() {
        btnOpenSMSCancel.setVisibility(View.VISIBLE);
        checkBoxAllSelect.setVisibility(View.GONE);
        btnSendSMS.setVisibility(View.GONE);
        btnCancelSMS.setVisibility(View.GONE);
        checkBoxAllSelect.setChecked(false);
        // 1 is the baseline the select-all limit counts from.
        mAnniversaryAdapter.smsSenderCount = 1;
        // Clears both visibility and tick state, so re-entering selection mode starts with nothing
        // selected.
        for (MemberInfo m : mMemberAnniversaryList) {
            m.setVisibleCheckbox(false);
            m.setCheckedCheckbox(false);
        }
        mAnniversaryAdapter.notifyDataSetChanged();

    }


    /**
     * Daily uses the same date string as both bounds and passes isDaily true. It hides the
     * selection controls directly instead of calling onClickCancelButton, so the selection counter
     * is left as it was.
     */
    private void getAnniversaryDaily() {
        String birthDayDateDaily = DateUtilities.getBirthDayForDaily();
        showingDataAs = "Daily";
        tvSubTitle.setText("" + DateUtilities.getBirthDayForDailyForTitle());

        llSMSPanel.setVisibility(View.VISIBLE);
        btnOpenSMSCancel.setVisibility(View.VISIBLE);
        btnSendSMS.setVisibility(View.GONE);
        btnViewStatus.setTag("Daily");
        btnViewStatus.setText(" Daily ");

        btnCancelSMS.setVisibility(View.GONE);
        checkBoxAllSelect.setVisibility(View.GONE);

        getAnniversaryData(true, birthDayDateDaily, birthDayDateDaily);

    }

    private void getAnniversaryWeekly() {
        // Leaves selection mode first, so ticks from the previous range are not carried into the
        // new list.
        onClickCancelButton();
        try {
            // Index 0 is the range start and index 1 the range end; the dates are formatted once
            // for the subtitle and again as month-day strings for the query. On a ParseException
            // the trace is printed and no request is made, so the old list stays on screen.
            String[] weekly = DateUtilities.getBirthdayDate("Weekly");
            String fromWeklyDate = DateUtilities.getDFddMMMyyy(weekly[0]);
            String toWeklyDate = DateUtilities.getDFddMMMyyy(weekly[1]);
            tvSubTitle.setText("" + fromWeklyDate + " To " + toWeklyDate);

            btnViewStatus.setTag("Weekly");
            btnViewStatus.setText(" Weekly ");


            String fromMmdd = DateUtilities.getMMdd(weekly[0]);
            String ToMmdd = DateUtilities.getMMdd(weekly[1]);
            System.out.println(" From : " + fromMmdd + ", To: " + ToMmdd);

            showingDataAs = "Weekly";
            getAnniversaryData(false, fromMmdd, ToMmdd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void getAnniversaryMonthly() {
        onClickCancelButton();
        try {
            String[] montly = DateUtilities.getBirthdayDate("Monthly");
            // Only the start date goes into the subtitle, formatted as month and year.
            String fromMmonthDate = DateUtilities.getYearOfMonth(montly[0]);
            tvSubTitle.setText("" + fromMmonthDate);
            btnViewStatus.setTag("Monthly");
            btnViewStatus.setText(" Monthly ");

            String fromMmdd = DateUtilities.getMMdd(montly[0]);
            String ToMmdd = DateUtilities.getMMdd(montly[1]);
            System.out.println(" From : " + fromMmdd + ", To: " + ToMmdd);
            showingDataAs = "Monthly";
            getAnniversaryData(false, fromMmdd, ToMmdd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void getAnniversaryData(boolean isDaily, String from_mmdd, String to_mmdd) {
        // The token is read from shared preferences on every request. Results come back through
        // onPopulateAniversaryDataToView, and an expired token comes back through
        // onLogoutCozTokenExpire.
        mAnniversaryPresenter.onGetAniversaryData(isDaily, from_mmdd, to_mmdd, saredPrefsHandler.getToken());
    }


    /*-----  Initialize GlobalVariable ------*/

    private void initGlobalVariable() {
        // Must run before getAnniversaryDaily and before onResume, because those use the prefs
        // handler, the presenter and the banner DAOs created here.
        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        /*----- Ad Banner Initialize  --*/
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

        // This one list instance is handed to the adapter by setData; later updates use clear and
        // addAll so the reference the adapter holds stays valid.
        mMemberAnniversaryList = new ArrayList<>();
        // The presenter gets this activity as its view, so its callbacks land in the
        // AnniversaryView methods below.
        mAnniversaryPresenter = new AnniversaryPresenter(this);
        mAnniversaryAdapter = new AnniversaryAdapter(this);


        // Rows are separated by a vertical divider drawn with the app's divider drawable.
        RecyclerView.ItemDecoration itemDecoration = new
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        mRecyclerView.addItemDecoration(itemDecoration);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAnniversaryAdapter);

    }

    protected void onLogOut() {

        // The token is cleared before leaving, and CLEAR_TOP with NEW_TASK brings the login screen
        // up on top in place of this one; finish then removes this screen.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(AnniversaryActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void onClickResponce(int position) {
        System.out.println(" OnClcik Item Position: "+position);
        // The adapter reports a position in the same shared list, so it indexes
        // mMemberAnniversaryList directly; the member ID is sent as a string.
        MemberInfo memberInfo=mMemberAnniversaryList.get(position);
        Intent intent_ = new Intent(this, ProfileActivity.class);
        intent_.putExtra(ExtraKey.MEMBER_ID, "" + memberInfo.getMemberID());
        intent_.putExtra(ExtraKey.MEMBER_NAME, memberInfo.getMemberName());
        startActivity(intent_);
    }


    @Override
    public void onPopulateAniversaryDataToView(boolean isSuccessful, ArrayList<MemberInfo> members, String errorMessage) {
        if (isSuccessful) {
            Log.d(TAG,"onPopulateAniversaryDataToView "+((members != null) ? members.size() : "Data is Empty"));
            // A null or empty result and a failed call both clear the list and show the no-record
            // text instead of the recycler; only a non-empty result reaches the adapter through
            // setData.
            if (members != null && !members.isEmpty()) {
                mMemberAnniversaryList.clear();
                mMemberAnniversaryList.addAll(members);

                mAnniversaryAdapter.setData(mMemberAnniversaryList);
                mRecyclerView.setVisibility(View.VISIBLE);
                tvNoRecordFounds.setVisibility(View.GONE);
            } else {
                mMemberAnniversaryList.clear();

                mRecyclerView.setVisibility(View.INVISIBLE);
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        } else {
            mMemberAnniversaryList.clear();

            mRecyclerView.setVisibility(View.INVISIBLE);
            tvNoRecordFounds.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLogoutCozTokenExpire() {
        this.onLogOut();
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


    /**
     * Runs only on API 23 and up; older versions skip straight to runFunctionality. Each entry of
     * permmissionType is the readable label for the permission at the same index, so it must be at
     * least as long as permissions. Ungranted permissions are collected; if any of them needs a
     * label, a dialog lists the labels and asks on "Next", otherwise the request goes out at once.
     * When everything is already granted, runFunctionality runs.
     */
    private void checkPermission(String permissions[], String[] permmissionType) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<>();
            final List<String> permissionsList = new ArrayList<>();
            int count = 0;
            for (String perm : permissions) {
                if (!addPermission(permissionsList, perm)) {
                    permissionsNeeded.add(permmissionType[count]);
                }
                count++;
            }
            if (permissionsList.size() > 0) {
                if (permissionsNeeded.size() > 0) {
                    // Need Rationale
                    String message = "You need to grant access to " + permissionsNeeded.get(0);
                    // With labels "Camera" and "Storage" the text becomes "You need to grant
                    // access to Camera, Storage".
                    for (int i = 1; i < permissionsNeeded.size(); i++)
                        message = message + ", " + permissionsNeeded.get(i);
                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(AnniversaryActivity.this, permissionsList.toArray(new String[permissionsList.size()]),
                                            REQUEST_CODE_ASK_PERMISSIONS);
                                }
                            });
                    return;
                }
                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS);
                return;
            } else {
                runFunctionality();
            }

        } else {
            runFunctionality();
        }
    }

    /**
     * Matches the request sent in checkPermission with the answer handled in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;

    private boolean addPermission(List<String> permissionsList, String permission) {
        // Returns false only for a permission that is not granted and for which the platform says
        // no rationale should be shown. An already granted permission returns true and is not
        // added to the list.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Next", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Empty here; it is the hook that runs once the requested permissions are in place.
     */
    protected void runFunctionality() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first result is checked, even when several permissions were requested
                // together.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    runFunctionality();

                } else {
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    private void openBrowser() {

        // The tag is written by setImageBannerInAdBannerView, so a tap does nothing until a banner
        // image with a non-empty link has been shown. A missing browser is caught and logged.
        String url = (String) imgAdBanner.getTag();
        if (url != null && !url.equals("")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /*----- Start of Ad Banner Section ------*/
    private void startAdBanner() {
        // The count decides whether the banner area is shown, and it records the empty-banner flag
        // that onPause and onStop read.
        adBannerMasterDAO.open();

        int noOfAdBannerCount = adBannerMasterDAO.countNoOfAdBanner();
        if (noOfAdBannerCount > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            llAdBanner = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdBanner.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // The starting slot comes from the time of day, so banners take turns by half-minute
            // blocks rather than always starting from the first one.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            llAdBanner = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdBanner.setVisibility(View.GONE);
        }

        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {

        // Wraps the slot back to the first sequence once it runs past the end of the list; the
        // catch below covers any index that still falls outside it.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int currentSequenceNo = 0;
        try {
            currentSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            currentSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advancing here means the next call, made when the timer finishes, shows the next
        // sequence. With three sequences, slot 2 is shown, the counter becomes 3, and the next
        // call wraps to 0.
        currentAdSlotNo = currentAdSlotNo + 1;

        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerMasterDataList = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentSequenceNo);

        if (adBannerMasterDataList != null) {
            totalNumberOfAbBannerImage = adBannerMasterDataList.getTotalNumberOfImages();
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;


            // The display frequency is stored in seconds and becomes the timer's total length in
            // ms plus 1000; a value of 5 gives 6000 ms. The animation duration becomes the tick
            // interval: 30 maps to 10000 ms, and any other value is multiplied by 1000, so 2 gives
            // 2000 ms.
            int displayFrequency = adBannerMasterDataList.getDisplayFrequency() * 1000;
            displayFrequency = 1000 + displayFrequency;
            int animationDuration = adBannerMasterDataList.getAnimationDuration();
            if (animationDuration == 30) {
                animationDuration = 10000;
            } else {
                animationDuration = animationDuration * 1000;
            }

            // A new slot always restarts at its first image.
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerMasterDataList.getBRID());
            adBannerImageListPosition = 0;
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(displayFrequency, animationDuration);
        } else {
            // Without master data no timer is started, so rotation stops until the next onResume
            // calls startAdBanner again.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /**
     * Works out the time of day in half-minute steps, then takes that modulo the number of
     * sequences. At 10:15:42, (10*60+15)*60 = 36900, plus 30 because the seconds are 30 or more
     * gives 36930, and /30 gives 1231; with 4 sequences, 1231 % 4 = 3. An empty list returns 0
     * early so the modulo never divides by zero.
     */
    private int calculateCurrentSlot(int adSequenceNoListSize) {
        if (adSequenceNoListSize == 0) {
            return 0;
        }
        int totalSlot = 0;
        // Uses the device's default time zone, so the slot follows local clock time.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String currentTimeInFormat = sdf.format(new Date());
        String[] splitTime = currentTimeInFormat.split(":");

        totalSlot = Integer.valueOf(splitTime[0]) * 60;
        totalSlot = totalSlot + Integer.valueOf(splitTime[1]);
        totalSlot = totalSlot * 60;

        int sec = Integer.valueOf(splitTime[2]);
        if (sec < 30) {
            // time < 30s
            totalSlot = totalSlot + 0;
        } else {
            // time >=30s
            totalSlot = totalSlot + 30;
        }

        totalSlot = totalSlot / 30;
        return totalSlot % adSequenceNoListSize;
    }

    private void setTimer(int displayFrequency, int animationDuration) {
        // CountDownTimer ticks once at start and then about every animationDuration ms until
        // displayFrequency ms have passed, then calls onFinish. With 6000 and 2000, images change
        // at roughly 0, 2 and 4 seconds.
        Timer = new CountDownTimer(displayFrequency, animationDuration) {
            public void onTick(long millisUntilFinished) {
                // An empty image list or an image that fails to load is caught and printed, so the
                // tick still advances the position and the timer keeps running.
                try {
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Wraps to the first image after the last index; with three images the last index
                // is 2, so positions run 0, 1, 2, 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    ++adBannerImageListPosition;
                }

                // animateLeft does nothing, so only every other image change slides in.
                if (countDownTimerFlag) {
                    animateRight(imgAdBanner);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(imgAdBanner);
                    countDownTimerFlag = true;
                }

            }

            public void onFinish() {
                // Each finish loads the next slot and starts a new timer, so rotation runs as a
                // chain until onPause cancels the current timer.
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void animateLeft(ImageView myImage) {

    }

    private void animateRight(ImageView myImage) {
        // Uses the platform's slide_in_left animation.
        Animation hyperspaceJumpRight = AnimationUtils.loadAnimation(getBaseContext(),
                android.R.anim.slide_in_left);
        myImage.startAnimation(hyperspaceJumpRight);
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();

    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        // Images without a file are skipped, so the previous picture and its link stay in place.
        if (adBannerInfo.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            Bitmap bitmapImage = imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile());
            Drawable d = new BitmapDrawable(getResources(), bitmapImage);
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable
            // instead.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                imgAdBanner.setBackgroundDrawable(d);
            } else {
                imgAdBanner.setBackground(d);
            }
            // Keeps the link with the picture shown, so openBrowser opens the banner the user
            // actually tapped.
            imgAdBanner.setTag(adBannerInfo.getLinkURL());
        }

    }

    /*----- End of Ad BAnner Section ------*/

}
