/*
 * Shows the photos of one gallery folder in a two-column grid and rotates an ad banner strip from
 * locally stored banner data. The folder name and id come from the launching intent; the id and
 * the stored token go to the presenter. The presenter calls back
 * onPopulateGalleryDetailsDataToView to fill the adapter or show the empty message, and
 * onLogoutCozTokenExpire to drop the token and return to login. Each onResume picks a banner slot
 * from the time of day and runs a CountDownTimer that swaps slot images on each tick and loads the
 * next slot when it finishes. onPause cancels that timer and onStop clears the image list, but
 * only when banners exist.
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
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.MyApplication;
import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.lib.gallery.GalleryListAdapter;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.GalleryInfo;
import bd.com.cslsoft.ncl.presenter.GalleryDetailsPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.GalleryDetailsContractor;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GellaryDetailsActivity extends AppCompatActivity implements GalleryDetailsContractor.GalleryDetailsView{

    private static String TAG = GellaryDetailsActivity.class.getSimpleName();
    private GridView mView;
    private GalleryListAdapter listAdapter;
    private TextView tvGalleryFolderName;
    private ArrayList<GalleryInfo> galleryInfoList;
    private SharedPrefsHandler saredPrefsHandler;
    private ProgressDialog progressDialog;
    // SQL
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Sequence numbers of every banner slot, as returned by the master DAO; currentAdSlotNo
     * indexes into this list.
     */
    private List<Integer> adBannerSequenceNoList;
    private List<AdBannerInfo> adBannerImageList;    // AdSequenceNo Wise Image Fetch Related Variable
    /**
     * Holds the last valid index into adBannerImageList (image count minus one), which onTick uses
     * as its wrap point.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Index of the image the next onTick will draw; reset to 0 whenever a new slot is loaded.
     */
    private int adBannerImageListPosition;
    /**
     * Index of the slot getCurrentSlotBanner loads next; it is advanced right after the slot is
     * read, so each timer finish moves to the following slot.
     */
    private int currentAdSlotNo = 0;
    private boolean countDownTimerFlag = false;       // Animation Status Check for preventing continuous same animation effect

    private ImageView img_ad_mob;
    private GalleryDetailsContractor.GalleryDetailsPresenter mGalleryDetailsPresenter;
    /**
     * Replaced each time a slot starts; onPause cancels whichever timer is current.
     */
    private CountDownTimer Timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gellary_details);
        initGlobalVariable();
        setOnClickListener();
        // Without this extra nothing is requested, and the grid and folder title stay empty; a
        // missing folder_id falls back to 0.
        if(getIntent().hasExtra("folder_name")){
            String folderName = getIntent().getStringExtra("folder_name");
            int folderId = getIntent().getIntExtra("folder_id",0);
            tvGalleryFolderName.setText(folderName+"");
            getGellaryDetailsData(folderId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper starts the banner in a later message, after the rest of the
        // resume work has run.
        new Handler(getMainLooper()).post(() -> startAdBanner());
    }

    @Override
    protected void onPause() {
        // startAdBanner writes this flag; when no banners exist, no timer was started on this
        // resume.
        if(!saredPrefsHandler.isEmptyAdBanner())
        {
            if(Timer!=null)
                Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if(!saredPrefsHandler.isEmptyAdBanner())
        {
            if(adBannerImageList!=null)
                adBannerImageList.clear();
        }
        super.onStop();
    }

    @Override
    public Context context() {
        return this;
    }

    private void setOnClickListener(){
        img_ad_mob.setOnClickListener(onClickListener);
        LinearLayout llBack = (LinearLayout)findViewById(R.id.ll_back);
        llBack.setOnClickListener(onClickListener);
        mView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Log.e(TAG, "position " + position);

                // Before data arrives the list is empty and taps do nothing; otherwise the whole
                // list and the tapped position go to SingleViewActivity so it can open on that
                // photo.
                if(galleryInfoList!= null && !galleryInfoList.isEmpty()){
                    Intent intent = new Intent(getApplicationContext(), SingleViewActivity.class);
                    intent.putExtra("data", galleryInfoList);
                    intent.putExtra("cur_position", position);
                    intent.putExtra("folder_name", tvGalleryFolderName.getText().toString());

                    startActivity(intent);
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.ll_back:
                    onBackPressed();
                    break;

                case R.id.img_ad_mob:
                    openBrowser();
                    break;
            }
        }
    };

    private void getGellaryDetailsData(int galleryId) {
        mGalleryDetailsPresenter.getGalleryDetailsData(saredPrefsHandler.getToken(), galleryId);
    }

    private void initGlobalVariable(){
        saredPrefsHandler = new SharedPrefsHandler(this);
        galleryInfoList = new ArrayList<>();
        img_ad_mob = (ImageView)findViewById(R.id.img_ad_mob);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // SQL
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

        tvGalleryFolderName = (TextView)findViewById(R.id.tv_gallery_folder);
        mView = (GridView) findViewById(R.id.grid_view);
        listAdapter = new GalleryListAdapter(this);
        mView.setAdapter(listAdapter);
        // The first visible position is read before the column setup and restored afterwards, so
        // the setup does not move the scroll position.
        int columnIndex = mView.getFirstVisiblePosition();
        mView.setNumColumns(2);
        // The screen width minus three gaps of MyApplication.dp(4), split in two: if displaySize.x
        // is 1080 and dp(4) returns 12, each column is (1080 - 36) / 2 = 522 px.
        int w = (MyApplication.displaySize.x - MyApplication.dp(4) * 3) / 2;
        mView.setColumnWidth(w);
        listAdapter.setItemWidth(w);
        listAdapter.notifyDataSetChanged();
        mView.setSelection(columnIndex);

        mGalleryDetailsPresenter = new GalleryDetailsPresenter(this);
    }

    protected void onLogOut() {
        // The token is cleared before login opens; CLEAR_TOP drops activities above an existing
        // LoginActivity, and finish closes this screen.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPopulateGalleryDetailsDataToView(boolean status, ArrayList<GalleryInfo> listData, String responseMessage) {

        if (status) {
            // A new list is built from listData, so the adapter and the grid taps share this
            // activity's own list.
            galleryInfoList = new ArrayList<>(listData);
            listAdapter.setPhotos(galleryInfoList);
            listAdapter.notifyDataSetChanged();

            mView.setVisibility(View.VISIBLE);
            TextView textView = (TextView)findViewById(R.id.tv_no_records_found);
            textView.setVisibility(View.GONE);

        } else {
            // INVISIBLE keeps the grid's layout space while the no-records text takes its place.
            mView.setVisibility(View.INVISIBLE);
            TextView textView = (TextView)findViewById(R.id.tv_no_records_found);
            textView.setVisibility(View.VISIBLE);

            showErrorMessage(responseMessage);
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
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    private void openBrowser() {
        // The tag holds the link of the last banner image drawn; a null or empty tag means the tap
        // does nothing.
        String url = (String) img_ad_mob.getTag();
        if (url != null && !url.equals("")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                // With no app able to open the link, the failure is only logged.
                Log.e(TAG, "No activity to open banner link", e);
            }
        }
    }

    /**SQL**/
    private void startAdBanner()
    {
        adBannerMasterDAO.open();
        // With at least one banner row, the strip is shown and the flag is set false; otherwise
        // the strip is hidden and the flag set true, so onPause and onStop skip their banner work.
        int adDataCount = adBannerMasterDAO.countNoOfAdBanner();
        if(adDataCount>0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout llAd = (LinearLayout)findViewById(R.id.ll_ad_mob);
            llAd.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();

            // AdBanner Image Show Handler
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        }
        else
        {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout llAd = (LinearLayout)findViewById(R.id.ll_ad_mob);
            llAd.setVisibility(View.GONE);
        }
        // The master DAO is closed here, and getCurrentSlotBanner opens and closes its own
        // connections.
        adBannerMasterDAO.close();
    }

    /**
     * AdBanner Slot Handler
     */
    private void getCurrentSlotBanner()
    {

        // Wraps the slot index back to 0 once it passes the end: with 3 slots, index 2 is used,
        // the counter becomes 3, and the next call starts again at 0.
        if(adBannerSequenceNoList.size()<=currentAdSlotNo)
            currentAdSlotNo=0;
        int currentAdSequenceNo;
        try {
            currentAdSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            // A failed lookup also restarts at the first slot.
            currentAdSlotNo=0;
            currentAdSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        currentAdSlotNo++;
        // Slot Sequence Image Catch
        adBannerMasterDAO.open(); adBannerChildDAO.open();
        int totalSecondsTime, miliSecondsInterval;
        AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentAdSequenceNo);
        if(adBannerInfo!=null) {
            totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();
            // After subtracting one this is the last index: 4 images give 3.
            totalNumberOfAbBannerImage -=1;
            int displayFrequency = adBannerInfo.getDisplayFrequency();
            int animationDuration = adBannerInfo.getAnimationDuration();
            // The timer runs displayFrequency seconds plus one more: a displayFrequency of 20
            // gives 21000 ms.
            totalSecondsTime = displayFrequency * 1000;
            totalSecondsTime = totalSecondsTime + 1000;
            // An animationDuration of 30 is replaced by 10, so that slot ticks every 10000 ms
            // instead of 30000 ms.
            if (animationDuration == 30)
                animationDuration = 10;
            miliSecondsInterval = animationDuration * 1000;
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
            adBannerImageListPosition = 0;
            // The DAOs are closed before the timer starts, because the ticks only read the
            // in-memory adBannerImageList.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(totalSecondsTime, miliSecondsInterval);
        }
        else
        {   adBannerMasterDAO.close(); adBannerChildDAO.close(); }
    }

    /**
     * The day is split into 30-second windows, and the window number modulo the slot count picks
     * the slot. At 10:15:45, for example, 36000 + 900 + 30 = 36930 seconds gives window 1231, and
     * with 3 slots 1231 % 3 = 1. A count of 0 returns 0.
     */
    private int calculateCurrentSlot(int currentSlotCount)
    {
        if(currentSlotCount!=0) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String currentTime = sdf.format(new Date());
            String[] arr = currentTime.split(":");
            int second = Integer.valueOf(arr[0]) * 60 * 60 +
                    Integer.valueOf(arr[1]) * 60 + (Integer.valueOf(arr[2]) >= 30 ? 30 : 0);
            return (second / 30) % currentSlotCount;
        }
        else return 0;
    }

    /**
     * Run Time Periodic Image Show
     * @param DRtime
     * Total run time of the timer in milliseconds
     * @param atvl
     * Milliseconds between onTick calls
     */
    private void setTimer(int DRtime, int atvl)
    {
        // CountDownTimer delivers onTick and onFinish on the thread that created it, here the main
        // thread, so the callbacks can touch views directly.
        Timer = new CountDownTimer(DRtime, atvl)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // A failed lookup, for example when the list is empty or was cleared in onStop, is
                // printed and the tick still advances the index and runs the animation.
                try {
                    AdBannerInfo AdInfo = adBannerImageList.get(adBannerImageListPosition);
                    setImageBannerInAdBannerView(AdInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Steps to the next image and wraps to 0 at or past the last index: with a last
                // index of 3 the order is 0, 1, 2, 3, 0.
                if(adBannerImageListPosition>totalNumberOfAbBannerImage)
                    adBannerImageListPosition =0;
                else if(adBannerImageListPosition ==totalNumberOfAbBannerImage)
                    adBannerImageListPosition =0;
                else
                    adBannerImageListPosition++;

                // The first tick runs animateLeft, and after that the two animations alternate.
                if(countDownTimerFlag)
                {
                    animateRight(img_ad_mob);
                    countDownTimerFlag=false;
                }
                else
                {
                    animateLeft(img_ad_mob);
                    countDownTimerFlag=true;
                }
            }
            @Override
            public void onFinish()
            {
                // Loading the next slot builds and starts a fresh timer, so banners keep cycling
                // until onPause cancels the current one.
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void animateLeft(ImageView img)
    {
        img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.up));
    }

    private void animateRight(ImageView img)
    {
        img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left));
    }

    private void reSetAdBanner()
    {
        getCurrentSlotBanner();
    }

    // Image View Filler
    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo)
    {
        // Entries with no image file are skipped, leaving the previous image and its link tag in
        // place.
        if(adBannerInfo.getBRImageFile()!=null)
        {
            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable bd = new BitmapDrawable(getResources(), imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile()));
            // View.setBackground exists only from API 16, so older devices use
            // setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT < 16) {
                img_ad_mob.setBackgroundDrawable(bd);
            } else {
                img_ad_mob.setBackground(bd);
            }
            // openBrowser reads this tag when the banner is tapped.
            img_ad_mob.setTag(adBannerInfo.getLinkURL());
        }
    }

}
