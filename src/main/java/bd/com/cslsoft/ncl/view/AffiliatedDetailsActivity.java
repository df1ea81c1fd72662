/*
 * Shows the details of one affiliated club passed in the launch intent, fills its contact rows,
 * and lets the user dial, mail or open the club website. It also asks a presenter for the club's
 * facility list, which comes back through onPopulateAffiliatedDetailsDataToView. onResume starts
 * an ad banner rotation: it reads slot sequence numbers from the banner master table, picks a slot
 * from the time of day, and loads that slot's images from the child table. A CountDownTimer then
 * cycles through the images, and its onFinish loads the next slot, which starts a new timer. The
 * slot index, image list and image position are fields shared between the timer callbacks and the
 * slot-loading methods.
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
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.lib.string_picker.StringPickerDialog;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.ClubInfo;
import bd.com.cslsoft.ncl.presenter.AffiliatedDetailsPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.AffiliatedDetailsContractor;
import bd.com.cslsoft.ncl.utility.CustomArrayAdapterForAffilicatedFacility;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AffiliatedDetailsActivity extends AppCompatActivity implements
        AffiliatedDetailsContractor.AffiliatedDetailsView,
        StringPickerDialog.OnClickListener,
        View.OnClickListener {


    /**
     * Index of the last image in the current slot, computed as the total image count minus one.
     * onTick wraps the position back to zero when it reaches this value.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Position in adBannerImageList of the image the next tick shows. It is reset to zero each
     * time a slot is loaded.
     */
    private int adBannerImageListPosition;
    /**
     * Index into adBannerSequenceNoList of the next slot to show. getCurrentSlotBanner reads it,
     * then increments it.
     */
    private int currentAdSlotNo = 0;
    /**
     * Toggled on each tick so that consecutive images alternate between the two entry animations.
     */
    private boolean countDownTimerFlag = false;

    private Context cxt;
    private ProgressDialog progressDialog;
    /**
     * Holds the token sent with the details request, plus the flag that onPause and onStop check
     * to learn whether any banner slots exist.
     */
    private SharedPrefsHandler saredPrefsHandler;
    private ImageView img_ad_mob;
    private ClubInfo affiliatedClubInfo;

    private List<ClubInfo> affiliatedFacilityList;
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Sequence numbers of all banner slots read from the master table. The time-based slot index
     * selects one entry.
     */
    private List<Integer> adBannerSequenceNoList;

    /**
     * Assigned only once a slot with banner data has loaded.
     */
    private CountDownTimer Timer;

    private BannerChildTableDAO adBannerChildDAO;
    private BannerMasterTableDAO adBannerMasterDAO;
    private AffiliatedDetailsContractor.AffiliatedDetailsPresenter affiliatedDetailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiliated_details);

        // Must run before setOnClickListener, because img_ad_mob, which that method registers, is
        // looked up here.
        initGlobalVariable();

        setOnClickListener();

        if(getIntent().hasExtra(ExtraKey.CLUB_OBJ_KEY)){
            System.out.println(" Has EVENT OBJECT Extra!");
            // The club's fields fill the views at once, and its affiliated club ID, turned into a
            // string, is sent to the presenter to fetch facilities.
            affiliatedClubInfo = (ClubInfo) getIntent().getSerializableExtra(ExtraKey.CLUB_OBJ_KEY);

            setExtraValue();
            getAffiliatedClubsDetailsData(affiliatedClubInfo.getAffiliatedClubID()+"");

        }else{
            System.out.println(" DOES NOT Has CLUB OBJECT Extra!");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


        // Run the Ad Banner Process after the activity is fully loaded.
        Handler mainLooper = new Handler(getMainLooper());
        // Posting to the main looper queues startAdBanner behind work already pending, so the
        // banner setup runs after onResume returns.
        mainLooper.post(new Runnable() {
            public void run() {
                startAdBanner();
            }
        });
    }


    @Override
    protected void onPause() {
        // Stops ticks while paused. The next onResume builds a fresh timer starting from a newly
        // calculated slot.
        if(!saredPrefsHandler.isEmptyAdBanner() && Timer != null)
            Timer.cancel();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The list is refilled by getCurrentSlotBanner when the rotation restarts.
        if(!saredPrefsHandler.isEmptyAdBanner() && adBannerImageList != null)
            adBannerImageList.clear();
        super.onStop();
    }

    private void setOnClickListener(){
        // img_ad_mob was found in initGlobalVariable; the other views are looked up here, and
        // every click is routed to onClick.
        img_ad_mob.setOnClickListener(this);
        LinearLayout ll_back = (LinearLayout)findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);

        ImageView img_phone = (ImageView) findViewById(R.id.img_phone);
        img_phone.setOnClickListener(this);

        ImageView img_mail = (ImageView) findViewById(R.id.img_mail);
        img_mail.setOnClickListener(this);

        ImageView img_website = (ImageView) findViewById(R.id.img_website);
        img_website.setOnClickListener(this);

    }

    @Override
    public void onClick(View view){
        // The phone, mail and website handlers read values from the text views filled by
        // setExtraValue. The banner case reads the link stored in the image's tag.
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;

            case R.id.img_phone:
                onClickPhoneButton();
                break;

            case R.id.img_mail:
                onClickMailButton();
                break;

            case R.id.img_website:
                onClickWebSiteButton();
                break;
            case R.id.img_ad_mob:
                openBrowser();
                break;
        }
    }


    private void onClickPhoneButton() {
        // tv_tel holds the comma-joined list built in setExtraValue, for example "111,222".
        String phones = ((TextView) findViewById(R.id.tv_tel)).getText().toString().trim();
        System.out.println(" phones: "+phones);

        if(phones != null && !phones.equals("")) {

            // Without a comma the split gives one element, so a single number dials directly.
            // Several numbers open a picker whose choice comes back through onPickerResponce.
            String[] phonesArray = phones.split(",");

            // Opening and Showing A Dialog Box
            if (phonesArray.length > 1) {
                String DIALOG_TAG = StringPickerDialog.class.getSimpleName();
                Bundle b = new Bundle();
                b.putStringArray(getString(R.string.string_picker_dialog_values), phonesArray);
                b.putString(getString(R.string.string_picker_dialog_title), "Call Through");
                StringPickerDialog dialog = new StringPickerDialog();
                dialog.setArguments(b);
                dialog.show(getFragmentManager(), DIALOG_TAG);
            } else {
                onPickerResponce(phones);
            }
        }
    }

    private void onClickWebSiteButton() {
        // Opening and Sending to A Browser
        String website = ((TextView) findViewById(R.id.tv_website)).getText().toString();
        if (website != null && !website.equals("")) {
            String url1;
            if (!website.startsWith("http://") && !website.startsWith("https://"))
                url1 = "http://" + website;
            else
                url1 = website;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));
        }
    }

    private void onClickMailButton() {
        // Send Email
        String email = ((TextView) findViewById(R.id.tv_email)).getText().toString();
        if(email != null && !email.equals("")) {
            // Any exception from starting the chooser is caught and reported with a toast.
            try {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "There are no email clients installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs after facilities arrive. It shows the list through an adapter over
     * affiliatedFacilityList, or shows the no-records text when the presenter returned none.
     */
    private void setValue() {

        LinearLayout ll_basic_info = (LinearLayout) findViewById(R.id.ll_basic_info);
        ll_basic_info.setVisibility(View.VISIBLE);

        if (!affiliatedFacilityList.isEmpty()) {

            ListView listView = (ListView) findViewById(R.id.listView);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(new CustomArrayAdapterForAffilicatedFacility(AffiliatedDetailsActivity.this, affiliatedFacilityList));
        }else{
            TextView tv_no_records_found = (TextView) findViewById(R.id.tv_no_records_found);
            tv_no_records_found.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the contact rows from the club object and hides each row whose value is empty. For
     * phone, mail and website it also hides the matching action icon.
     */
    private void setExtraValue() {
        LinearLayout ll_basic_info = (LinearLayout) findViewById(R.id.ll_basic_info);
        ll_basic_info.setVisibility(View.VISIBLE);
        StringBuilder telephoneNo = new StringBuilder();
        // Joins up to three phone numbers, adding a comma only when text already precedes. For
        // example, tel1 empty, tel2 "111" and tel3 "222" give "111,222".
        telephoneNo.append((affiliatedClubInfo.getTel1().isEmpty()) ? "" : affiliatedClubInfo.getTel1());
        telephoneNo.append((affiliatedClubInfo.getTel2().isEmpty()) ? "" : (telephoneNo.length() > 0 ? "," : "")+affiliatedClubInfo.getTel2());
        telephoneNo.append((affiliatedClubInfo.getTel3().isEmpty()) ? "" : (telephoneNo.length() > 0 ? "," : "")+affiliatedClubInfo.getTel3());

        ((TextView) findViewById(R.id.tv_club_name)).setText(affiliatedClubInfo.getClubName());
        ((TextView) findViewById(R.id.tv_address)).setText(affiliatedClubInfo.getClubAddress());
        // An empty result means all three numbers were empty, so the phone row and its call icon
        // are hidden.
        if(!telephoneNo.toString().equals("")) {
            ((TextView) findViewById(R.id.tv_tel)).setText(telephoneNo.toString());
        }else{
            findViewById(R.id.ll_tel).setVisibility(View.GONE);
            findViewById(R.id.img_phone).setVisibility(View.GONE);
        }
        if(!affiliatedClubInfo.getFax().isEmpty()) {
            ((TextView) findViewById(R.id.tv_fax)).setText("" + affiliatedClubInfo.getFax());
        }else{
            // Fax has no action icon, so only its row is hidden.
            findViewById(R.id.ll_fax).setVisibility(View.GONE);
        }
        if(!affiliatedClubInfo.getEmail().isEmpty()) {
            ((TextView) findViewById(R.id.tv_email)).setText("" + affiliatedClubInfo.getEmail());
        }else{
            findViewById(R.id.ll_email).setVisibility(View.GONE);
            findViewById(R.id.img_mail).setVisibility(View.GONE);
        }
        if(!affiliatedClubInfo.getWebsite().isEmpty()) {
            ((TextView) findViewById(R.id.tv_website)).setText("" + affiliatedClubInfo.getWebsite());
        }else{
            findViewById(R.id.ll_website).setVisibility(View.GONE);
            findViewById(R.id.img_website).setVisibility(View.GONE);
        }
    }

    private void getAffiliatedClubsDetailsData(String clubId) {
        // The presenter replies through the view callbacks below: the data callback, loading,
        // error and token-expiry logout.
        affiliatedDetailsPresenter.onGetAffiliatedDetailsData(saredPrefsHandler.getToken(), clubId);
    }

    private void initGlobalVariable() {
        cxt = this;
        saredPrefsHandler = new SharedPrefsHandler(cxt);
        affiliatedFacilityList = new ArrayList<>();
        img_ad_mob = (ImageView) findViewById(R.id.img_ad_mob);
        progressDialog = new ProgressDialog(cxt);
        // Not cancelable, so the user cannot dismiss it by hand; it closes only when hideLoading
        // runs.
        progressDialog.setCancelable(false);
        adBannerMasterDAO = new BannerMasterTableDAO(cxt);
        adBannerChildDAO = new BannerChildTableDAO(cxt);

        // The presenter is given this activity as its view.
        affiliatedDetailsPresenter = new AffiliatedDetailsPresenter(this);
    }

    @Override
    public void onPickerResponce(String number) {
        // A plus sign is added when missing: "123" becomes "tel:+123", while "+123" stays
        // "tel:+123". ACTION_DIAL opens the dialer with the number without placing the call.
        if(number != null && !number.equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            if (number.startsWith("+")) {
                intent.setData(Uri.parse("tel:" + number));
            } else {
                intent.setData(Uri.parse("tel:" + "+" + number));
            }
            startActivity(intent);
        }
    }

    @Override
    public void onPopulateAffiliatedDetailsDataToView(boolean isSuccess, ArrayList<ClubInfo> affiliatedFacilities, String message) {
        // On failure the existing list and views are left as they are.
        if(isSuccess){
            if(affiliatedFacilityList == null)
                affiliatedFacilityList = new ArrayList<>();
            // Clearing before addAll makes a repeated callback replace the list rather than append
            // to it.
            affiliatedFacilityList.clear();
            affiliatedFacilityList.addAll(affiliatedFacilities);
            setValue();
        }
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
    public void onLogoutCozTokenExpire() {
        // The stored token is cleared before moving to login. The flags together with finish
        // remove this screen from the back stack.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(AffiliatedDetailsActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public Context context() {
        return this;
    }


    private void openBrowser() {
        // The tag holds the link of the banner image shown last, set in
        // setImageBannerInAdBannerView. A missing or empty tag means the click does nothing.
        String adLink = (String) img_ad_mob.getTag();
        if(adLink != null && !adLink.equals("")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(adLink));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    // --------------------------------
    // --------- AD Banner ------------
    // --------------------------------
    private void startAdBanner() {

        adBannerMasterDAO.open();
        // Each DAO use is wrapped in open and close calls.
        int adSlotNum = adBannerMasterDAO.countNoOfAdBanner();


        if(adSlotNum > 0) {
            // Records whether banners exist so that onPause and onStop know whether to touch the
            // timer and the image list.
            saredPrefsHandler.setIsEmptyAdBanner(false);
            findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);

            // Now check which slot should display now
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // The starting slot comes from the time of day, so any device starting at the same
            // moment picks the same slot.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        }else{
            saredPrefsHandler.setIsEmptyAdBanner(true);
            findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();

    }

    private void getCurrentSlotBanner() {

        // Wraps the slot index: with 3 slots, index 3, reached after showing index 2, restarts at
        // 0.
        if(adBannerSequenceNoList.size() <= currentAdSlotNo)
            currentAdSlotNo = 0;

        int displaySlotNo=0;
        try {
            displaySlotNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }catch(IndexOutOfBoundsException e){
            currentAdSlotNo = 0;
            displaySlotNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }

        // Moves to the next slot ahead of time, so the timer's onFinish can call this method again
        // without further state.
        currentAdSlotNo++;

        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(displaySlotNo);

        if(adBannerInfo != null) {

            // The count is turned into the last valid index; for example, 4 images give 3.
            totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();
            totalNumberOfAbBannerImage--;

            int displayFrequency = adBannerInfo.getDisplayFrequency();
            int animationDuration = adBannerInfo.getAnimationDuration();


            // For example, a display frequency of 10 gives 10*1000 + 1000 = 11000 ms for the whole
            // slot.
            int currentAdDurationTime = (displayFrequency)*1000 + 1000;// Millisecond

            // A stored value of 30 maps to a 10000 ms tick interval. Other values are taken as
            // seconds, so 5 gives 5000 ms.
            int animateAdImageDuration = (animationDuration == 30) ? 10000 : animationDuration*1000;


            // Loads this slot's images by its BRID and restarts the rotation at the first image.
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
            adBannerImageListPosition = 0;

            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            // The slot duration is the timer's total time and the image interval is its tick
            // interval, so roughly duration / interval images show per slot.
            setTimer(currentAdDurationTime, animateAdImageDuration);
        }else{
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /**
     * Returns the current 30-second segment of the day modulo the slot count. At 10:15:40, hours
     * give 36000 and minutes give 900, making 36900; 40 seconds is at least 30, so 30 is added,
     * giving 36930. Dividing by 30 gives segment 1231, and 1231 % 3 = 1, so with 3 slots it
     * returns index 1.
     */
    private int calculateCurrentSlot(int numOfAdSlotNo) {

        if(numOfAdSlotNo != 0){

            // Now Get Current Time
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            Date cal = new Date();
            String currentTime = dateFormat.format(cal);
            String[] timeArray = currentTime.split(":");

            // Whole minutes since midnight, expressed in seconds
            int hoursToSecond = Integer.valueOf(timeArray[0])*60*60;
            int minutesToSecond = Integer.valueOf(timeArray[1])*60;
            int secondToSecond = Integer.valueOf(timeArray[2]);

            // Seconds are not added as they are; they only decide which half of the minute the
            // time falls in.
            int timeToSecondFromMidNight = hoursToSecond + minutesToSecond;

            // Round the seconds to the current 30 second segment of the day
            timeToSecondFromMidNight = (secondToSecond >= 30) ? timeToSecondFromMidNight + 30 : timeToSecondFromMidNight;
            int timeSegmentNo = timeToSecondFromMidNight/30;

            // numOfAdSlotNo is the no. of Ad slot no. e.g. 1,2,3
            int timeSegmentRemainder = timeSegmentNo % numOfAdSlotNo;

            return timeSegmentRemainder;
        }else{

            return 0;
        }
    }

    /**
     * Each tick shows the current image, advances the position and plays an animation. onFinish
     * loads the next slot, which builds and starts another timer, forming a chain of timers.
     */
    private void setTimer(final int currentAdDurationTime, final int animateAdImageDuration) {


        Timer = new CountDownTimer(currentAdDurationTime, animateAdImageDuration) {
            // onTick method is called when every timer interval
            public void onTick(long millisUntilFinished) {

                try{
                    // A failing get, for example after onStop cleared the list, is caught so the
                    // tick still advances and animates.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The position runs from 0 up to the last index and then wraps; with a last index
                // of 2 the images show in the order 0, 1, 2, 0.
                if(adBannerImageListPosition > totalNumberOfAbBannerImage){
                    adBannerImageListPosition = 0;
                }else if(adBannerImageListPosition == totalNumberOfAbBannerImage){
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition++;
                }


                // Alternates between the two entry animations on successive ticks.
                if(countDownTimerFlag) {
                    animateRight(img_ad_mob);
                    countDownTimerFlag = false;
                }
                else
                {
                    animateLeft(img_ad_mob);
                    countDownTimerFlag = true;
                }
            }

            // onFinish method is called when timer finish.
            public void onFinish() {

                // Reset for Next Slot Advertise
                reSetAdBanner();
            }
        };
        // Start Timer.
        Timer.start();
    }

    private void animateLeft(ImageView img_ad_mob) {
        // Uses the app's own "up" animation, while animateRight uses the platform slide_in_left
        // animation.
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.up);
        img_ad_mob.startAnimation(animation);
    }

    private void animateRight(ImageView img_ad_mob) {
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        img_ad_mob.startAnimation(animation);
    }

    /**
     * currentAdSlotNo was already advanced when this slot loaded, so this call shows the following
     * slot, wrapping at the end.
     */
    private void reSetAdBanner() {
        // Reset for Next Slot Advertise
        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfoFile) {

        // When the image file is null, both the shown image and the click link stay as they were
        // for the previous image.
        if(adBannerInfoFile.getBRImageFile() != null) {
            ImageManipulation iMage = new ImageManipulation();
            BitmapDrawable d = null;


            // On Jelly Bean and later the bitmap is set as the view's background; on older
            // versions it is set as the image drawable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                d = new BitmapDrawable(getResources(), iMage.getBitmapImage(adBannerInfoFile.getBRImageFile()));
                img_ad_mob.setBackground(d);
            } else {
                d = new BitmapDrawable(getResources(), iMage.getBitmapImage(adBannerInfoFile.getBRImageFile()));
                img_ad_mob.setImageDrawable(d);
            }
            // Stores the link for openBrowser, keeping it matched to the image now shown.
            img_ad_mob.setTag(adBannerInfoFile.getLinkURL());
        }
    }
}
