/*
 * Shows one facility's details, with info, contacts and services tabs, an image slider and a
 * rotating ad banner. onCreate binds the views, builds the helpers and presenter, and asks the
 * presenter for the facility named by the intent extras. When onPopulateFacilityDetailsDataToView
 * delivers the data, setFacilityDetailsValue fills the text, contact grid, services table and
 * slider from it. The ad banner runs as a loop: onResume starts it, each CountDownTimer shows one
 * slot's images and then moves to the next slot when it finishes, and onPause cancels the running
 * timer. The banner state is kept in shared fields: the sequence list, the slot index, the image
 * list, its position and the timer.
 */
package bd.com.cslsoft.ncl.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.FacilitiesPagerAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.FacilityInfo;
import bd.com.cslsoft.ncl.presenter.FacilityDetailsPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.FacilityDetailsContractor;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.FacilityContactsAdapter;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.MyBrowser;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FacilityDetailsActivity extends AppCompatActivity implements FacilityDetailsContractor.FacilityDetailsView,FacilityContactsAdapter.OnItemClickResponceFacilityContact {
    private static String TAG = FacilityDetailsActivity.class.getName();
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitleBar;

    @BindView(R.id.rl_fd_slider)
    RelativeLayout rlSlider;

    @BindView(R.id.ll_services)
    LinearLayout llServices;

    @BindView(R.id.ll_contacts)
    LinearLayout llContacts;

    @BindView(R.id.gv_contact)
    GridView gridView;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.btnInfo)
    Button btnInfo;

    @BindView(R.id.button02)
    Button btnContacts;

    @BindView(R.id.btnServices)
    Button btnServices;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_hour)
    TextView tvHour;

    @BindView(R.id.tv_off_day)
    TextView tvOffDay;

    @BindView(R.id.tl_services)
    TableLayout tlServices;

    @BindView(R.id.tv_facilty_description)
    TextView tvFaciltyDescription;

    @BindView(R.id.tv_extention)
    TextView tvExtention;

    @BindView(R.id.ll_ad_banner)
    LinearLayout llAdBanner;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.image_ad_banner)
    ImageView imgAdBanner;

    @BindView(R.id.viewPager_slider)
    ViewPager viewPagerSlider;
    @BindView(R.id.ll_slider_dots)
    LinearLayout llSliderDotLayout;

    /**
     * One indicator dot per slider image; createDots rebuilds this array each time the selected
     * page changes.
     */
    private ImageView[] mdotsImages;
    /**
     * Facility data from the presenter callback; it stays null until
     * onPopulateFacilityDetailsDataToView accepts a non-null object, and the services tab and the
     * call dialog read it.
     */
    private FacilityInfo mFacilityMasterObj;
    private ProgressDialog progressDialog;
    private SharedPrefsHandler saredPrefsHandler;
    private FacilityDetailsContractor.FacilityDetailsPresenter mFacilityDetailsPresenter;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Countdown that drives the current ad slot; it is kept in a field so onPause can cancel it.
     */
    private CountDownTimer Timer;
    /**
     * Ad sequence numbers from the master table, indexed by currentAdSlotNo.
     */
    private List<Integer> adBannerSequenceNoList;
    private List<AdBannerInfo> adBannerImageList ;
    /**
     * Index of the last image in the current slot (total images minus one), used to wrap
     * adBannerImageListPosition.
     */
    private int totalNumberOfAbBannerImage;
    private int adBannerImageListPosition;
    /**
     * Index into adBannerSequenceNoList of the slot to show next; it is seeded from the time of
     * day and advanced after each slot is read.
     */
    private int currentAdSlotNo = 0;
    /**
     * Toggles on every timer tick so the banner alternates between animateRight and animateLeft.
     */
    private boolean countDownTimerFlag = false;
    private  AlertDialog alertDialog;

    /**
     * Facility details are requested only when the FACILITY_ID extra is present and positive; the
     * default of 0 covers a missing int, and in that case the title stays unset and no request is
     * made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_details);
        // Binding must come before initGlobalVariable, because that method configures the bound
        // webView.
        ButterKnife.bind(this);
        initGlobalVariable();
        if (getIntent().hasExtra(ExtraKey.FACILITY_ID)) {
            int intentFacilityId = getIntent().getIntExtra(ExtraKey.FACILITY_ID, 0);
            String intentTitle = getIntent().getStringExtra(ExtraKey.FACILITY_NAME);
            if (intentFacilityId > 0) {
                tvTitle.setText(intentTitle);
                getFacilityDetailsData(intentFacilityId);
            }
        } else {
            System.out.println(" DOES NOT Has EVENT OBJECT Extra! Event Obj:");
        }
    }

    /**
     * Posting to the main looper runs startAdBanner only after onResume returns, so each return to
     * the screen starts a new banner cycle from the current time slot.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(this::startAdBanner);
    }

    /**
     * Cancelling the timer stops its ticks and its onFinish, which would otherwise chain into the
     * next slot while the screen is hidden.
     */
    @Override
    protected void onPause() {
        if(Timer!=null){
            Timer.cancel();
        }
        super.onPause();
    }

    /**
     * After this clear, a tick reading the list gets an IndexOutOfBoundsException, which the catch
     * block in onTick absorbs.
     */
    @Override
    protected void onStop() {
        if(adBannerImageList!=null){
            adBannerImageList.clear();
        }
        super.onStop();
    }

    @OnClick(R.id.facility_details_back_btn)
    public void onClickBackButton() {
        onBackPressed();
    }

    @OnClick(R.id.image_ad_banner)
    public void onClickAdBanner() {
        openBrowser();
    }

    /**
     * Each tab handler shows its own section and hides the others, and gives its button the
     * selected background while the other two get the unselected one.
     */
    @OnClick(R.id.btnInfo)
    public void onClickInfo() {
        llTitleBar.setVisibility(View.VISIBLE);
        rlSlider.setVisibility(View.VISIBLE);
        tvFaciltyDescription.setVisibility(View.VISIBLE);
        llContacts.setVisibility(View.GONE);
        llServices.setVisibility(View.GONE);

        btnInfo.setBackgroundResource(R.drawable.button_selector_for_facility);
        btnContacts.setBackgroundResource(R.drawable.button_selector_for_facility_2);
        btnServices.setBackgroundResource(R.drawable.button_selector_for_facility_2);
    }

    @OnClick(R.id.button02)
    public void onClickContacts() {
        llTitleBar.setVisibility(View.VISIBLE);
        rlSlider.setVisibility(View.VISIBLE);
        tvFaciltyDescription.setVisibility(View.GONE);
        llContacts.setVisibility(View.VISIBLE);
        llServices.setVisibility(View.GONE);

        btnInfo.setBackgroundResource(R.drawable.button_selector_for_facility_2);
        btnContacts.setBackgroundResource(R.drawable.button_selector_for_facility);
        btnServices.setBackgroundResource(R.drawable.button_selector_for_facility_2);
    }

    /**
     * The services tab hides the title bar and slider so the section gets the full height, and
     * loads the facility's label file into the WebView on each tap.
     */
    @OnClick(R.id.btnServices)
    public void onClickServices() {
        llTitleBar.setVisibility(View.GONE);
        rlSlider.setVisibility(View.GONE);
        tvFaciltyDescription.setVisibility(View.GONE);
        llContacts.setVisibility(View.GONE);
        llServices.setVisibility(View.VISIBLE);

        btnInfo.setBackgroundResource(R.drawable.button_selector_for_facility_2);
        btnContacts.setBackgroundResource(R.drawable.button_selector_for_facility_2);
        btnServices.setBackgroundResource(R.drawable.button_selector_for_facility);

        String url = mFacilityMasterObj.getLabelFileLocation();
        webView.loadUrl(url);
    }

    /**
     * Each facility field maps to a view, with a fallback when the field is missing: the
     * description falls back to the facility name, and an empty location, a null off-day start or
     * an empty contact list hides its view. For example, a facility with hours "9:00" and "17:00"
     * shows "9:00 to 17:00".
     */
    private void setFacilityDetailsValue() {
        String facilityDescription = mFacilityMasterObj.getFacilityDescription();
        String labelname = mFacilityMasterObj.getLabelName();
        // Show Services Label in Buttons UI
        if (!labelname.equals("")) {
            btnServices.setVisibility(View.VISIBLE);
            btnServices.setText(labelname);
        }
        if (facilityDescription == null || facilityDescription.equals("")) {
            tvFaciltyDescription.setText(mFacilityMasterObj.getFacilityName());
        } else {
            tvFaciltyDescription.setText(facilityDescription);
        }

        String location = mFacilityMasterObj.getLocation();
        if (location == null || location.equals("")) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setText(location);
        }
        tvHour.setText(mFacilityMasterObj.getHoursFrom() + " to " + mFacilityMasterObj.getHoursTo());
        if(mFacilityMasterObj.getOffDayBegin()!= null) {
            tvOffDay.setText(mFacilityMasterObj.getOffDayBegin() + " to " + mFacilityMasterObj.getOffDayEnd());
        }else{
            tvOffDay.setVisibility(View.GONE);
        }
        // The contacts adapter gets this activity as its click listener, and a tapped contact
        // comes back through getExtensionForFacilityContact.
        if(mFacilityMasterObj.getFacilityContactsList()!= null && !mFacilityMasterObj.getFacilityContactsList().isEmpty()){
            gridView.setAdapter(new FacilityContactsAdapter(this, mFacilityMasterObj.getFacilityContactsList()));
        }else{
            tvExtention.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }

        if(mFacilityMasterObj.getFacilityServicesInfoList()!= null  && !mFacilityMasterObj.getFacilityServicesInfoList().isEmpty()){
            tlServices.setVisibility(View.VISIBLE);
            setFacilityServices(mFacilityMasterObj.getFacilityServicesInfoList());
        }else{
            tlServices.setVisibility(View.GONE);
        }

        if (mFacilityMasterObj.getFacilityImagesInfoList() != null) {
            setImageSliderValue(mFacilityMasterObj.getFacilityImagesInfoList());
        } else {
            System.out.println("FacilityImagesInfoList is empty  ");
        }
    }

    /**
     * Builds and shows a dialog listing one entry per main contact of type "Phone", each written
     * as number, comma, extension. For a number P and extension 12 the entry is "P,12", and
     * tapping it dismisses the dialog and opens the dialer with that text, where the comma acts as
     * a pause before the extension digits.
     */
    private void setManuList(String extension){

        // set alert dailog for Call
        LayoutInflater li = LayoutInflater.from(this);
        View convertView = li.inflate(R.layout.manu_dialog, null);
        ListView lvManuList = (ListView)convertView.findViewById(R.id .lv_manu_list);


        List<String> manuList = new ArrayList<>();
        for (FacilityInfo facilityInfo : mFacilityMasterObj.getFacilityMainContactsList()) {
                if (facilityInfo.getContactType().equals("Phone")){
                    String phn = facilityInfo.getContactValue();
                    manuList.add(phn+","+extension);
                }
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1 ,manuList);
        lvManuList.setAdapter(arrayAdapter);
        lvManuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                 // alertDialog is assigned below before the dialog is shown, so it refers to this
                 // dialog by the time any item can be tapped.
                 alertDialog.dismiss();
                TextView textView = (TextView) view;
                onCall(textView.getText().toString());
            }
        });


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(convertView);

        // create alert dialog
         alertDialog = builder.create();
        alertDialog.setTitle(" Call Ext : "+extension);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        // show it
        alertDialog.show();

    }

    /**
     * For each service, adds up to five one-line rows to the services table: name, hours, and
     * daily, monthly and yearly fees. A row is skipped when its value is empty, and a fee row is
     * also skipped when the fee is "0.00". Rows are appended, so each call adds to whatever the
     * table already holds.
     */
    private void setFacilityServices(List<FacilityInfo> facilityServices){

        final TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        // Width 0 with weight 1 makes each text view fill the whole row width.
        final TableRow.LayoutParams txtParams = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

        for (FacilityInfo services : facilityServices) {

            if(!services.getService().equals("")){
                final TableRow tableRow = new TableRow(this);
                tableRow.setLayoutParams(params);

                TextView textView = new TextView(this);
                textView.setLayoutParams(txtParams);
               textView.setTextColor(getResources().getColor(R.color.sub_title_text_facdet));
                textView.setText(" *  "+services.getService());

                tableRow.addView(textView);


                final TableLayout tbl = (TableLayout) findViewById(R.id.tl_services);
                tbl.addView(tableRow);
            }

           if(!services.getHoursFrom().equals("")){
               final TableRow tableRow = new TableRow(this);
               tableRow.setLayoutParams(params);

               TextView textView = new TextView(this);
               textView.setLayoutParams(txtParams);
               textView.setTextColor(getResources().getColor(R.color.sub_title_text_facdet));
               textView.setText(" Hour     : "+services.getHoursFrom() + " to " + services.getHoursTo());


               tableRow.addView(textView);
               final TableLayout tbl = (TableLayout) findViewById(R.id.tl_services);
               tbl.addView(tableRow);
           }

           if(!services.getDailyFees().equals("") && !services.getDailyFees().equals("0.00")){
               final TableRow tableRow = new TableRow(this);
               tableRow.setLayoutParams(params);

               TextView textView = new TextView(this);
               textView.setLayoutParams(txtParams);
               textView.setTextColor(getResources().getColor(R.color.sub_title_text_facdet));
               textView.setText(" Daily Fees : "+services.getDailyFees());

               tableRow.addView(textView);
               final TableLayout tbl = (TableLayout) findViewById(R.id.tl_services);
               tbl.addView(tableRow);

           }

           if(!services.getMonthlyFees().equals("")  && !services.getMonthlyFees().equals("0.00")){
               final TableRow tableRow = new TableRow(this);
               tableRow.setLayoutParams(params);

               TextView textView = new TextView(this);
               textView.setLayoutParams(txtParams);
               textView.setTextColor(getResources().getColor(R.color.sub_title_text_facdet));
               textView.setText(" Monthly Fees : "+services.getMonthlyFees());

               tableRow.addView(textView);
               final TableLayout tbl = (TableLayout) findViewById(R.id.tl_services);
               tbl.addView(tableRow);

           }

           if(!services.getYearlyFees().equals("") && !services.getYearlyFees().equals("0.00")){
               final TableRow tableRow = new TableRow(this);
               tableRow.setLayoutParams(params);

               TextView textView = new TextView(this);
               textView.setLayoutParams(txtParams);
               textView.setTextColor(getResources().getColor(R.color.sub_title_text_facdet));
               textView.setText(" Yearly Fees : "+services.getYearlyFees());

               tableRow.addView(textView);
               final TableLayout tbl = (TableLayout) findViewById(R.id.tl_services);
               tbl.addView(tableRow);

           }

        }

    }

    private void getFacilityDetailsData(int facilityId) {

        mFacilityDetailsPresenter.getFacilityDetailsData(saredPrefsHandler.getToken(),facilityId);

    }

    /**
     * The adapter pages through the facility images; the dots start with the first image
     * highlighted and are rebuilt whenever a page is selected.
     */
    private void setImageSliderValue(List<FacilityInfo> imageList){
        FacilitiesPagerAdapter adapter = new FacilitiesPagerAdapter(imageList,this);
        viewPagerSlider.setAdapter(adapter);
        createDots(0,imageList);
        viewPagerSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("viewpager",""+(position % imageList.size()));
                // logic to show miniature for no of images
                createDots(position,imageList);

            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // creates one indicator dot per slider image, highlighting the selected one
    private void createDots(int i, List<FacilityInfo> list) {

        if (llSliderDotLayout != null)
            llSliderDotLayout.removeAllViews();
        mdotsImages = new ImageView[list.size()];
        for (int j = 0; j < list.size(); j++) {
            mdotsImages[j] = new ImageView(this);
            if (j == i) {
                mdotsImages[j].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dots));
            } else {
                mdotsImages[j].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dots));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(4, 0, 4, 0);
            llSliderDotLayout.addView(mdotsImages[j], params);
        }
    }

    @Override
    public void onPopulateFacilityDetailsDataToView(boolean isFromWebservice, FacilityInfo facilityDetailsDataObject, String errMsgStr) {
        if (isFromWebservice) {
            if (facilityDetailsDataObject != null) {
                mFacilityMasterObj = facilityDetailsDataObject;
                setFacilityDetailsValue();
            }
        } else {
            showErrorMessage(errMsgStr);
        }

    }

    @Override
    public void showLoading() {
        // The dialog was made non-cancelable in initGlobalVariable, so it blocks input until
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
    public void showErrorMessage(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears the stored token and opens the login screen with NEW_TASK and CLEAR_TOP, then
     * finishes this screen so the back button does not return to it.
     */
    @Override
    public void onLogoutCozTokenExpire() {
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(FacilityDetailsActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Creates the preferences handler, the loading dialog, the two banner DAOs, the WebView setup
     * and the presenter. The WebView gets a MyBrowser client and image loading, and the presenter
     * receives this activity as its view.
     */
    private void initGlobalVariable() {
        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mFacilityDetailsPresenter = new FacilityDetailsPresenter(this);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void onCall(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+number));
        startActivity(intent);
    }

    @Override
    public Context context() {
        return FacilityDetailsActivity.this;
    }

    /**
     * Callback from FacilityContactsAdapter with the extension of the tapped contact; it opens the
     * call dialog for the facility's phone numbers.
     */
    @Override
    public void getExtensionForFacilityContact(String extension) {
        setManuList(extension);
    }

    // Opens the link of the currently shown ad banner in a browser
    private void openBrowser() {
        // The tag holds the link of the image last shown by setImageBannerInAdBannerView; with no
        // link, or no app that can open it, the tap does nothing on screen.
        String linkURL = (String) imgAdBanner.getTag();
        if (linkURL != null && !linkURL.equals("")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(linkURL));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the ad master table once per resume. With at least one banner, it records a non-empty
     * flag in preferences, shows the ad area, loads the sequence numbers, chooses the starting
     * slot from the time of day and starts that slot. With none, it records the empty flag and
     * hides the ad area.
     */
    private void startAdBanner() {
        adBannerMasterDAO.open();
        int numofAdBanner = adBannerMasterDAO.countNoOfAdBanner();
        if (numofAdBanner > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    /**
     * Shows the slot at currentAdSlotNo and advances the index for the next call. An index past
     * the end wraps to 0, and the catch does the same if the list access still fails. The slot's
     * master row gives the total run time and the per-image interval; its child rows give the
     * images, which the timer shows from position 0. When no master row matches the sequence, no
     * timer starts and the loop stops there.
     */
    private void getCurrentSlotBanner() {
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }

        int currentSlotBannerSequence;
        try {
            currentSlotBannerSequence = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            currentSlotBannerSequence = adBannerSequenceNoList.get(currentAdSlotNo);
        }

        // Advancing here means the next call, from reSetAdBanner when the timer finishes, shows
        // the following slot.
        currentAdSlotNo++;

        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo currentAdBannerSlotObject = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentSlotBannerSequence);

        if (currentAdBannerSlotObject != null) {
            totalNumberOfAbBannerImage = currentAdBannerSlotObject.getTotalNumberOfImages();
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;
            int fristTime = currentAdBannerSlotObject.getDisplayFrequency();
            int eachTime = currentAdBannerSlotObject.getAnimationDuration();
            // The extra 1000 ms lengthens the run by one second; a display frequency of 20 gives
            // 21000 ms.
            int firstTimeMiliSec = (fristTime * 1000) + 1000;
            // An animation duration of 30 is shortened to a 10000 ms interval; any other value is
            // used as seconds, so 5 gives 5000 ms.
            if (eachTime == 30) {
                eachTime = (30 / 3);
                eachTime = eachTime * 1000;
            } else {
                eachTime = (eachTime * 1000);
            }
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(currentAdBannerSlotObject.getBRID());
            adBannerImageListPosition = 0;
            // Both DAOs are closed before the timer starts, since the ticks only read the
            // in-memory adBannerImageList.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();

            setTimer(firstTimeMiliSec, eachTime);

        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }

    }

    /**
     * Counts the half-minutes since midnight and takes the result modulo the slot count, so the
     * starting slot changes every 30 seconds of the day. At 14:25:40 it computes (14*60+25)*60 =
     * 51900 seconds, adds 30 because 40 >= 30 to get 51930, divides by 30 to get 1731, and with 4
     * slots gives 1731 % 4 = 3. Zero slots returns 0 and skips the division.
     */
    private int calculateCurrentSlot(int maxNumberOfSlot) {
      int currentSlotNo = 0;

      if ( maxNumberOfSlot != 0 ) {
          DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
          java.util.Date date = new java.util.Date();
          String currentDateTimeString = dateFormat.format(date);
          String[] parts = currentDateTimeString.split(":");
          int currentHour = Integer.valueOf(parts[0]);
          currentSlotNo = currentHour * 60;
          currentSlotNo = (currentSlotNo + Integer.valueOf(parts[1])) * 60;
          if (Integer.valueOf(parts[2]) >= 30) {
              currentSlotNo = currentSlotNo + 30;
          }
          currentSlotNo = currentSlotNo / 30;
          currentSlotNo = currentSlotNo % maxNumberOfSlot;
      }
        return currentSlotNo;
    }

    /**
     * A CountDownTimer calls onTick once at start and then every eachTime ms until
     * firstTimeMiliSec has passed, then calls onFinish. With 21000 and 10000, that is about three
     * ticks, each showing the next image of the slot.
     */
    private void setTimer(int firstTimeMiliSec, int eachTime){
        Timer = new CountDownTimer(firstTimeMiliSec, eachTime) {
            @Override
            public void onTick(long l) {
                try {
                    // A missing image or a failed decode is caught here, so one bad entry only
                    // skips that tick's picture and the timer keeps running.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Wraps the position after the last index. With three images the last index is 2,
                // so positions run 0, 1, 2, 0, and any position beyond the last index also resets
                // to 0.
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
                // Finishing one slot starts the next, so the banner keeps cycling until onPause
                // cancels the current timer.
                reSetAdBanner();
            }
        }.start();
    }

    private void animateRight(ImageView view){
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),android.R.anim.slide_in_left));
    }

    private void animateLeft(ImageView view){
    }

    private void reSetAdBanner(){
        getCurrentSlotBanner();
    }

    /**
     * Decodes the stored image file with ImageManipulation and sets it as the banner background.
     * API levels below 16 use setBackgroundDrawable, since setBackground exists only from 16 on.
     * The link URL goes into the tag so a tap opens the picture currently shown.
     */
    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        if (adBannerInfo.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            Bitmap icon = null;
            if (adBannerInfo.getBRImageFile() != null) {
                icon = imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile());
            }

            BitmapDrawable drawable = new BitmapDrawable(getResources(), icon);

            if (Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(drawable);
            } else {
                imgAdBanner.setBackground(drawable);
            }
            imgAdBanner.setTag(adBannerInfo.getLinkURL());

        }
    }


    private class LoadImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... args) {
            Bitmap bitmap = null;
            try {
                InputStream in = (InputStream) new URL(args[0]).getContent();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                System.out.println(" Get Image from WEB!");
            } catch (Exception e) {
                System.out.println(" LoadImage Problem  : ECActivity -> LoadImage ->doInBackground ");
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap image) {
            ImageView imgProfilePic = (ImageView) findViewById(R.id.imgProfilePic);
            ProgressBar progressBarProfilePic = (ProgressBar) findViewById(R.id.progressBar1);
            progressBarProfilePic.setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);

            if (image != null) {
                imgProfilePic.setImageBitmap(image);
            } else {
                imgProfilePic.setImageResource(R.drawable.ic_image_not_available);
            }
        }
    }

}
