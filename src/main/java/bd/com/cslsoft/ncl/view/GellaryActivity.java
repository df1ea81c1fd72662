/*
 * Shows a list of gallery folders fetched through a presenter and rotates advertising banners read
 * from local banner tables beneath it. onCreate binds views, builds the adapter, presenter and
 * DAOs, then asks the presenter for data using the stored token; the presenter answers through
 * onPopulateGalleryDataToView, loading callbacks or the token-expiry logout. Each onResume picks a
 * banner slot from the time of day, loads that slot's images and runs a CountDownTimer that cycles
 * them; when the timer finishes the next slot is loaded, so the chain continues until onPause
 * cancels it.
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
import android.support.annotation.Nullable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.GalleryItemAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.GalleryInfo;
import bd.com.cslsoft.ncl.presenter.GalleryPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.GalleryContractor;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GellaryActivity extends AppCompatActivity implements GalleryContractor.GalleryView, GalleryItemAdapter.OnGalleryItemClickListener {
    private static String TAG = GellaryActivity.class.getName();
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult forwards it to
     * runFunctionality, which ignores it.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_records_found)
    TextView tvNoRecordFounds;


    private GalleryItemAdapter mGalleryItemAdapter;
    private ProgressDialog progressDialog;
    private SharedPrefsHandler saredPrefsHandler;
    /**
     * Mirrors the adapter's data so that a clicked position can be mapped back to a GalleryInfo.
     */
    private List<GalleryInfo> mGalleryInfoList;
    private GalleryContractor.GalleryPresenter mGalleryPresenter;
//ad banner variable
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.ll_ad_mob)
    LinearLayout llAdBanner;
    @BindView(R.id.img_ad_mob)
    ImageView imgAdBanner;
    /**
     * Sequence numbers of all master banners; an index into this list is a slot.
     */
    private List<Integer> adBannerSequenceNoList;
    private List<AdBannerInfo> adBannerImageList;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    private CountDownTimer Timer;
    //animation
    private boolean countDownTimerFlag=false;
    private int adBannerImageListPosition;
    /**
     * Holds the last valid image index (image count minus one), not the count, and is the wrap
     * point in onTick.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Index of the next slot to show; getCurrentSlotBanner advances it after each use and wraps it
     * to zero past the end.
     */
    private int currentAdSlotNo=0;
    private ImageView img_ad_mob;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gellary);
        ButterKnife.bind(this);
        initGlobalVariable();
        getGellaryListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers loading the banner until after onResume has returned, on the main thread.
        new Handler(getMainLooper()).post(()->{startAdBanner();});
    }

    @Override
    protected void onPause() {
        // The flag is written by startAdBanner; when no banners existed no timer was started
        // there.
        if (!saredPrefsHandler.isEmptyAdBanner()) {
            if (Timer != null) {
                Timer.cancel();
            }
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (!saredPrefsHandler.isEmptyAdBanner() && adBannerImageList != null) {
            // Drops the loaded images; the next onResume reloads them from the tables.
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

    private void getGellaryListData() {
        // The presenter replies asynchronously through onPopulateGalleryDataToView or
        // onLogoutCozTokenExpire.
        mGalleryPresenter.onGetGalleryData(saredPrefsHandler.getToken());
    }

    private void initGlobalVariable() {
        saredPrefsHandler = new SharedPrefsHandler(this);
        mGalleryInfoList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);
        mGalleryInfoList = new ArrayList<>();
        mGalleryItemAdapter = new GalleryItemAdapter(this);
        // The DAOs are opened and closed around each use rather than held open here.
        mGalleryPresenter = new GalleryPresenter(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mGalleryItemAdapter);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    protected void onLogOut() {
        // Clearing the token makes the next login start fresh; CLEAR_TOP with NEW_TASK removes
        // activities above the login screen before this one finishes.
        saredPrefsHandler.setToken(null);
        Intent playIntent = new Intent(this, LoginActivity.class);
        playIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(playIntent);
        finish();
    }

    @Override
    public void onGalleyItemClick(int position) {
        Log.e(TAG, "position " + position);
        // The position comes from the adapter, whose data is the same list set in
        // onPopulateGalleryDataToView.
        GalleryInfo mGalleryInfo = mGalleryInfoList.get(position);
        Intent inan = new Intent(this, GellaryDetailsActivity.class);
        inan.putExtra("folder_name", mGalleryInfo.getGellaryFolderName());
        inan.putExtra("folder_id", mGalleryInfo.getGellaryFolderID());
        startActivity(inan);
    }

    @Override
    public void onPopulateGalleryDataToView(boolean isSuccess, ArrayList<GalleryInfo> mList, String message) {
        // On failure only the message is shown and the current list stays on screen; a successful
        // but null or empty result hides the list and shows the no-records text instead.
        if (isSuccess) {
            Log.d(TAG, "onPopulateAniversaryDataToView " + (mList != null ? mList.size() : "Data is Empty"));
            if (mList != null && !mList.isEmpty()) {
                mGalleryInfoList.clear();
                mGalleryInfoList.addAll(mList);
                mGalleryItemAdapter.setData(mGalleryInfoList);
                mRecyclerView.setVisibility(View.VISIBLE);
                tvNoRecordFounds.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.INVISIBLE);
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        } else {
            showErrorMessage(message);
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
    //permission check
    private void checkPermission(String[] permissions, String[] permissionsDisplayForMessage) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsNeeded = new ArrayList<>();
            List<String> permissionsList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                String permissionsDisplayMessage = permissionsDisplayForMessage[i];
                if (!addPermission(permissionsList, permission)) {
                    permissionsNeeded.add(permissionsDisplayMessage);
                }
            }
            if (permissionsList.size() > 0) {
                // A display name is collected only for a missing permission whose rationale should
                // not be shown, and then the request waits for the user to press Next in the
                // dialog.
                if (permissionsNeeded.size() > 0) {
                    // Need Rationale
                    String message = "You need to grant access to " + permissionsNeeded.get(0);
                    for (int i = 1; i < permissionsNeeded.size(); i++)
                        message = message + ", " + permissionsNeeded.get(i);
                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(GellaryActivity.this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                                }
                            });
                    return;
                }
                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                runFunctionality(0, permissions, (new int[]{0}));
            }
        } else {
            runFunctionality(0, permissions, (new int[]{0}));
        }
    }

    /**
     * Returns false only when the permission is missing and no rationale should be shown; any
     * missing permission is added to the request list either way.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (grantResults.length == 0) return;
        runFunctionality(requestCode, permissions, grantResults);
    }

    protected void runFunctionality(int requestCode, String permissions[], int[] grantResults) {
        // Only the first permission and its result are checked, so a list of several is judged by
        // its first entry.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission Granted
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                getGellaryListData();
        } else {
            // Permission Denied
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }
    /* Start Ad banner*/
    private void openBrowser() {
        // The tag holds the link of the banner image shown last, set in
        // setImageBannerInAdBannerView; null or empty tags open nothing.
        String send_url = (String) imgAdBanner.getTag();
        if (send_url != null && !send_url.equals("")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(send_url));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both branches record in preferences whether banners exist, which onPause and onStop read
     * later.
     */
    private void startAdBanner() {
        adBannerMasterDAO.open();
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout llAdMob=findViewById(R.id.ll_ad_mob);
            llAdMob.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout llAdMob=findViewById(R.id.ll_ad_mob);
            llAdMob.setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {
        int sequenceNo = 0;
        // Wraps to the first slot when the previous pass ran past the end, and the catch wraps
        // again if the index is still out of range.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        try {
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        currentAdSlotNo = currentAdSlotNo + 1;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequenceNo);
        if (adBannerInfo != null) {
            totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();
            // Converts the image count into the last index, so 3 images give 2.
            totalNumberOfAbBannerImage = --totalNumberOfAbBannerImage;
            int displayTimeInterval = adBannerInfo.getDisplayFrequency();
            int animationDuration = adBannerInfo.getAnimationDuration();
            // Display frequency is in seconds with one second added: a value of 20 gives a 21000
            // ms timer.
            displayTimeInterval = (displayTimeInterval * 1000) + 1000;
            // Animation duration becomes the tick interval in milliseconds; a value of 30 is
            // treated as 10 seconds, while 5 gives 5000 ms, so a 21000 ms timer ticks about every
            // five seconds.
            animationDuration = (animationDuration == 30) ? 10000 : (animationDuration * 1000);
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
            adBannerImageListPosition = 0;
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(displayTimeInterval, animationDuration);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /**
     * Splits the day into 30-second blocks and maps the current block onto the slots: at 10:15:45
     * the value is 36000 + 900 + 30 = 36930 seconds, 36930 / 30 = 1231, and with 4 slots 1231 % 4
     * = 3. Zero slots gives slot 0.
     */
    private int calculateCurrentSlot(int totalSlotNo) {
        if (totalSlotNo != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String currentTime = sdf.format(new Date());
            String[] currentTimes = currentTime.split(":");
            int time = (Integer.valueOf(currentTimes[0]) * 60 * 60);
            time = time + (Integer.valueOf(currentTimes[1]) * 60);
            time = time + ((Integer.valueOf(currentTimes[2]) >= 30) ? 30 : 0);
            time = time / 30;
            time = time % totalSlotNo;
            return time;
        }
        return 0;
    }

    private void setTimer(int AdBannerImageBoardTimer, int AdAnimationTimerInterval) {
        // The first tick fires when the timer starts, so the first image appears without waiting a
        // full interval.
        Timer = new CountDownTimer(AdBannerImageBoardTimer, AdAnimationTimerInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // A failure while showing an image is only logged, so the position still
                    // advances and the timer keeps running.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Positions run 0, 1, 2, 0 for three images; any position past the last index also
                // returns to 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition++;
                }
                // The flag alternates between the two animations on successive ticks.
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
                // Loads and starts the next slot's banner, so slots follow one another until
                // onPause cancels the timer.
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void animateLeft(ImageView imageViewtoAnimate) {


    }

    private void animateRight(ImageView imageViewtoAnimate) {
        Animation anim = AnimationUtils.loadAnimation(getBaseContext(),
                android.R.anim.slide_in_left);
        imageViewtoAnimate.startAnimation(anim);
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        // A banner without an image file leaves both the picture and the link of the previous
        // banner in place.
        if (adBannerInfo.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable drawable = new BitmapDrawable(getResources(),
                    imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile()));
            // setBackground exists only from API 16, so older devices use the older
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(drawable);
            } else {
                imgAdBanner.setBackground(drawable);
            }
            imgAdBanner.setTag(adBannerInfo.getLinkURL());
        }
    }
}
