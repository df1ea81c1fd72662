/*
 * Screen listing affiliated clubs grouped by country, state and city, with a rotating ad banner
 * above the list. onCreate binds the views through ButterKnife, builds helpers and asks the
 * presenter for club data; the presenter answers through onPopulateAffiliatedDataToView, which
 * fills countries and clubList and builds the table in setTableContent. On each resume the banner
 * loop starts: startAdBanner picks the sequence slot for the current time, and
 * getCurrentSlotBanner loads that slot's images and starts a CountDownTimer whose ticks swap
 * images and whose finish loads the next slot. The empty-banner flag that startAdBanner writes to
 * shared preferences, together with the timer and image list fields, is what onPause and onStop
 * check before touching banner state.
 */
package bd.com.cslsoft.ncl.view;

import android.annotation.SuppressLint;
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
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.ClubInfo;
import bd.com.cslsoft.ncl.presenter.AffiliatedPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.AffiliatedContractor;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.Sorting;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AffiliatedActivity extends AppCompatActivity implements AffiliatedContractor.AffiliatedView {

    /**
     * The bound views are filled by AffiliatedActivity_ViewBinding when ButterKnife.bind runs, and
     * they are null before that call and after unbind.
     */
    @BindView(R.id.img_ad_mob)
    ImageView imgAdBanner;
    @BindView(R.id.ll_ad_mob)
    LinearLayout llAdBanner;
    @BindView(R.id.tv_no_records_found)
    TextView tvNoRecordFounds;
    @BindView(R.id.tl_content)
    TableLayout tableLayout;

    private static String TAG = AffiliatedActivity.class.getName();
    private SharedPrefsHandler saredPrefsHandler;
    /**
     * countries holds every country received from the presenter; states and cities are rebuilt for
     * each country and state inside setTableContent.
     */
    private List<String> countries, states, cities;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * clubList holds every club; clubStateList and clubCityList are narrowed subsets that are
     * cleared and refilled on each loop pass.
     */
    private List<ClubInfo> clubStateList, clubCityList, clubList;
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Index into adBannerImageList of the image shown on the next tick; reset to 0 whenever a slot
     * loads.
     */
    private int adBannerImageListPosition;
    /**
     * Holds the last valid image index (the image count minus one), which onTick uses to wrap
     * around.
     */
    private int totalNumberOfAbBannerImage;

    private AffiliatedContractor.AffiliatedPresenter mAffiliatedPresenter;

    /*-----------------------------Ad Banner Animation----------------------------*/
    private List<Integer> adBannerSequenceNoList;
    /**
     * Timer for the slot currently showing; it is replaced on each slot load and cancelled in
     * onPause.
     */
    private CountDownTimer Timer;
    /**
     * Position in adBannerSequenceNoList of the next slot to load; advanced after each load.
     */
    private int currentAdSlotNo = 0;
    /**
     * Flipped on every tick to alternate between animationRight and animationLeft.
     */
    private boolean countDownTimerFlag = false;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiliated);
        // Binding must happen before the presenter is created and data is requested, because the
        // callbacks write into the bound views.
        ButterKnife.bind(this);
        initGlobalVariable();
        getAffiliatedClubsData();
    }

    @Override
    protected void onResume() {
        // After super, the banner start is queued on the main thread's handler, so it runs after
        // onResume returns and the rotation restarts each time the screen comes back.
        super.onResume();
        (new Handler(getMainLooper())).post(() -> startAdBanner());
    }

    @Override
    protected void onPause() {
        // The timer can exist only when banners were found, which startAdBanner records in the shared
        // preference; checking it and the timer avoids cancelling a timer that was never created.
        if(!saredPrefsHandler.isEmptyAdBanner() && Timer != null) {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Drops the current slot's images when the screen is no longer visible;
        // getCurrentSlotBanner reloads them on the next start.
        if(!saredPrefsHandler.isEmptyAdBanner() && adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    /*--------------------------------------------------------------------------------------------------------------------------
                                    Back Button Click
    ----------------------------------------------------------------------------------------------------------------------------*/
    @OnClick(R.id.ll_back)
    public void onClickBackButton() {
        onBackPressed();
    }
    /*--------------------------------------------------------------------------------------------------------------------------
                                    Ad Banner Click
    ----------------------------------------------------------------------------------------------------------------------------*/
    @OnClick(R.id.img_ad_mob)
    public void onClickAdBanner() {
        // The target URL comes from the banner's tag, which is set whenever an image is displayed.
        openBrowser();
    }


    /*--------------------------------------------------------------------------------------------------------------------------
                                    WEB SERVICE
     1. Get Affiliated CLUBS Data
    ----------------------------------------------------------------------------------------------------------------------------*/
    private void getAffiliatedClubsData() {
        // Uses the stored session token; the result arrives later at
        // onPopulateAffiliatedDataToView.
        mAffiliatedPresenter.onGetAffiliatedData(saredPrefsHandler.getToken());
    }

    /*--------------------------------------------------------------------------------------------------------------------------
                                    Initialize Global Variable
    ----------------------------------------------------------------------------------------------------------------------------*/
    private void initGlobalVariable() {
        // All lists start empty so the presenter callback can simply add to them.
        saredPrefsHandler = new SharedPrefsHandler(this);
        countries = new ArrayList<>();
        states = new ArrayList<>();
        cities = new ArrayList<>();
        clubStateList = new ArrayList<>();
        clubCityList = new ArrayList<>();
        clubList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);
        mAffiliatedPresenter = new AffiliatedPresenter(this);
    }

    protected void onLogOut() {
        // Clears the stored token, then opens the login screen with CLEAR_TOP and finishes this
        // one.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(AffiliatedActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * A HashSet removes duplicates but loses the order, so callers sort afterwards; for example
     * ["b","a","b"] becomes "a" and "b" in any order.
     */
    private void removeDuplicateEntry(List<String> list) {
        Set<String> tempSet = new HashSet<String>();
        tempSet.addAll(list);
        list.clear();
        list.addAll(tempSet);
    }

    private void sortList(List<String> list) {
        // Case-insensitive ordering puts "apple" before "Banana", where natural String order would
        // put the capital first.
        Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
    }

    private void setTableContent() {
        LinearLayout llRow;
        LayoutInflater inflater;
        TextView tvClubName, tvClubDetails;
        View headerRow, tableContentRow;
        TableLayout tlRowContent;
        // With no countries, the "no records" text is shown and no rows are built.
        if(!countries.isEmpty()) {
            Sorting.removeDuplicateEntry(countries);
            Sorting.sortList(countries);
            for(String country: countries) {
                // The scratch list and states are reset for each country, so only that country's
                // clubs and their states remain.
                clubStateList.clear();
                states.clear();
                for(ClubInfo club : clubList) {
                    if(country.equals(club.getCountry())) {
                        clubStateList.add(club);
                        states.add(club.getState());
                    }
                }
                removeDuplicateEntry(states);
                sortList(states);
                for(String state: states) {
                    // Narrows the country's clubs to one state and collects that state's distinct
                    // cities.
                    clubCityList.clear();
                    cities.clear();
                    for(ClubInfo club : clubStateList) {
                        if(state.equals(club.getState())) {
                            clubCityList.add(club);
                            cities.add(club.getCity());
                        }
                    }
                    removeDuplicateEntry(cities);
                    sortList(cities);
                    for(String city: cities) {
                        // One header row with its own inner table is inflated per city and added
                        // to the outer table after its club rows are filled.
                        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        headerRow = inflater.inflate(R.layout.affiliated_club_data_row, null);

                        /*-----------------Set heading------------*/
                        TextView tvHeading = (TextView) headerRow.findViewById(R.id.tv_heading);
                        // An empty state is left out of the heading: city "C", state "" and
                        // country "A" give "C , A", while state "S" gives "C , S , A".
                        if(state.equals("")) {
                            tvHeading.setText(city + " , " + country);
                        } else {
                            tvHeading.setText(city + " , " + state + " , " + country);
                        }
                        /*-----------------Set heading------------*/

                        /*----------------- Table ----------------*/
                        tlRowContent = (TableLayout) headerRow.findViewById(R.id.tl_row_content);

                        // clubCityList holds the whole state's clubs, so each club is checked
                        // against this city before it gets a row.
                        for(ClubInfo clubInfo: clubCityList) {
                            if(city.equals(clubInfo.getCity())) {
                                tableContentRow = inflater.inflate(R.layout.affiliated_club_data_row_tablelayout_row, null);

                                tvClubName = (TextView) tableContentRow.findViewById(R.id.tv_club_name);
                                tvClubDetails = (TextView) tableContentRow.findViewById(R.id.tv_club_others);
                                llRow = (LinearLayout) tableContentRow.findViewById(R.id.ll_row);
                                tvClubName.setText(clubInfo.getClubName());
                                // The club ID is stored as the row tag and read back in
                                // onClickSelectItem to find the club.
                                llRow.setTag(clubInfo.getAffiliatedClubID());
                                llRow.setOnClickListener(onClickSelectItem);
                                // Concatenating with "" turns the address into a String, so a null
                                // address is displayed as the text "null".
                                tvClubDetails.setText(clubInfo.getClubAddress() + "");
                                tlRowContent.addView(tableContentRow);
                            }
                        }
                        /*----------------- Table ----------------*/
                        tableLayout.addView(headerRow);
                    }
                }
            }
        } else {
            tvNoRecordFounds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans the full club list for the tagged ID; if several clubs share an ID the last match
     * wins, and with no match no screen is opened.
     */
    private View.OnClickListener onClickSelectItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = (int) v.getTag();
            ClubInfo clubInfo = null;
            for(ClubInfo club: clubList) {
                if(tag == club.getAffiliatedClubID()) {
                    clubInfo = club;
                }
            }
            Intent intent = new Intent(AffiliatedActivity.this, AffiliatedDetailsActivity.class);
            if(clubInfo != null) {
                Bundle bundle = new Bundle();
                // The chosen club is passed whole as a Serializable extra under CLUB_OBJ_KEY.
                bundle.putSerializable(ExtraKey.CLUB_OBJ_KEY, clubInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };

    /*--------------------------------------------------------------------------------------------------------------------------
                                        Requirement for Presenter
    ----------------------------------------------------------------------------------------------------------------------------*/

    @Override
    public void onPopulateAffiliatedDataToView(boolean success, ArrayList<ClubInfo> clubList, List<String> countries, String msg) {
        // Received data is appended to the existing lists and the table is then built from them.
        if(success) {
            this.countries.addAll(countries);
            this.clubList.addAll(clubList);
            setTableContent();
        } else {
            showErrorMessage(msg);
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
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /*--------------------------------------------------------------------------------------------------------------------------
                                    AD BANNER
    ----------------------------------------------------------------------------------------------------------------------------*/
    /*-------------------Open Browser----------------------*/
    private void openBrowser() {
        // The tag holds the link of the image currently shown and is null until the first banner
        // image has been set.
        String AD_URL = (String) imgAdBanner.getTag();
        if ((AD_URL == null) || (AD_URL.equals(""))) {
            return;
        }
        try {
            // ACTION_VIEW hands the URI to whichever app handles it; when none does, the exception
            // is caught and only printed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AD_URL)));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    private void startAdBanner() {
        // The DAO is opened only for this check and the sequence lookup, and closed at the end of
        // the method.
        adBannerMasterDAO.open();
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {
            // Records in preferences that banners exist, which onPause and onStop read.
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_ad_mob);
            ll.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // Starts with the slot for the current half minute, then loads that slot's images and
            // timer.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_ad_mob);
            ll.setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {
        int totalMiliSecond, animationMilisecond;
        AdBannerInfo adBannerInfo;

        // Wraps to the first slot once the index reaches the end of the sequence list.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int currentSlot;
        try {
            currentSlot = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException ex) {
            currentAdSlotNo = 0;
            currentSlot = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advances now so the next call, made from the timer's onFinish, loads the following slot.
        currentAdSlotNo = currentAdSlotNo + 1;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();

        adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentSlot);
        if (adBannerInfo != null) {
            totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();
            // The image count minus one gives the last index; for 3 images it is 2.
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;
            totalMiliSecond = adBannerInfo.getDisplayFrequency() * 1000;
            // Display frequency is in seconds and becomes milliseconds plus one extra second; a
            // frequency of 5 gives 6000 ms.
            totalMiliSecond = totalMiliSecond + 1000;

            // A duration of 30 is mapped to a 10 s tick interval; any other value is taken as
            // seconds, so 3 gives 3000 ms.
            if (adBannerInfo.getAnimationDuration() == 30) {
                animationMilisecond = 10 * 1000;
            } else {
                animationMilisecond = (adBannerInfo.getAnimationDuration()) * 1000;
            }
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
            adBannerImageListPosition = 0;
            // Both DAOs are closed before the timer starts, since the images are already held in
            // adBannerImageList.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(totalMiliSecond, animationMilisecond);
        } else {
            // Without a master row no timer is started, so the rotation stops until startAdBanner
            // runs again on the next resume.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /**
     * Returns the index of the current half-minute of the day, modulo the slot count. Example at
     * 14:25:40: 14*60=840, +25=865, *60=51900, +30 (seconds ≥ 30)=51930, /30=1731, and 1731 % 4
     * slots = 3.
     */
    private int calculateCurrentSlot(int adSlotSize) {
        int currentSlot = 0;
        if (adSlotSize != 0) {
            String currentTime;
            SimpleDateFormat timeFormet = new SimpleDateFormat("HH:mm:ss");
            String format = timeFormet.format(new Date());
            String[] curTime = format.split(":");
            currentTime = curTime[0];
            currentSlot = Integer.valueOf(currentTime) * 60;
            currentTime = curTime[1];
            currentSlot = currentSlot + Integer.valueOf(currentTime);
            currentSlot = currentSlot * 60;
            currentTime = curTime[2];
            // Seconds are rounded down to 0 or 30, so the slot index changes every 30 seconds.
            currentSlot = currentSlot + ((Integer.valueOf(currentTime) >= 30) ? 30 : 0);
            currentSlot = currentSlot / 30;
            return (currentSlot % adSlotSize);
        } else {
            return 0;
        }
    }

    private void setTimer(int totalMilisecond, int animationduration) {
        // CountDownTimer calls onTick about every animationduration ms until totalMilisecond has
        // passed, then calls onFinish once.
        Timer = new CountDownTimer(totalMilisecond, animationduration) {
            public void onTick(long millisUntilFinished) {
                // A failure while showing one image is printed and the tick still advances the
                // position.
                try {
                    // implement Smooth image change
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // advance to the next image, wrapping around after the last one
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition = adBannerImageListPosition + 1;
                }
                // Alternating the flag makes every other tick play the right-side animation.
                if (countDownTimerFlag) {
                    animationRight(imgAdBanner);
                    countDownTimerFlag = false;
                } else {
                    animationLeft(imgAdBanner);
                    countDownTimerFlag = true;
                }
            }

            public void onFinish() {
                // implement after finishing all animation
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void animationLeft(ImageView view) {
    }

    private void animationRight(ImageView view) {
        // Plays the platform's slide_in_left animation on the banner image.
        view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
                android.R.anim.slide_in_left));
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void setImageBannerInAdBannerView(AdBannerInfo adBannerData) {
        // Images without file data are skipped, so the banner keeps its previous picture and link.
        if (adBannerData.getBRImageFile() != null) {
            ImageManipulation array = new ImageManipulation();
            BitmapDrawable d = new BitmapDrawable(getResources(), array.getBitmapImage(adBannerData.getBRImageFile()));
            // setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(d);
            } else {
                imgAdBanner.setBackground(d);
            }
            // The link is stored on the view so openBrowser opens the ad that is currently
            // visible.
            imgAdBanner.setTag(adBannerData.getLinkURL());
        }
    }

    @Override
    public Context context() {
        // Gives the presenter a Context tied to this activity.
        return this;
    }
}
