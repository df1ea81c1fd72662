/*
 * Shows documents fetched through a presenter, with a side drawer of categories that filters the
 * list, plus a rotating ad banner read from local banner tables. onCreate binds views, sets up the
 * list, then asks for storage permission; only once it is granted, at once or through
 * onRequestPermissionsResult, does runFunctionality ask the presenter for data using the saved
 * token. The presenter replies through onPopulateDocumentDataToView, which fills both the document
 * list and the category list that onItemClick indexes. Separately, each onResume posts
 * startAdBanner, which picks a slot from the clock and runs a CountDownTimer cycling that slot's
 * images; when it finishes the next slot loads, until onPause cancels the timer.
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.DocumentsAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.db.dao.DocsTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.Docs;
import bd.com.cslsoft.ncl.presenter.DocumentPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.DocumentContractor;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.NavigationArrayAdapter;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the list of document categories and documents
 */

public class DocumentsActivity extends AppCompatActivity implements DocumentContractor.DocumentView, DocumentsAdapter.OnItemClickListener,
        AdapterView.OnItemClickListener {

    private static String TAG = DocumentsActivity.class.getName();


    DrawerLayout drawerLayout;
    ListView listViewDocumentsCategory;
    RecyclerView mRecyclerView;
    TextView tvNoRecordFounds, tvSubTitle;

    private ProgressDialog progressDialog;
    private SharedPrefsHandler saredPrefsHandler;
    /**
     * Always the complete, unfiltered result; category filtering builds new lists from it, so it
     * must never be replaced by a filtered list.
     */
    private ArrayList<Docs> mDocList;
    private DocumentsAdapter mDocumentsAdapter;
    private DocumentContractor.DocumentPresenter mDocumentPresenter;
    private DocsTableDAO docsTableDAO;
    /**
     * Same list and order as the drawer's adapter, so onItemClick can look up a category by the
     * clicked position.
     */
    private List<String> documentsCatagoryList;

    // Ad Banner
    LinearLayout llAdBanner; // Ad Banner
    ImageView imgAdBanner; // Ad Banner image view
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Index of the next image in adBannerImageList to show; reset to 0 whenever a new slot is
     * loaded.
     */
    private int adBannerImageListPosition;
    /**
     * Holds the image count minus one, i.e. the last valid index, which onTick compares against to
     * wrap around.
     */
    private int totalNumberOfAbBannerImage; // ad Banner image counter
    /**
     * onRequestPermissionsResult passes this on, but runFunctionality does not branch on the
     * request code.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        // Must precede initGlobalVariable, which uses mRecyclerView and listViewDocumentsCategory
        // right away.
        ButterKnife.bind(this);
        initGlobalVariable();

        // first check if the user provided read and write file permission
        checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new String[]{"Storage"});


    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted permission request can deliver empty arrays; returning here keeps
        // runFunctionality from reading index 0 of them.
        if (grantResults.length == 0 || permissions.length == 0) return;
        runFunctionality(requestCode, permissions, grantResults);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }


    // Ad Banner Methods: Start

    private int currentAdSlotNo = 0;
    /**
     * Sequence numbers of all banner slots; currentAdSlotNo is an index into this list, not a
     * sequence number itself.
     */
    private List<Integer> adBannerSequenceNoList;
    /**
     * Only the most recent timer is referenced here; each setTimer call replaces it.
     */
    private CountDownTimer Timer;
    /**
     * Flips on every tick so the two animation methods alternate.
     */
    private boolean countDownTimerFlag = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than called inline, so the banner starts on the main thread after onResume
        // has returned.
        new Handler(getMainLooper()).post(this::startAdBanner);
    }

    @Override
    protected void onPause() {
        // Cancelling also stops onFinish from loading the next slot while the screen is hidden;
        // onResume starts a fresh cycle.
        if (Timer != null) Timer.cancel(); // stop Timer
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The list is reloaded on the next onResume through startAdBanner, so clearing it here
        // loses nothing.
        if (adBannerImageList != null) adBannerImageList.clear();
        super.onStop();
    }

    public void onClickBackButton() {
        onBackPressed();
    }

    public void onClickAdBanner() {
        openBrowser();
    }

    public void onClickNavigationButton() {
        // Toggles the end-side drawer: a click closes it if it is open, otherwise opens it.
        if (drawerLayout.isDrawerOpen(Gravity.END)) drawerLayout.closeDrawer(Gravity.END);
        else drawerLayout.openDrawer(Gravity.END);

    }

    private void openBrowser() {

        // The tag is the link of the last banner image shown; before any image is shown it is null
        // and the click does nothing.
        String linkUrl = (String) imgAdBanner.getTag();

        if (linkUrl == null || linkUrl.equals("")) return;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));

        // If no installed app can open the URL, the exception is only printed and the click has no
        // effect.
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void startAdBanner() {

        adBannerMasterDAO.open();
        int noOfBanner = adBannerMasterDAO.countNoOfAdBanner();
        if (noOfBanner > 0) {
            // Stores in shared preferences whether any banner exists, and shows or hides the
            // banner strip to match.
            saredPrefsHandler.setIsEmptyAdBanner(false);
            findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // Picks the starting slot from the wall clock rather than always starting at 0; see
            // calculateCurrentSlot.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {


        // Wraps to the first slot once the counter has passed the end, as it does after the last
        // slot's timer finishes.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int sequenNo;
        try {
            sequenNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            sequenNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }


        // Advanced now, so the next call, made from the timer's onFinish, loads the following
        // slot.
        currentAdSlotNo++;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerMaster = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequenNo);
        if (adBannerMaster != null) {
            totalNumberOfAbBannerImage = adBannerMaster.getTotalNumberOfImages();
            // For example, 3 images give 2, the last index that onTick may show.
            totalNumberOfAbBannerImage -= 1; // actual array lenght... Array index start with 0..
            // Timer Initialization
            int itemSpentTime = adBannerMaster.getDisplayFrequency();
            int animationTime = adBannerMaster.getAnimationDuration();
            // Total run time is the display frequency in seconds plus one second, e.g. 5 gives
            // 6000 ms; the tick interval is the animation duration in seconds, except that 30 is
            // turned into 10000 ms, e.g. 3 gives 3000 ms.
            itemSpentTime = ((itemSpentTime * 1000) + 1000);
            if (animationTime == 30) animationTime = 10000;
            else animationTime = (animationTime * 1000);

            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerMaster.getBRID());
            // Each slot starts its images from the first one.
            adBannerImageListPosition = 0; // cureently List item not selected. selected image count
            adBannerMasterDAO.close();
            adBannerChildDAO.close();

            // When this timer ends, onFinish calls reSetAdBanner, which loads the next slot and
            // starts a new timer, so the chain continues until onPause cancels it.
            setTimer(itemSpentTime, animationTime);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    private int calculateCurrentSlot(int itemCount) {

        // Avoids a modulo by zero below.
        if (itemCount == 0) return 0;

        // Uses the 24-hour clock, so seconds since midnight range from 0 to 86399.
        SimpleDateFormat currentTime = new SimpleDateFormat("HH:mm:ss");
        Date dt = new Date();

        String t = currentTime.format(dt);
        String[] ts = t.split(":");
        int fl;

        // convert current time to second: hour to second =  h * 60m * 60s
        fl = ((Integer.valueOf(ts[0]) * 60) + Integer.valueOf(ts[1])) * 60; // hour, minute to second

        // second: 0, 30, 60
        if (Integer.valueOf(ts[2]) >= 30) fl += 30;

        // The result changes every 30 seconds of wall-clock time and cycles through all slots in
        // turn.
        return (fl / 30) % itemCount;
    }


    /**
     * millisInFuture is how long the slot stays on screen; countDownInterval is the time between
     * image changes within it.
     */
    private void setTimer(int millisInFuture, final int countDownInterval) {
        Timer = new CountDownTimer(millisInFuture, countDownInterval) {

            public void onTick(long millisUntilFinished) {

                try {

                    // If the position is out of range the exception is only printed, so the banner
                    // keeps its previous image for that tick.
                    AdBannerInfo imageListObj = adBannerImageList.get(adBannerImageListPosition); // get current position image..

                    setImageBannerInAdBannerView(imageListObj);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With 3 images (last index 2) the shown positions run 0, 1, 2, 0, 1, ...
                if (adBannerImageListPosition > totalNumberOfAbBannerImage)
                    adBannerImageListPosition = 0; // set List Position to 0
                else if (adBannerImageListPosition == totalNumberOfAbBannerImage)
                    adBannerImageListPosition = 0; // last image shown, start over
                else
                    adBannerImageListPosition += 1; // increment List Position by 1

                // Alternates between animateRight and animateLeft on successive ticks.
                if (countDownTimerFlag) {
                    animateRight(imgAdBanner); // left to right animation
                    countDownTimerFlag = false;
                } else {
                    animateLeft(imgAdBanner); // right to left animation
                    countDownTimerFlag = true;
                }
            }

            public void onFinish() {
                // Moves on to the next slot, whose timer then replaces this one.
                reSetAdBanner();
            }
        };

        Timer.start(); // start timer

    }

    private void animateLeft(ImageView view) {
    }

    private void animateRight(ImageView view) {
        // Uses the platform's slide_in_left animation, restarted on the banner view at every call.
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        view.startAnimation(animation);
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo imageListObj) {

        // An entry with no image file leaves the previous image and its link tag unchanged.
        if (imageListObj.getBRImageFile() != null) {

            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), imageManipulation.getBitmapImage(imageListObj.getBRImageFile()));

            // setBackground exists only from Jelly Bean on; older releases need
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                imgAdBanner.setBackgroundDrawable(bitmapDrawable);
            } else {
                imgAdBanner.setBackground(bitmapDrawable);
            }

            // openBrowser reads this tag when the banner is clicked.
            imgAdBanner.setTag(imageListObj.getLinkURL());
        }
    }
    // Ad Banner Methods: End

    private void getDocumentsData() {
        // The result comes back asynchronously through onPopulateDocumentDataToView, with
        // showLoading and hideLoading around it.
        mDocumentPresenter.onGetDocumentData(saredPrefsHandler.getToken());
    }

    private void initGlobalVariable() {

        // Everything created here is used by later callbacks, so it must run before any permission
        // or data callback.
        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user; only hideLoading closes it.
        progressDialog.setCancelable(false);
        // Add Banner
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);
        // Add Banner Ends
        mDocList = new ArrayList<>();
        mDocumentsAdapter = new DocumentsAdapter(this);
        mDocumentPresenter = new DocumentPresenter(this);

        // initialize the recycler view
        final DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(divider);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is set once here; later data, filtered or not, reaches it only through
        // setData.
        mRecyclerView.setAdapter(mDocumentsAdapter);
        // Category clicks in the drawer arrive at onItemClick.
        listViewDocumentsCategory.setOnItemClickListener(this);
    }

    protected void onLogOut() {

        // Clearing the token forces a new login; the flags clear the task so Back cannot return to
        // this screen.
        saredPrefsHandler.setToken(null);
        Intent logInPage = new Intent(this, LoginActivity.class);
        logInPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(logInPage);
        finish();
    }

    @Override
    public void onClickDocumentItem(int position) {
        // Position refers to whatever list the adapter currently holds, which may be a
        // category-filtered one.
        Docs currentDoc = mDocumentsAdapter.getItem(position);

        Intent i = new Intent(this, DocumentsDetailsActivity.class);
        // With no item at that position nothing is started.
        if (currentDoc != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ExtraKey.DOC_OBJ_KEY, currentDoc);
            i.putExtras(bundle);
            startActivity(i);
        }
    }

    @Override
    public void onPopulateDocumentDataToView(boolean isDataReceived, ArrayList<String> documentsCatagoryList, ArrayList<Docs> mDocList, String message) {
        if (isDataReceived) {
            Log.d(TAG, "onPopulateDocumentDataToView " + ((mDocList != null) ? mDocList.size() : "Data is Empty"));
            // A successful but empty reply shows the placeholder and leaves the previous documents
            // and categories as they were.
            if (mDocList != null && !mDocList.isEmpty()) {
                this.mDocList.clear();
                this.mDocList.addAll(mDocList);
                mDocumentsAdapter.setData(this.mDocList, docsTableDAO);
                mRecyclerView.setVisibility(View.VISIBLE);
                tvNoRecordFounds.setVisibility(View.GONE);
                this.documentsCatagoryList = null;
                // A new list is made so the drawer indexing depends only on this activity's own
                // copy.
                this.documentsCatagoryList = new ArrayList<>(documentsCatagoryList);
                NavigationArrayAdapter navigationArrayAdapter = new NavigationArrayAdapter(this, this.documentsCatagoryList);
                listViewDocumentsCategory.setAdapter(navigationArrayAdapter);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the message is shown as a long toast and the list is hidden.
            showErrorMessage(message);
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
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    /**
     * permissions and permissionTitles are read in parallel, so they must be the same length and
     * in the same order.
     */
    private void checkPermission(String[] permissions, String[] permissionTitles) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissionsToRequest = new ArrayList<>();
            final List<String> pendingPermissions = new ArrayList<>(); // pendingPermissions Titles List
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                String permissionTitle = permissionTitles[i];
                // Ungranted permissions go into permissionsToRequest; a title is collected only
                // when addPermission returns false, that is when a permission is ungranted and no
                // rationale should be shown.
                if (!addPermission(permissionsToRequest, permission)) { // add permission to permissionsToRequest List
                    pendingPermissions.add(permissionTitle);
                }
            }
            if (permissionsToRequest.size() > 0) { // permission not-granted
                // If any title was collected, the request waits behind a dialog listing them;
                // otherwise the request goes out at once.
                if (pendingPermissions.size() > 0) {
                    //Need Rationale
                    String message = "You need to grant access to " + pendingPermissions.get(0);
                    // Joins the titles with commas, e.g. two titles give "You need to grant access
                    // to A, B".
                    for (int i = 1; i < pendingPermissions.size(); i++) {
                        message = message + ", " + pendingPermissions.get(i);
                    }

                    showMessageOKCancel(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(DocumentsActivity.this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                                    REQUEST_CODE_ASK_PERMISSIONS);
                        }
                    });
                    // Returns without loading data; loading happens only if the user presses Next
                    // and then grants, and Cancel leaves the list empty.
                    return;
                } else {
                    ActivityCompat.requestPermissions(DocumentsActivity.this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            REQUEST_CODE_ASK_PERMISSIONS);
                }
            } else {
                // Everything is already granted, so a one-entry result array holding 0, the value
                // of PERMISSION_GRANTED, is passed on to load data directly.
                runFunctionality(0, permissions, new int[]{0});
            }
        } else {
            // Before Marshmallow, permissions are granted at install, so data loads straight away.
            runFunctionality(0, permissions, new int[]{0});
        }
    }

    /**
     * Returns false only when the permission is not granted and
     * shouldShowRequestPermissionRationale is false; a granted permission, or one needing a
     * rationale, returns true.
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


    protected void runFunctionality(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission and first result are checked, which covers the single storage
        // permission requested in onCreate.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // permission Granted
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                getDocumentsData();
            }
        } else {
            // On denial nothing is loaded and the list stays empty until the screen is opened
            // again.
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // The drawer closes first so the chosen category's list is visible at once.
        drawerLayout.closeDrawer(Gravity.END);

        // The position indexes documentsCatagoryList, the same list handed to the drawer adapter.
        String category = documentsCatagoryList.get(position);

        // "All" restores the full list; any other category keeps only documents whose getDocType
        // equals it exactly.
        if (category.equals("All")) {
            tvSubTitle.setText("All");
            mDocumentsAdapter.setData(mDocList, docsTableDAO);
        } else {
            ArrayList<Docs> docs = new ArrayList<>();
            // A new list is built so mDocList stays complete for later category choices.
            for (Docs d : mDocList) {
                if (category.equals(d.getDocType())) {
                    docs.add(d);
                }
            }
            tvSubTitle.setText(category);
            mDocumentsAdapter.setData(docs, docsTableDAO);
        }
    }
}
