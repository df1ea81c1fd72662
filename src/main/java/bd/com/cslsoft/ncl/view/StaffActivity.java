/*
 * Shows a staff directory: onCreate binds views, builds the list and asks the EmployeePresenter
 * for employee data using the token from SharedPrefsHandler, and the results come back through the
 * EmployeeView callbacks that fill the RecyclerView and the department drawer. Choosing a drawer
 * entry filters the full list into the displayed list, and tapping a row opens a call-or-SMS
 * dialog whose call path goes through a runtime CALL_PHONE permission check. Separately, each
 * onResume reads ad banner slots from the local database, picks one by time of day and cycles its
 * images with a CountDownTimer that moves to the next slot when it finishes, until onPause cancels
 * it.
 */
package bd.com.cslsoft.ncl.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.StaffAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.StaffInfo;
import bd.com.cslsoft.ncl.presenter.EmployeePresenter;
import bd.com.cslsoft.ncl.presenter.contractor.EmployeeContractor;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.NavigationArrayAdapter;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StaffActivity extends AppCompatActivity implements EmployeeContractor.EmployeeView, StaffAdapter.OnItemClickResponce, AdapterView.OnItemClickListener {

    private static String TAG = StaffActivity.class.getName();

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.lv_navigation_view)
    ListView listViewStaffCategory;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_no_records_found)
    TextView tvNoRecordFounds;

    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;

    @BindView(R.id.ll_ad_mob)
    LinearLayout llAdBanner;

    @BindView(R.id.img_ad_mob)
    ImageView imgAdBanner;


    /**
     * Replaced on every setTimer call and cancelled in onPause, so banner ticks stop while the
     * activity is in the background.
     */
    private CountDownTimer Timer; // ad banner timer

    private BannerMasterTableDAO adBannerMasterDAO;  // choose time slot for ad banner
    private BannerChildTableDAO adBannerChildDAO;  // take ad banner images
    /**
     * Sequence numbers of all banner slots, indexed by currentAdSlotNo.
     */
    private List<Integer> adBannerSequenceNoList;  // ad banner sequence list

    /**
     * Index into adBannerSequenceNoList of the next slot to show; getCurrentSlotBanner advances it
     * and wraps it to 0 past the end.
     */
    private int currentAdSlotNo = 0;  // current slot number for ad banner
    /**
     * Holds the slot's image count minus one, so it is the last valid index into
     * adBannerImageList; onTick wraps back to 0 when the position reaches it.
     */
    private int totalNumberOfAbBannerImage; // count total number of images
    private List<AdBannerInfo> adBannerImageList;  // store ad banner image in arrayList
    private int adBannerImageListPosition; // ad banner image array list position
    /**
     * Flips on every tick so animateLeft and animateRight alternate, starting with animateLeft.
     */
    private boolean countDownTimerFlag = false; // for anim left right

    private SharedPrefsHandler saredPrefsHandler;

    /**
     * staffList is what the adapter shows and is rewritten by the drawer filter; totalStaffList
     * keeps the unfiltered copy it is filtered from.
     */
    private ArrayList<StaffInfo> staffList;
    private ArrayList<StaffInfo> totalStaffList;
    private List<String> memberTypeDepartmentList;
    private ProgressDialog progressDialog;
    private EmployeeContractor.EmployeePresenter mEmployeePresenter;
    private StaffAdapter mStaffAdapter;

    private String phoneNumber;
    private AlertDialog alertDialog;


    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;
    /**
     * Matched in checkPermission and onRequestPermissionsResult to route a CALL_PHONE answer to
     * call().
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS_CALL = 2222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);

        ButterKnife.bind(this); // bind butter knife with view

        // Must run before getStafffDayData, which needs the presenter and prefs handler created
        // here.
        initGlobalVariable();

        getStafffDayData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper runs the banner setup after onResume has returned rather than
        // inside it.
        final Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                startAdBanner();
            }
        });
    }


    @Override
    protected void onPause() {
        // Stays null until the first slot with data starts a timer, hence the check.
        if (Timer != null) {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {

        // Drops the current slot's images; startAdBanner loads them again from the database on the
        // next onResume.
        if (adBannerImageList != null) {
            adBannerImageList.clear();
        }

        super.onStop();
    }

    private void getStafffDayData() {
        // The presenter answers through the EmployeeView methods of this activity, such as
        // onPopulateEmployeeDataToView and onLogoutCozTokenExpire.
        mEmployeePresenter.onGetEmployeeData(saredPrefsHandler.getToken());
    }


    @OnClick(R.id.ll_back)
    public void onClickBackButton() {
        onBackPressed();
    }

    @OnClick(R.id.img_ad_mob)
    public void onClickAdBanner() {
        openBrowser();
    }

    @OnClick(R.id.ll_navigation)
    public void onClickNavigationButton() {
        // The drawer sits at the end edge, so the button toggles it with Gravity.END.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }


    @Override
    public Context context() {
        return this; // get activity context
    }


    /**
     * init global variable
     */
    private void initGlobalVariable() {
        saredPrefsHandler = new SharedPrefsHandler(this);   // get instance

        // Starts at "All", matching the drawer entry that shows the unfiltered list.
        tvSubTitle.setText("All");

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a request is running; hideLoading
        // closes it.
        progressDialog.setCancelable(false);

        totalStaffList = new ArrayList<>();

        adBannerMasterDAO = new BannerMasterTableDAO(this);  // init time slot object
        adBannerChildDAO = new BannerChildTableDAO(this);  // take ad banner images object

        mEmployeePresenter = new EmployeePresenter(this);

        mStaffAdapter = new StaffAdapter(this);
        // Vertical list with a custom divider drawable between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mStaffAdapter);

        // Drawer clicks are handled by this activity's onItemClick.
        listViewStaffCategory.setOnItemClickListener(this);
    }

    protected void onLogOut() {
        // Clearing the token and starting LoginActivity with CLEAR_TOP and NEW_TASK, then
        // finishing, sends the user back to login; CLEAR_TOP removes activities above an existing
        // LoginActivity in the task.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * get, set, show data in the view
     */
    @Override
    public void onPopulateEmployeeDataToView(boolean status, List<String> memberTypeDepartmentList, ArrayList<StaffInfo> employeeInfoList, String errorMessage) {
        // A null list counts as no data: the list hides and the "no records" text shows, while any
        // earlier data stays in staffList and totalStaffList. status and errorMessage are not read
        // here.
        if (employeeInfoList != null) {
            staffList = null;
            // Two separate copies, so filtering staffList in onItemClick never loses entries from
            // totalStaffList.
            staffList = new ArrayList<>(employeeInfoList);

            totalStaffList = null;
            totalStaffList = new ArrayList<>(employeeInfoList);

            this.memberTypeDepartmentList = null;
            // Precondition: memberTypeDepartmentList must be non-null whenever employeeInfoList
            // is, since the ArrayList copy constructor throws NullPointerException on null.
            this.memberTypeDepartmentList = new ArrayList<>(memberTypeDepartmentList);

            mStaffAdapter.setData(staffList);

            // Drawer entries come from the department list; onItemClick compares them with "All"
            // and with each staff member's department.
            NavigationArrayAdapter navigationArrayAdapter = new NavigationArrayAdapter(this, this.memberTypeDepartmentList);
            listViewStaffCategory.setAdapter(navigationArrayAdapter);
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
        // The same dialog from initGlobalVariable is reused for every request.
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
    public void showErrorMessage(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClickResponce(int position) {
        System.out.println(" OnClcik Item Position: " + position);

        // position indexes the filtered staffList, the same list the adapter was given.
        StaffInfo info = staffList.get(position);
        // The staff member's extension is used as the number for both call and SMS.
        phoneNumber = String.valueOf(info.getExtension());

        if (phoneNumber == null || phoneNumber.isEmpty() || phoneNumber.equals("")) {
            Toast.makeText(this, "No Phone Number!", Toast.LENGTH_LONG).show();
            return;
        }

        // Inflated without a parent because AlertDialog.Builder.setView attaches it.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_call_sms_employees, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);

        Button btnCall = (Button) dialogView.findViewById(R.id.btn_call);
        Button btnSms = (Button) dialogView.findViewById(R.id.btn_sms);

        TextView tvName = (TextView) dialogView.findViewById(R.id.text1);
        TextView tvDesignationWithCompany = (TextView) dialogView.findViewById(R.id.text2);

        tvName.setText(info.getStaffName());
        tvDesignationWithCompany.setText(info.getDesignation() + " , " + info.getDepartment());


        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // alertDialog is the dialog created below; each button dismisses it before acting.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                // checkPermission either dials at once or asks for CALL_PHONE, whose answer
                // arrives in onRequestPermissionsResult.
                checkPermission(Manifest.permission.CALL_PHONE, REQUEST_CODE_ASK_PERMISSIONS_CALL);
            }
        });

        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                try {
                    String smsNumber = phoneNumber;
                    // Opens a messaging app on the number with an empty body; any exception from
                    // startActivity, such as no app handling the intent, only shows a toast.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    sendIntent.setData(Uri.parse("sms:" + smsNumber));
                    sendIntent.putExtra("sms_body", "");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "MSG SMS Fail!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Kept in a field so the button handlers above can dismiss it.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * checking permission for call
     *
     * @param permission  CALL_PHONE
     * @param requestCode REQUEST_CODE_ASK_PERMISSIONS_CALL
     */
    private void checkPermission(String permission, int requestCode) {
        // Runtime permission prompts exist from API 23 (M); below that CALL_PHONE is granted at
        // install, so call() runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_CALL) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The user's answer is delivered to onRequestPermissionsResult with this same
                    // request code.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_PERMISSIONS_CALL);
                } else {
                    call();
                }
            }
        } else {
            if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_CALL) {
                call();
            }
        }
    }

    /**
     * handle permission request result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS_CALL:
                // grantResults can be empty if the request was interrupted, so its length is
                // checked before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    Toast.makeText(this, "Call Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * call employee phne number
     */
    private void call() {
        // Numbers shorter than 10 characters are rejected; 10 characters get the prefix "+880",
        // longer ones "+88". Example: "1712345678" becomes tel:+8801712345678, and "01712345678"
        // (11 characters) gives the same URI. ACTION_DIAL opens the dialer with the number filled
        // in.
        if (phoneNumber.length() >= 10) {
            if (phoneNumber.length() == 10) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+880" + phoneNumber));
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+88" + phoneNumber));
                startActivity(intent);
            }
        } else {
            Toast.makeText(StaffActivity.this, "Invalid phone number. ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * navigation item click listener
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        drawerLayout.closeDrawer(Gravity.END);
        // position indexes memberTypeDepartmentList, the same list given to the drawer adapter.
        String position_item = (String) memberTypeDepartmentList.get(position);
        // "All" restores every entry from totalStaffList; any other entry keeps only staff whose
        // department equals it exactly, and a department with no staff leaves the list empty.
        if (position_item.equals("All")) {
            tvSubTitle.setText("All");
            staffList.clear();
            staffList.addAll(totalStaffList);
            mStaffAdapter.setData(staffList);
        } else {
            // staffList is cleared and refilled in place, then handed to the adapter again.
            staffList.clear();
            for (StaffInfo staffInfo : totalStaffList) {
                if (position_item.equals(staffInfo.getDepartment())) {
                    staffList.add(staffInfo);
                }
            }
            tvSubTitle.setText(position_item);
            mStaffAdapter.setData(staffList);
        }
    }


    /**
     * open ad banner url
     */
    private void openBrowser() {
        // The tag holds the link URL set by setImageBannerInAdBannerView for the image shown; a
        // null or empty tag opens nothing.
        String linkUrl = (String) imgAdBanner.getTag();
        if (linkUrl != null && !linkUrl.equals("")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // With no app able to open the link, the exception is only logged.
                e.printStackTrace();
            }
        }
    }

    /**
     * ad banner
     */
    private void startAdBanner() {
        // Opened only for the count and sequence list and closed at the end; getCurrentSlotBanner
        // opens the tables again itself.
        adBannerMasterDAO.open();
        int countAdBanner = adBannerMasterDAO.countNoOfAdBanner(); // check local database
        if (countAdBanner > 0) {
            // Records in preferences whether any banner exists.
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout llAdmob = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdmob.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // Picks the slot that belongs to the current half-minute of the day.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout llAdmob = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdmob.setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {

        // Wraps to the first slot once the index runs past the end, for example after the last
        // slot's timer finishes.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int sequence;
        try {
            sequence = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            // Falls back to slot 0 if the index is still out of range.
            currentAdSlotNo = 0;
            sequence = adBannerSequenceNoList.get(currentAdSlotNo);
        }

        // Advanced now, so the next onFinish shows the following slot.
        currentAdSlotNo++;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();

        AdBannerInfo dataModel = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequence);

        if (dataModel != null) {
            // Reduced by one below, giving the last valid image index used in onTick.
            totalNumberOfAbBannerImage = dataModel.getTotalNumberOfImages();
            totalNumberOfAbBannerImage -= 1;

            int displayFrequency = dataModel.getDisplayFrequency();
            int animationDuration = dataModel.getAnimationDuration();

            // The timer lasts displayFrequency seconds plus one, and ticks every animationDuration
            // seconds, except that 30 maps to 10 seconds. Example: displayFrequency 20 and
            // animationDuration 5 give millisInFuture 21000 and a tick every 5000 ms.
            int millisInFuture = displayFrequency*1000 + 1000;
            int countDownInterval;
            if (animationDuration == 30) {
                countDownInterval = 10000;
            } else {
                countDownInterval = animationDuration * 1000;
            }

            // BRID links the master row to its child image rows.
            List<AdBannerInfo> listOfImage = adBannerChildDAO.findAdBannerDataListByBRID(dataModel.getBRID());

            adBannerImageList = listOfImage;
            adBannerImageListPosition = 0;

            adBannerMasterDAO.close();
            adBannerChildDAO.close();

            // When this timer finishes, onFinish calls reSetAdBanner, which returns here for the
            // next slot, so slots rotate until onPause cancels the timer.
            setTimer(millisInFuture, countDownInterval);
        } else {
            // With no master row for the sequence, no timer starts and rotation stops until the
            // next onResume.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /**
     * Maps the clock to a slot: seconds round down to 0 or 30, so totalTimeInSecond / 30 counts
     * half-minutes since midnight, taken modulo the slot count. Example: 10:15:45 with 4 slots
     * gives 36000 + 900 + 30 = 36930, 36930 / 30 = 1231, 1231 % 4 = 3. Returns 0 when totalSlotNo
     * is 0, avoiding a division by zero.
     */
    private int calculateCurrentSlot(int totalSlotNo) {
        int currentSlotCount = 0;

        if (totalSlotNo != 0) {
            // HH is 24-hour time, so the half-minute count runs from 0 to 2879 over a day.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String currentTime = sdf.format(new Date());
            String[] timeSlice = currentTime.split(":");
            int currentHour = Integer.valueOf(timeSlice[0]);
            int currentMinute = Integer.valueOf(timeSlice[1]);
            int currentSecond = Integer.valueOf(timeSlice[2]);

            int totalTimeInSecond = 0;

            totalTimeInSecond = currentHour * 3600 + currentMinute * 60 + ((currentSecond < 30) ? 0 : 30);
            int currentNo = totalTimeInSecond / 30;
            currentSlotCount = currentNo % totalSlotNo;
        }
        return currentSlotCount;
    }


    private void setTimer(int millisInFuture, int countDownInterval) {
        Timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {

                try {
                    // Errors such as an empty or cleared image list are caught and logged, so the
                    // position still advances and the view still animates.
                    AdBannerInfo dataModel = adBannerImageList.get(adBannerImageListPosition);
                    setImageBannerInAdBannerView(dataModel); // set ad banner
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Steps forward and wraps to 0 after the last index. Example: 3 images give
                // totalNumberOfAbBannerImage 2, so positions go 0, 1, 2, 0.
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
                // Loads the next slot and starts a new timer for it.
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void animateLeft(ImageView targetView) {

    }

    private void animateRight(ImageView targetView) {
        // Slides the banner in from the left with the platform's built-in animation.
        targetView.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left));
    }


    /**
     * call when the ad banner timer has finished
     */
    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    /**
     * @param modelClass set imageBitmap to image view with transform
     */
    private void setImageBannerInAdBannerView(AdBannerInfo modelClass) {

        // An entry without an image file is skipped, leaving the previous image and link in place.
        if (modelClass.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();  // init image class

            BitmapDrawable imageBitmap = new BitmapDrawable(this.getResources(), imageManipulation.getBitmapImage(modelClass.getBRImageFile()));
            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(imageBitmap);
            } else {
                imgAdBanner.setBackground(imageBitmap);
            }
            // Read back by openBrowser when the banner is tapped.
            imgAdBanner.setTag(modelClass.getLinkURL());
        }
    }
}
