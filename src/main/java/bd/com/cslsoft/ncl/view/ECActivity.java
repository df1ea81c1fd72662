/*
 * Shows one set of member records with a term title and a photo, fetched through a presenter by
 * sequence number, and rotates locally stored ad banners under them. onCreate binds the views,
 * builds the presenter and the list, then requests sequence 0. The presenter answers through
 * onPopulateECDataToView, which stores the sequence and total it returns. Swipes or the arrow
 * buttons step the sequence number, change the year in the title and fetch again. onResume picks
 * an ad slot from the time of day and starts a CountDownTimer whose ticks cycle that slot's
 * images; when it finishes the next slot loads, and onPause cancels it.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.ECAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.ECInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.ECPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.EcContractor;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.InternetConnectionManager;
import bd.com.cslsoft.ncl.utility.OnSwipeTouchListener;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ECActivity extends AppCompatActivity implements EcContractor.ECView,
        ECAdapter.OnItemClickListener
{
    private static String TAG = ECActivity.class.getName();
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_records_found) TextView tvNoRecordFounds;
    @BindView(R.id.tv_sub_title) TextView tvSubTitle;
    @BindView(R.id.ll_ad_mob) LinearLayout llAdBanner;
    @BindView(R.id.img_ad_mob) ImageView imgAdBanner;
    @BindView(R.id.img_next) ImageView imgNext;
    @BindView(R.id.img_previous) ImageView imgPrevious;
    @BindView(R.id.imageView1) ImageView profileImage;
    @BindView(R.id.progressBar1) ProgressBar progessBar;
    @BindView(R.id.ll_ec_list) LinearLayout llEcList;
    @BindView(R.id.ll_ec_banner) LinearLayout llECBanner;
    private EcContractor.ECPresenter mECPresenter;
    private ProgressDialog progressDialog;
    private SharedPrefsHandler saredPrefsHandler;
    private ArrayList<MemberInfo> mEcMemberList;
    private ECAdapter mEcAdapter;
    private InternetConnectionManager internetConnection;
    private OnSwipeTouchListener onSwipeListener;
    /**
     * Sequence number of the records on screen. Each successful response replaces it, and
     * previousSlide/nextSlide step it.
     */
    private int curreentSequenceNo = 0;
    /**
     * Count of sequences, taken from the first successful response only; it bounds the wrap-around
     * in nextSlide.
     */
    private int totalSequenceNo = 0;
    /**
     * Last swipe direction, either "previous" or "next".
     */
    private String swipeStatus;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Index into adBannerSequenceNoList of the slot that getCurrentSlotBanner will load next.
     */
    private int currentAdSlotNo = 0;
    private List<AdBannerInfo> adBannerImageList;
    private CountDownTimer Timer;
    /**
     * Last valid index into adBannerImageList (image count minus one), used by onTick to wrap.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Index of the image the next timer tick shows.
     */
    private int adBannerImageListPosition;
    /**
     * Flips on each tick to choose between the two banner animation methods.
     */
    private boolean countDownTimerFlag = false;
    private List<Integer> adBannerSequenceNoList;
    /**
     * onRequestPermissionsResult matches this code to recognise this activity's permission
     * requests.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec);
        // Binding must come before initGlobalVariable, which configures mRecyclerView, and before
        // setOnSwipeListener, which uses three bound layouts.
        ButterKnife.bind(this);
        initGlobalVariable();
        initSwipeListener();
        setOnSwipeListener();
        // The first fetch uses sequence 0; the response then sets the real sequence and total.
        getECData(curreentSequenceNo);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Posting to the main looper runs startAdBanner after onResume has returned rather than
        // inside it.
        new Handler(getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                startAdBanner();
            }
        });
    }

    @Override
    protected void onPause()
    {
        // Stops the ticks while the activity is not in front. onResume builds a fresh timer, so
        // without this two timers would drive the banner at once.
        if (Timer != null)
        {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        // Drops the banner images held for the current slot; getCurrentSlotBanner reloads them
        // from the database on the next start.
        if (adBannerImageList != null)
        {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    @OnClick(R.id.ll_back) public void onClickBackButton()
    {
        onBackPressed();
    }

    @OnClick(R.id.img_ad_mob) public void onClickAdBanner()
    {
        openBrowser();
    }

    @OnClick(R.id.img_previous) public void onClickPrevious()
    {
        previousSlide();
    }

    @OnClick(R.id.img_next) public void onClickNext(){
        nextSlide();
    }

    private void initSwipeListener()
    {

        // Swiping right steps back one sequence and swiping left steps forward, the same as the
        // arrow buttons.
        onSwipeListener = new OnSwipeTouchListener(ECActivity.this)
        {
            public void onSwipeRight()
            {
                previousSlide();
            }

            public void onSwipeLeft()
            {
                nextSlide();
            }

        };
    }

    private void setOnSwipeListener()
    {
        // One listener on the list, the banner and the photo lets a swipe on any of these areas
        // change the sequence.
        llEcList.setOnTouchListener(onSwipeListener);
        llAdBanner.setOnTouchListener(onSwipeListener);
        profileImage.setOnTouchListener(onSwipeListener);
    }

    private void previousSlide()
    {
        Log.d(TAG, "previousSlide " + curreentSequenceNo);
        String status = "previous";
        swipeStatus = status;
        // Java's % keeps the sign, so from 0 this gives -1, which the check below raises to 0.
        // Stepping back from the first sequence stays on it instead of wrapping.
        curreentSequenceNo = (curreentSequenceNo - 1) % Math.max(totalSequenceNo, 1);
        Log.d(TAG, "previousSlide " + curreentSequenceNo);
        if (curreentSequenceNo < 0)
        {
            curreentSequenceNo = 0;
        }
        /**
         * Change Year
         */
        String term = tvSubTitle.getText().toString();
        // The title year changes locally before the fetch; a successful response then overwrites
        // the title with the term it returns.
        tvSubTitle.setText(DateUtilities.increaseDecreaseYear(term, false));
        changeEventsData();
    }

    private void nextSlide()
    {
        Log.d(TAG, "nextSlide " + curreentSequenceNo);
        String status = "next";
        swipeStatus = status;
        // Wraps forward: with a total of 5, sequence 4 becomes 0. Math.max keeps the divisor at
        // least 1, so before any total is known the result is 0 rather than a division by zero.
        curreentSequenceNo = (curreentSequenceNo + 1) % Math.max(totalSequenceNo, 1);
        if (curreentSequenceNo > totalSequenceNo)
        {
            curreentSequenceNo = totalSequenceNo;
        }
        Log.d(TAG, "nextSlide " + curreentSequenceNo);
        /**
         * Change Year
         */
        String term = tvSubTitle.getText().toString();
        tvSubTitle.setText(DateUtilities.increaseDecreaseYear(term, true));
        changeEventsData();

    }

    private void getECData(int sequenceNo)
    {
        // Sends the saved token with the sequence; results come back through
        // onPopulateECDataToView.
        mECPresenter.onGetECData(sequenceNo, saredPrefsHandler.getToken());
    }

    private void changeEventsData()
    {
        getECData(curreentSequenceNo);
    }

    private void initGlobalVariable()
    {
        internetConnection = new InternetConnectionManager(this);
        saredPrefsHandler = new SharedPrefsHandler(this);
        // showLoading and hideLoading reuse this one non-cancellable dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

        mEcMemberList = new ArrayList<>();
        mEcAdapter = new ECAdapter(this);
        // The presenter gets this activity as its view, so its callbacks land in the
        // EcContractor.ECView methods below.
        mECPresenter = new ECPresenter(this);
        // 1. get a reference to recyclerView
        // 2. set layoutManger
        // 3. set adapter
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mEcAdapter);
    }

    protected void onLogOut()
    {
        // Clears the saved token before leaving. The flags clear any activities above an existing
        // LoginActivity, and finish removes this one so Back does not return to it.
        saredPrefsHandler.setToken(null);
        Intent i = new Intent(this, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
        return;
    }

    /////// implements method
    @Override
    public void onPopulateECDataToView(boolean statusCode, ECInfo ecInfo, ArrayList<MemberInfo> ecMemberData, int currentSequenceNo, int totalsequenceNo, String response)
    {
        // A false status hides the photo and the list and shows the no-records text; a true status
        // with data fills the list.
        if (statusCode)
        {
            if (ecInfo != null && ecMemberData != null && !ecMemberData.isEmpty())
            {

                tvSubTitle.setText(ecInfo.getTerm());
                new LoadImage().execute(ecInfo.getECPhotoLocation());
                // Adopts the sequence number the response reports, so later swipes step from it.
                curreentSequenceNo = currentSequenceNo;
                // Only the first non-zero total is kept; later responses leave it unchanged.
                if (totalSequenceNo == 0)
                {
                    totalSequenceNo = totalsequenceNo;
                }
                // onClickECItem indexes mEcMemberList, so it must hold the same rows the adapter
                // was given.
                mEcMemberList.clear();
                mEcMemberList.addAll(ecMemberData);
                mEcAdapter.setData(mEcMemberList);
                mRecyclerView.setVisibility(View.VISIBLE);
                tvNoRecordFounds.setVisibility(View.GONE);
            } else
            {
                // Missing or empty data clears the stored rows and hides the photo and the list.
                mEcMemberList.clear();
                profileImage.setVisibility(View.GONE);
                if (swipeStatus != null && swipeStatus.equals("next"))
                {
                }

                mRecyclerView.setVisibility(View.GONE);
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        } else
        {
            profileImage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            tvNoRecordFounds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRetry()
    {
    }

    @Override
    public void hideRetry()
    {

    }

    @Override
    public Context context()
    {
        return this;
    }

    @Override
    public void onClickECItem(int position)
    {
        System.out.println(" OnClcik Item Position: " + position);
        // The position is an index into mEcMemberList, which holds the rows of the last successful
        // load.
        MemberInfo ecMemberInfo = mEcMemberList.get(position);
        Intent intent = new Intent(this, ProfileActivity.class);
        // The member ID is passed as a string by concatenating it with "".
        intent.putExtra(ExtraKey.MEMBER_ID, "" + ecMemberInfo.getMemberID());
        intent.putExtra(ExtraKey.MEMBER_NAME, ecMemberInfo.getMemberName());
        startActivity(intent);
    }

    @Override
    public void onLogoutCozTokenExpire()
    {
        onLogOut();
    }

    @Override
    public void showLoading()
    {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

    @Override
    public void hideLoading()
    {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String error)
    {
        Toast.makeText(ECActivity.this, error, Toast.LENGTH_LONG).show();
    }

    /**
     * ****** Marshmallow runtime permissions    *****************
     */

    private void checkPermission(@NonNull String[] permissions, String[] permissionLabels)
    {

        // Runtime permission checks apply only from API 23; older versions go straight to
        // runFunctionality.
        if (android.os.Build.VERSION.SDK_INT >= 23)
        {
            List<String> permissionsList = new ArrayList<String>();
            List<String> permissionNeeded = new ArrayList<String>();
            String legalInformation;

            // permissions and permissionLabels are read as parallel arrays, index by index.
            for (int i = 0; i < permissions.length; i++)
            {
                String permission = permissions[i];
                String permissionLabel = permissionLabels[i];

                // addPermission queues every permission that is not yet granted. It returns false
                // only when a queued permission has no rationale to show, and that permission's
                // label goes into the message.
                if (!addPermission(permissionsList, permission))
                {
                    permissionNeeded.add(permissionLabel);
                }
            }

            // If everything is already granted, permissionsList stays empty and the functionality
            // runs at once.
            if (permissionsList.size() > 0)
            {
                if (permissionNeeded.size() > 0)
                {
                    // Need Rationale
                    legalInformation = "You need to grant access to " + permissionNeeded.get(0);
                    // For example, the labels "Camera" and "Storage" give "You need to grant
                    // access to Camera, Storage".
                    for (int i = 1; i < permissionNeeded.size(); i++)
                    {
                        legalInformation = legalInformation + ", " + permissionNeeded.get(i);
                    }

                    showMessageOKCancel(legalInformation, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // The request is made only if the user presses Next; Cancel closes the
                            // dialog and nothing runs.
                            ActivityCompat.requestPermissions(ECActivity.this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                        }
                    });
                    return;
                }
                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                return;
            }
            runFunctionality();
            return;
        }
        runFunctionality();
    }

    /**
     * Returns true when the permission is already granted or a rationale should be shown, and
     * false otherwise. Only permissions that are not granted are added to the list.
     */
    private boolean addPermission(List<String> permissionsList, String permission)
    {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        }
        permissionsList.add(permission);
        // Check for Rationale Option
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
        {
            return false;
        }
        return true;
    }

    private void showMessageOKCancel(String legalInformation, DialogInterface.OnClickListener listener)
    {
        // The Cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(legalInformation).setPositiveButton("Next", listener).setNegativeButton("Cancel", null).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (requestCode != REQUEST_CODE_ASK_PERMISSIONS)
        {
            // Results for other request codes go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Success is judged by the first entry of grantResults alone.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
           /*
            * User has allowed permission
            * Do the method, now that access to the permission is granted
            */
            runFunctionality();
        } else
        {
            Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
        }
    }

    protected void runFunctionality()
    {
        getECData(curreentSequenceNo);
    }

    /**
     * ************************** Image Download From server ***************************
     */

    private class LoadImage extends AsyncTask<String, Void, Bitmap>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The progress bar takes the photo's place while the download runs.
            progessBar.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.GONE);
        }

        protected Bitmap doInBackground(String... args)
        {
            Bitmap bitmap = null;
            // With no connection nothing is fetched and null is returned, which onPostExecute
            // shows as the not-available image.
            if (internetConnection.isConnectingToInternet())
            {
                try
                {
                    // URL.getContent gives the response content, cast here to InputStream. The
                    // inner finally closes the stream even when decoding fails.
                    InputStream in = (InputStream) new URL(args[0]).getContent();
                    try
                    {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally
                    {
                        in.close();
                    }
                    System.out.println(" Get Image from WEB!");
                } catch (Exception e)
                {
                    // Any failure, including a bad URL or content that is not a stream, leaves
                    // bitmap null.
                    System.out.println(" LoadImage Problem  : ECActivity -> LoadImage ->doInBackground ");
                }
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap image)
        {
            progessBar.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);

            // A null image covers no connection, a failed download and data that could not be
            // decoded.
            if (image != null)
            {
                profileImage.setImageBitmap(image);
            } else
            {
                profileImage.setImageResource(R.drawable.ic_image_not_available);
            }
        }
    }



    private void openBrowser()
    {
        // The tag holds the link of the banner image last shown, set by
        // setImageBannerInAdBannerView. Before any image is shown it is null, and the click does
        // nothing.
        String adLink = (String) imgAdBanner.getTag();
        if (adLink != null && !adLink.equals(""))
        {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adLink));
            try
            {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e)
            {
                // If no app can open the link, the exception is printed and the click is ignored.
                e.printStackTrace();
            }
        }
    }
    /**
     *  ******************* AD MOD Banner Implementation *****************
     */
    private void startAdBanner()
    {
        // The DAO is opened only for this check and the slot list, then closed at the end;
        // getCurrentSlotBanner reopens it itself.
        adBannerMasterDAO.open();
        if (adBannerMasterDAO.countNoOfAdBanner() > 0)
        {
            // Records in shared preferences whether any banners exist.
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout linearLayout = findViewById(R.id.ll_ad_mob);
            linearLayout.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // The starting slot depends only on the current time of day.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();

        } else
        {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout linearLayout = findViewById(R.id.ll_ad_mob);
            linearLayout.setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    /**
     * Finds the currently running ad slot from the time of day, in 30 second steps.
     *
     * @param totalSlots number of ad slots
     * @return the current slot
     */

    private int calculateCurrentSlot(int totalSlots)
    {
        int currentSlot;
        if (totalSlots != 0)
        {
            SimpleDateFormat mdyFormat = new SimpleDateFormat("HH:mm:ss");
            String strtime = mdyFormat.format(new Date());
            String[] stringArray = strtime.split(":");
            int hour = Integer.valueOf(stringArray[0]);
            int min = Integer.valueOf(stringArray[1]);
            int sec = Integer.valueOf(stringArray[2]);
            if (sec >= 30)
            {
                sec = 30;
            } else
            {
                sec = 0;
            }
            // At 13:45:47 the seconds round down to 30, giving 49530 seconds and step 1651. With 4
            // slots the result is 1651 % 4 = 3. Steps run from 0 to 2879 over a day.
            int totalSec = hour * 60 * 60 + min * 60 + sec;
            int currentSlotno = totalSec / 30;
            currentSlot = currentSlotno % totalSlots;
        } else
        {
            // With zero slots the method returns 0 instead of dividing by zero.
            currentSlot = 0;
        }
        return currentSlot;
    }

    private void getCurrentSlotBanner()
    {
        int slotNo;
        AdBannerInfo adMasterInfo;
        // A slot index past the end, after the last slot or if the list shrank, wraps to the first
        // slot.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo)
        {
            currentAdSlotNo = 0;
        }
        try
        {
            slotNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e)
        {
            currentAdSlotNo = 0;
            slotNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advancing now means the next call, made when the timer finishes, loads the following
        // slot.
        currentAdSlotNo = currentAdSlotNo + 1;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        // slotNo is a sequence number read from the list, not a list index.
        adMasterInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(slotNo);
        if (adMasterInfo != null)
        {
            int totalImage = adMasterInfo.getTotalNumberOfImages();
            // Stored as the last index so onTick can wrap after showing that image.
            this.totalNumberOfAbBannerImage = totalImage - 1;
            int displayFrequency = adMasterInfo.getDisplayFrequency();
            int animation = adMasterInfo.getAnimationDuration();
            // The timer length is the display frequency in seconds plus one second; a frequency of
            // 10 gives 11000 ms.
            int countDownTimrDuavtion = displayFrequency * 1000 + 1000;
            int interval;
            // An animation value of 30 gives a 10-second tick; any other value is taken as
            // seconds, so 5 gives 5000 ms.
            if (animation == 30)
            {
                interval = 10000;
            } else
            {
                interval = animation * 1000;
            }
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adMasterInfo.getBRID());
            // Each slot starts from its first image.
            adBannerImageListPosition = 0;
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            // setTimer replaces the Timer field. This is reached from onResume, after onPause
            // cancelled the old timer, or from the old timer's onFinish.
            setTimer(countDownTimrDuavtion, interval);
        } else
        {
            // With no master row for the slot no timer starts, so rotation waits for the next
            // onResume.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }

    }

    private void setTimer(int countDownTimerDuration, int interval)
    {
        // CountDownTimer calls onTick at the start and then every interval until the duration has
        // passed, then calls onFinish once.
        Timer = new CountDownTimer(countDownTimerDuration, interval)
        {
            public void onTick(long millisUntilFinished)
            {
                try
                {
                    // Any failure fetching or showing the image is printed, and the tick still
                    // advances the position.
                    AdBannerInfo adimageInfo = adBannerImageList.get(adBannerImageListPosition);
                    setImageBannerInAdBannerView(adimageInfo);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Wraps after the last index: with 3 images the positions run 0, 1, 2, 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage)
                {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage)
                {
                    adBannerImageListPosition = 0;
                } else
                {
                    adBannerImageListPosition = adBannerImageListPosition + 1;
                }
                // Successive ticks alternate between the two animation methods.
                if (countDownTimerFlag)
                {
                    animateRight(imgAdBanner);
                    countDownTimerFlag = false;
                } else
                {
                    animateLeft(imgAdBanner);
                    countDownTimerFlag = true;
                }
            }

            public void onFinish()
            {
                // Loads the next slot and starts a new timer, so rotation continues while the
                // activity stays resumed.
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void animateLeft(ImageView imgAdBanner)
    {

    }

    private void animateRight(ImageView imgAdBanner)
    {
        // Slides the banner in from the left using the platform animation.
        imgAdBanner.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left));
    }

    private void reSetAdBanner()
    {
        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adimageInfo)
    {

        // A record with no image file leaves the previous picture and link in place.
        if (adimageInfo.getBRImageFile() != null)
        {

            ImageManipulation im = new ImageManipulation();
            Bitmap myBitmap = im.getBitmapImage(adimageInfo.getBRImageFile());
            Drawable dr = new BitmapDrawable(ECActivity.this.getResources(), myBitmap);

            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16)
            {
                imgAdBanner.setBackgroundDrawable(dr);
            } else
            {
                imgAdBanner.setBackground(dr);
            }
            // The link goes into the view's tag, where openBrowser reads it when the banner is
            // tapped.
            imgAdBanner.setTag(adimageInfo.getLinkURL());
        }
    }
}
