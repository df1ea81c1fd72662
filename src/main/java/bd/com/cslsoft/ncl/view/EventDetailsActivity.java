/*
 * Shows one event's details passed in through the launching Intent and runs a rotating ad banner
 * at the bottom of the screen. onCreate fills the text rows and sponsor grid, pops up the poster
 * slider dialog when online, and marks the event read in the database on a worker thread. Each
 * onResume picks a banner slot from the wall clock, loads that slot's images from the banner
 * tables and drives them with a CountDownTimer whose finish loads the next slot. onPause cancels
 * that timer, and onStop clears the loaded image list.
 */
package bd.com.cslsoft.ncl.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.EventsPagerAdapter;
import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.db.dao.EventInfoTableDAO;
import bd.com.cslsoft.ncl.db.dao.EventInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.ReadUnreadEventTblDao;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.utility.BadgeView;
import bd.com.cslsoft.ncl.utility.Connection;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.imageupload.FileCache;
import bd.com.cslsoft.ncl.utility.imageupload.ImageLoadAdapterForSponsor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EventDetailsActivity extends AppCompatActivity implements View.OnClickListener, ImageLoadAdapterForSponsor.OnItemClickResponce{

    private static String TAG = EventDetailsActivity.class.getName();

    /**
     * Deserialized from the Intent extra in onCreate; every detail, poster and read-flag method
     * reads it, so they assume onCreate found a non-null object.
     */
    private EventInfo eventObject;
    private ImageView img_ad_mob;
    private boolean hasCachedEvent;

    private ViewPager mPager;
    private LinearLayout mDotsLayout;
    private EventsPagerAdapter eventsPagerAdapter;
    private ImageView[] mdotsImages;

    private ImageManipulation imageManupulation;
    private FileCache fileCache;

    /**
     * Child images of the slot now playing; replaced on every slot load and cleared in onStop.
     */
    private List<AdBannerInfo> adBannerImageList;
    private List<Integer> adBannerSequenceNoList;
    /**
     * Index into adBannerSequenceNoList of the next slot to load; getCurrentSlotBanner advances it
     * after each load and wraps it back to 0.
     */
    private int currentAdSlotNo = 0;
    /**
     * Index of the image the next timer tick shows; it cycles from 0 up to
     * totalNumberOfAbBannerImage.
     */
    private int adBannerImageListPosition;
    /**
     * Holds the last valid image index (image count minus one), not the count itself.
     */
    private int totalNumberOfAbBannerImage;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;

    /**
     * Kept as a field so onPause can cancel the running countdown.
     */
    private CountDownTimer Timer;
    /**
     * Flips on every tick so banner images enter with alternating animations.
     */
    private boolean countDownTimerFlag = false;
    private SharedPrefsHandler saredPrefsHandler ;
    private Context cxt;
    /**
     * Kept as a field so the cross badge, created before the dialog exists, can dismiss it later.
     */
    private AlertDialog posterDialog;

    private ProgressDialog       progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);

        // Must run before setOnClickListener, which uses the img_ad_mob view found here.
        initGlobalVariable();
        setOnClickListener();

        if(getIntent().hasExtra(ExtraKey.EVENT_OBJ_KEY)){

            eventObject = (EventInfo) getIntent().getSerializableExtra(ExtraKey.EVENT_OBJ_KEY);
            if(eventObject!=null) {

                // Fills the views and, when online, opens the poster dialog right away.
                setEventValue();

                updateEventReadFlag();

            }
        }else{
            System.out.println("DOES NOT Has EVENT OBJECT Extra! Event Obj:");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting to the main looper runs startAdBanner after onResume returns, on the UI thread
        // that the banner views require.
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                startAdBanner();
            }
        });
    }

    @Override
    protected void onPause() {
        if (Timer != null)
            Timer.cancel();
        super.onPause();
    }

    @Override
    protected void onStop() {

        if (adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();

    }



    private void checkPermission(int requestCode){
        if (requestCode == 1111) {

            int writePermission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);//check write
            int readPermission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);//check read
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (writePermission == PackageManager.PERMISSION_GRANTED
                        && readPermission == PackageManager.PERMISSION_GRANTED) {
                    // we already have all permissions
                    showPoster(eventObject.getPosterInfoList());
                } else {
                    // Asking for other permissions
                    String[] permissions = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    };
                    requestPermissions(permissions, 1111);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Result of the 1111 storage request: if the first permission is granted the poster dialog
        // opens, otherwise a toast is shown.
        switch (requestCode) {
            case 1111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted, show the posters
                   showPoster(eventObject.getPosterInfoList());
                } else {
                    Toast.makeText(cxt, "Show Banner Image Denied", Toast.LENGTH_SHORT).show();

                }
                break;
            default:

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Runs on a new thread so the Room-style database writes stay off the UI thread.
     */
    private void updateEventReadFlag(){
        new Thread(() -> {
            Log.d(TAG, "Readable Status " + eventObject.getEventID() + ", " + eventObject.isReadEvent());
            AppDatabase appDatabase = AppDatabase.getDatabase(cxt);
            ReadUnreadEventTblDao unreadEventTblDao = appDatabase.readUnreadEventTblDao();
            EventInfoTblDao eventInfoTblDao = appDatabase.eventInfoTblDao();
            UserEntityDataMapper mapper = new UserEntityDataMapper();
            // The flag is set on the shared object before mapping, so both table rows written
            // below carry the read state.
            eventObject.setReadEvent(true);

            unreadEventTblDao.update(mapper.transferReadUnreadEventData(eventObject));
            eventInfoTblDao.update(mapper.transfer(eventObject));
        }).start();
    }

    private void setEventData(){

        AsyncTask<Void, Void, String> eventDataGetTask = new AsyncTask<Void, Void, String>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                progressDialog.setMessage("Please wait...");
                progressDialog.show();

            }

            @Override
            protected String doInBackground(Void... voids) {

                EventInfoTableDAO dao = new EventInfoTableDAO(cxt);
                dao.open();

                hasCachedEvent = dao.hasEventByID(eventObject.getEventID());

                if(hasCachedEvent){

                    eventObject.setPosterInfoList(dao.getPostersByEventID(eventObject.getEventID()));
                    eventObject.setSponsorInfoList(dao.getSponsorsByEventID(eventObject.getEventID()));
                }

                eventObject.setCachedEvent(hasCachedEvent);
                dao.close();

                return null;
            }

            @Override
            protected void onPostExecute(String s) {

                progressDialog.dismiss();

                setEventValue();
            }
        };

        eventDataGetTask.execute();
    }

    /**
     * Posters are shown only when a connection is up, because the pager content depends on it;
     * offline the user gets a toast instead.
     */
    private void viewPoster(){

        if(Connection.isConnectingToInternet(cxt)){

            showPoster(eventObject.getPosterInfoList());

        }else {

            Toast.makeText(cxt, " Enable Internnet Connection to show Poster ", Toast.LENGTH_LONG).show();
        }
    }

    private void setEventValue(){
        viewPoster();

        TextView tv_event_name = (TextView) findViewById(R.id.tv_event_name);
        tv_event_name.setText(eventObject.getEventType() );

        TextView tv_event_details = (TextView) findViewById(R.id.tv_event_details);
        tv_event_details.setText(eventObject.getDetails() );

        // An empty date hides the whole date row.
        if (eventObject.getEventDate().equals("")) {
            TableRow tr_date = (TableRow) findViewById(R.id.tr_date);
            tr_date.setVisibility(View.GONE);
        } else{
            TextView tv_date = (TextView) findViewById(R.id.tv_date);
            tv_date.setText(eventObject.getEventDate() );
        }

        // The time check reuses the same date row, so an empty time also hides it. With no end
        // date the text is "weekday time , date"; with an end date it adds " to " and the same
        // three parts built from the end date and end time.
        if (eventObject.getEventTime().equals("")) {
            TableRow tr_date = (TableRow) findViewById(R.id.tr_date);
            tr_date.setVisibility(View.GONE);
        } else if(eventObject.getEventEndDate() == null || eventObject.getEventEndDate().isEmpty()){

            TextView tv_date = (TextView) findViewById(R.id.tv_date);
            tv_date.setText(DateUtilities.getWeekDay(eventObject.getEventDate()) + " " + DateUtilities.getDFhhmma(eventObject.getEventTime()) + " , " +DateUtilities.getDFddMMMyyy(eventObject.getEventDate()) );

        }else{
            TextView tv_date = (TextView) findViewById(R.id.tv_date);
            tv_date.setText(DateUtilities.getWeekDay(eventObject.getEventDate()) + " " + DateUtilities.getDFhhmma(eventObject.getEventTime()) + " , " +DateUtilities.getDFddMMMyyy(eventObject.getEventDate()) +" to " +DateUtilities.getWeekDay(eventObject.getEventEndDate()) + " " + DateUtilities.getDFhhmma(eventObject.getEventEndTime()) + " , " +DateUtilities.getDFddMMMyyy(eventObject.getEventEndDate()));
        }

        // An empty location hides the location row.
        if (eventObject.getEventLocation().equals("")){
            TableRow tr_location = (TableRow) findViewById(R.id.tr_location);
            tr_location.setVisibility(View.GONE);
        }else{
            TextView tv_location = (TextView) findViewById(R.id.tv_location);
            tv_location.setText(eventObject.getEventLocation() );
        }

        // The sponsor grid and its title stay hidden unless there is at least one sponsor.
        if(eventObject.getSponsorInfoList()!=null && !eventObject.getSponsorInfoList().isEmpty()){

            ImageLoadAdapterForSponsor adapterForSponsor  = new ImageLoadAdapterForSponsor(this, eventObject.getSponsorInfoList());

            GridView gridView = (GridView) findViewById(R.id.gv_sponsor_icons);
            gridView.setVisibility(View.VISIBLE);

            TextView tv_sponsor_title = (TextView) findViewById(R.id.tv_sponsor_title);
            tv_sponsor_title.setVisibility(View.VISIBLE);

            gridView.setAdapter(adapterForSponsor);
        }
    }

    /**
     * Builds a dialog around a ViewPager of poster items with a dot indicator and a cross badge
     * that closes it. An empty or null list only shows a toast, and any exception while building
     * the dialog is printed rather than thrown.
     */
    private void showPoster(final List<EventInfo> posterEventObjList){

        if(posterEventObjList != null && !posterEventObjList.isEmpty()){

            try{

                View alertLayout = View.inflate(cxt, R.layout.event_details_slider, null);

                mPager = (ViewPager) alertLayout.findViewById(R.id.viewpager);
                mDotsLayout = (LinearLayout) alertLayout.findViewById(R.id.dotLayout);

                eventsPagerAdapter = new EventsPagerAdapter(posterEventObjList, this);
                mPager.setAdapter(eventsPagerAdapter);
                // Draws the first dot as active before any page change fires.
                createDots(0, posterEventObjList);

                mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        Log.i("viewpager", "" + position % posterEventObjList.size());
                        // The dots are rebuilt on every page change so that only the selected
                        // page's dot is active.
                        createDots(position, posterEventObjList);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // The badge is attached to the pager view and gives the close control on top of
                // the slider.
                BadgeView vwPagerBadge = new BadgeView(cxt, alertLayout.findViewById(R.id.viewpager));

                // set a cross icon
                vwPagerBadge.setBackgroundResource(R.drawable.cross);
                vwPagerBadge.show();

                vwPagerBadge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (posterDialog != null) {

                            posterDialog.dismiss();
                        }
                    }
                });

                AlertDialog.Builder alert = new AlertDialog.Builder(cxt);
                alert.setView(alertLayout);
                posterDialog = alert.create();
                posterDialog.setCancelable(true);
                posterDialog.setCanceledOnTouchOutside(true);
                posterDialog.show();

            }catch (Exception e){

                e.printStackTrace();
            }

        }else{

            Toast.makeText(cxt," No Poster Data ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the indicator from scratch with one dot per poster, using the active drawable only
     * at current_position. For example, with 3 posters and position 1 the dots are default,
     * active, default. Each dot gets 4 px of left and right margin.
     */
    private void  createDots(int current_position, List<EventInfo> posterEventObjList) {

        // Clearing first keeps the dot count equal to the poster count after repeated page
        // changes.
        if (mDotsLayout != null)
            mDotsLayout.removeAllViews();

        mdotsImages = new ImageView[posterEventObjList.size()];

        for (int i = 0; i < posterEventObjList.size(); i++) {
            mdotsImages[i] = new ImageView(this);

            if (i == current_position) {
                mdotsImages[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dots));
            }

            else {
                mdotsImages[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dots));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(4, 0, 4, 0);

            mDotsLayout.addView(mdotsImages[i], params);
        }
    }

    private void setOnClickListener(){

        img_ad_mob.setOnClickListener(this);
        LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        TextView tv_view_poster = (TextView) findViewById(R.id.tv_view_poster);
        tv_view_poster.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Routes the banner tap to the browser, the back row to normal back handling and the
        // poster link to the online poster check.
        switch (view.getId()){

            // to get ad banner image click
            case R.id.img_ad_mob:
                openBrowser();
                break;

            case R.id.ll_back:
                this.onBackPressed();
                break;

            case R.id.tv_view_poster:
                viewPoster();
                break;
        }
    }

    @Override
    public void onClickResponce(int position) {

    }

    private void initGlobalVariable() {

        this.cxt = this;

        saredPrefsHandler = new SharedPrefsHandler(cxt);
        fileCache = new FileCache(cxt);

        img_ad_mob = (ImageView) findViewById(R.id.img_ad_mob);

        adBannerMasterDAO = new BannerMasterTableDAO(cxt);
        adBannerChildDAO = new BannerChildTableDAO(cxt);
        imageManupulation = new ImageManipulation();

        progressDialog = new ProgressDialog(cxt);
        progressDialog.setCancelable(false);
    }

    /**
     * The link comes from the view's tag, which setImageBannerInAdBannerView fills with the shown
     * image's URL. A null or empty tag does nothing, and when no app can handle the link the
     * exception is printed.
     */
    private void openBrowser() {
        String adLink = (String) img_ad_mob.getTag();
        if (adLink != null && !adLink.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(adLink));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Chooses whether the banner area is shown and records that choice in shared preferences. When
     * banners exist it loads the slot sequence numbers, picks the slot matching the current
     * half-minute and starts it.
     */
    private void startAdBanner() {

            // Open Database
            adBannerMasterDAO.open();

            if (adBannerMasterDAO.countNoOfAdBanner() > 0) {

                saredPrefsHandler.setIsEmptyAdBanner(false);

                LinearLayout ll_ad_mob = (LinearLayout) findViewById(R.id.ll_ad_mob);
                ll_ad_mob.setVisibility(View.VISIBLE);
                adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();

                int listSize = adBannerSequenceNoList.size();

                // The slot comes from the clock rather than starting at 0, so each resume resumes
                // the rotation at the slot matching the time of day.
                currentAdSlotNo = calculateCurrentSlot(listSize);

                getCurrentSlotBanner();

            } else {
                saredPrefsHandler.setIsEmptyAdBanner(true);
                LinearLayout ll_ad_mob = (LinearLayout) findViewById(R.id.ll_ad_mob);
                ll_ad_mob.setVisibility(View.GONE);
            }

        // Close Database
        adBannerMasterDAO.close();
    }

    /**
     * Loads the banner for currentAdSlotNo, then advances the slot for the next call, so each
     * timer finish moves to the next slot and wraps around at the end. Both DAOs are opened here
     * and closed on either branch before the timer starts.
     */
    private void getCurrentSlotBanner(){

        // Adapter Item list is shorter then current slot No then set Current slot no '0'
        if(adBannerSequenceNoList.size() <= currentAdSlotNo)
            currentAdSlotNo = 0;

        int sequenceNumber = 0;

        try {
            // The catch gives a second wrap-to-zero if the list changed size since the check
            // above.
            sequenceNumber = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            sequenceNumber = adBannerSequenceNoList.get(currentAdSlotNo);
        }

        currentAdSlotNo++;

        adBannerMasterDAO.open();
        adBannerChildDAO.open();

        AdBannerInfo adBannerMasterData = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequenceNumber);

        if (adBannerMasterData != null) {

            // After subtracting one this holds the last index. For example, 3 images give 2, so
            // the tick cycle runs 0, 1, 2, 0.
            totalNumberOfAbBannerImage = adBannerMasterData.getTotalNumberOfImages();
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;
            int frequencyInSec = adBannerMasterData.getDisplayFrequency();
            int animationTimeInSec  = adBannerMasterData.getAnimationDuration();

            // The whole slot runs one second longer than its display frequency: a frequency of 10
            // s gives an 11000 ms countdown.
            int totalFrequencyTime = (frequencyInSec * 1000) + 1000;
            int totalAnimationTime = 0;
            // The tick interval is the animation duration in milliseconds, except that a stored 30
            // becomes 10000 ms. For example, an animation of 5 gives a tick every 5000 ms.
            if(animationTimeInSec == 30)
                totalAnimationTime =  10000;
            else
                totalAnimationTime =  animationTimeInSec * 1000;

            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerMasterData.getBRID());


            // Each new slot starts from its first image.
            adBannerImageListPosition = 0;


            // Close Database
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(totalFrequencyTime,totalAnimationTime);

        } else {

            // Close Database
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /**
     * Counts the 30-second intervals since local midnight and takes that count modulo the number
     * of slots, so the slot depends only on the time of day. For example, at 10:15:40 with 4
     * slots: 615 minutes give 36900 s, plus 30 because the seconds are 30 or more gives 36930,
     * divided by 30 gives 1231, and 1231 % 4 = 3. An empty list returns 0.
     */
    private int calculateCurrentSlot(int listSize){
        int currentSlotNo = 0;

        if (listSize != 0) {


            // HH is the 24-hour field, so the hour runs 0 to 23 and the count covers the whole
            // day.
            String timeStamp = new SimpleDateFormat("HH:mm:ss").format(new Date());

            String[] arySplitTime = timeStamp.split(":");

            int hour = Integer.valueOf(arySplitTime[0]);
            int min = Integer.valueOf(arySplitTime[1]);
            int sec = Integer.valueOf(arySplitTime[2]);

            int timUnotInMinutes = (hour * 60) + min;
            int timUnotInSec = timUnotInMinutes * 60;

            if (sec >= 30) {
                timUnotInSec = timUnotInSec + 30;
            }
            int calcCurrSlo = timUnotInSec / (30);
            currentSlotNo = calcCurrSlo % listSize;
        }
        return currentSlotNo;
    }

    /**
     * The countdown lasts the slot's total time, and each tick shows one image. When it finishes
     * it loads the next slot, which starts a new timer, so the banner rotates until onPause
     * cancels it.
     */
    private void setTimer(int totalFrequencyTime, int totalAnimationTime) {

        Timer = new CountDownTimer(totalFrequencyTime, totalAnimationTime) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Failures in get or in decoding, such as after onStop cleared the list, are
                // printed so that a single bad tick does not stop the timer.
                try {
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Resets to 0 at or past the last index and otherwise steps forward one.
                if(adBannerImageListPosition > totalNumberOfAbBannerImage)
                    adBannerImageListPosition =0;
                else if(adBannerImageListPosition ==totalNumberOfAbBannerImage)
                    adBannerImageListPosition =0;
                else
                    adBannerImageListPosition = adBannerImageListPosition + 1;


                // Alternates the two entry animations, starting with animateLeft because the flag
                // begins false.
                if (countDownTimerFlag == true) {
                    animateRight(img_ad_mob);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(img_ad_mob);
                    countDownTimerFlag = true;
                }
            }

            @Override
            public void onFinish() {
                // Loading the next slot here keeps the rotation going and replaces the Timer field
                // with a new countdown.
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void animateLeft(ImageView toImage) {

        Animation slide = null;

        // Uses the app's own "up" animation even though the method is named left.
        slide = AnimationUtils.loadAnimation(getBaseContext(), R.anim.up);
        toImage.startAnimation(slide);
    }

    //move the image left to right
    private void animateRight(ImageView toImage) {
        Animation slide = null;

        slide = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        toImage.startAnimation(slide);
    }


    private void reSetAdBanner() {

        getCurrentSlotBanner();

    }

    /**
     * Decodes the stored image file into a bitmap and sets it as the banner background, using the
     * older setBackgroundDrawable below API 16. It also stores the image's link in the view tag
     * for openBrowser. When the image file is null the view and its tag keep the previous image's
     * values.
     */
    private void setImageBannerInAdBannerView(AdBannerInfo imageInfo) {

        if (imageInfo.getBRImageFile() != null) {
            ImageManipulation imgmanup = new ImageManipulation();
            Bitmap b = imgmanup.getBitmapImage(imageInfo.getBRImageFile());
            Drawable bitmapDrawable = new BitmapDrawable(getResources(), b);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                img_ad_mob.setBackgroundDrawable(bitmapDrawable);
            } else {
                img_ad_mob.setBackground(bitmapDrawable);
            }
            img_ad_mob.setTag(imageInfo.getLinkURL());
        }
    }

}
