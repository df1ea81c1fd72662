/*
 * Shows the members returned for one search key and lets the user narrow, browse and text them,
 * while rotating ad banners stored in a local database. The key arrives as an intent extra;
 * onCreate hands it to the presenter, which calls back into onPopulateMemberSearchDataToView with
 * the members and their types. totalMemberList holds every result, accessMemberList holds the
 * members of the category picked in the drawer, and the text filter and SMS actions work on top of
 * that list. The ad banner starts in onResume: each banner runs one CountDownTimer, whose onFinish
 * loads the next sequence, and onPause cancels the running timer.
 */
package bd.com.cslsoft.ncl.view;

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
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.MemberSearchAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.MemberSearchPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.MemberSearchContractor;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.NavigationArrayAdapter;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.Sorting;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemberSearchActivity extends AppCompatActivity implements MemberSearchContractor.MemberSearchView,
        MemberSearchAdapter.OnItemClickListener,AdapterView.OnItemClickListener,SearchView.OnQueryTextListener {

    /**
     * Tag used only for the query-text log lines.
     */
    private static String TAG = MemberSearchActivity.class.getName();

    /**
     * Search key from the launching intent; also reused as the title prefix once results arrive.
     */
    private String mSearchKey;

    /**
     * Sorted copy of every member in the latest result; category changes always rebuild
     * accessMemberList from it.
     */
    private ArrayList<MemberInfo> totalMemberList;
    /**
     * Members of the selected drawer category; the text filter searches it and SMS recipients are
     * collected from it.
     */
    private ArrayList<MemberInfo> accessMemberList = new ArrayList<>();

    private SharedPrefsHandler saredPrefsHandler;
    private MemberSearchAdapter mMemberSearchAdapter;
    private MemberSearchContractor.MemberSearchPresenter mMemberSearchPresenter;

    private ProgressDialog progressDialog;
    private List<String> memberTypeCategoryList;
    /**
     * Starts as "All" in initGlobalVariable, so filter can compare it before any drawer click.
     */
    private String selectedCategory;

   /* toolbar search bar*/
   @BindView(R.id.ll_search_bar)LinearLayout llSearchBar;
   @BindView(R.id.sv_search)SearchView svSearch;

    /*Eof toolbar search bar*/
    /*load member data view*/
   @BindView(R.id.tv_no_records_found)TextView tvNoRecordFounds;
   @BindView(R.id.rv_directory)RecyclerView mRecyclerView;
   /*Eof load member data view*/
    /*common view*/
    @BindView(R.id.tv_main_activity_title_bar)TextView tvTitle;
    @BindView(R.id.tv_main_activity_subtitle_bar)TextView tvSubTitle;
    @BindView(R.id.drawerLayout) DrawerLayout drawerLayout;
    @BindView(R.id.lv_navigation_view) ListView listViewMemberCategory;

    @BindView(R.id.iv_ad_banner) ImageView imgAdBanner;
    /* view SMS send option*/
    @BindView(R.id.ll_sms_panel) LinearLayout llSMSPanel;
    @BindView(R.id.btn_open_sms_cancel_option)Button btnOpenSMSCancel;
    @BindView(R.id.btn_sendMSG)Button btnSendSMS;

    @BindView(R.id.btn_cancel)Button btnCancelSMS;
    @BindView(R.id.ck_sms_select_all) CheckBox checkBoxAllSelect;

    //variable declaration for SMS option
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;

    //variable declaration for ad banner
    LinearLayout llAdBanner;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Holds the last valid index into adBannerImageList (image count minus one), not the count
     * itself.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Index of the next image the timer will show; reset to 0 for each new banner.
     */
    private int adBannerImageListPosition;
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Only the latest banner's timer is kept here, and it is the one onPause cancels.
     */
    private CountDownTimer Timer;
    /**
     * Index into adBannerSequenceNoList of the next banner to load; getCurrentSlotBanner wraps it
     * to 0 when it passes the end.
     */
    private int currentAdSlotNo=0;
    private List<Integer> adBannerSequenceNoList;
    /**
     * Flips on every tick, so the slide animation plays on alternate image changes.
     */
    private boolean countDownTimerFlag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_search_activity);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initGlobalVariable sets listeners and adapters on
        // the bound views.
        initGlobalVariable();
        // Without the search-key extra nothing is requested and the list stays empty.
        if(getIntent().hasExtra(ExtraKey.SEARCH_KEY)){
            mSearchKey=getIntent().getStringExtra(ExtraKey.SEARCH_KEY);
            tvTitle.setText(mSearchKey);
            getMemberSearchData(mSearchKey);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper runs startAdBanner after onResume has returned rather than
        // inside it.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startAdBanner();
            }
        });

    }

    @Override
    protected void onPause() {
        // Stops the banner chain: once the timer is cancelled its onFinish never runs, so no next
        // banner is scheduled until onResume starts again.
        if(Timer!=null){
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        System.out.println("onDestroy");
        if(adBannerImageList!=null) {
            adBannerImageList.clear();
        }
        if(adBannerSequenceNoList!=null) {
            adBannerSequenceNoList.clear();
        }
        if(totalMemberList!=null) {
            totalMemberList.clear();
        }
        if(accessMemberList!=null) {
            accessMemberList.clear();
        }

        if(memberTypeCategoryList!=null) {
            memberTypeCategoryList.clear();
        }

        super.onDestroy();

    }

    @OnClick(R.id.btn_select_all_check)
    public void onClickSelectAllCheckBox() {
        // Applies the checkbox's current state to the rows the adapter holds, which may be a
        // text-filtered subset of accessMemberList.
        if(checkBoxAllSelect.isChecked()) {

            for(MemberInfo obj:mMemberSearchAdapter.getDataList()) {
                // As a tap on the row: only members with a number, and at most 10 recipients.
                if (!obj.isCheckedCheckbox() && obj.getMemberCellNo() != null && !obj.getMemberCellNo().trim().isEmpty() && mMemberSearchAdapter.smsSenderCount <= 10) {
                    mMemberSearchAdapter.smsSenderCount++;
                    obj.setCheckedCheckbox(true);
                }
            }

        }
        else {
            for(MemberInfo obj:mMemberSearchAdapter.getDataList()) {
                if (obj.isCheckedCheckbox()) mMemberSearchAdapter.smsSenderCount--;
                obj.setCheckedCheckbox(false);
            }
        }

        mMemberSearchAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_open_sms_cancel_option)
    public void onClickOpenSMSCancelButtons(){
        // Switches the panel into selection mode: the open button is hidden and select-all, send
        // and cancel appear.
        btnOpenSMSCancel.setVisibility(View.GONE);
        checkBoxAllSelect.setVisibility(View.VISIBLE);
        btnSendSMS.setVisibility(View.VISIBLE);
        btnCancelSMS.setVisibility(View.VISIBLE);

        // Checkbox visibility is stored on each MemberInfo, so the adapter redraws every row from
        // those flags after notifyDataSetChanged.
        for(MemberInfo obj:mMemberSearchAdapter.getDataList()) {
            obj.setVisibleCheckbox(true);
        }

        mMemberSearchAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_sendMSG})
    public void onClickSendSMSButton() {
        Intent sendIntent;
        // The recipient URI is built as "sms:" followed by each checked number and ", ", so two
        // checked members A and B give "sms:A, B, ".
        String mNumbers = "sms:";
        int numbersCount = 0;
        String msg = "";
        // Scans the whole category list rather than the adapter's list, so a member checked
        // earlier still counts after the text filter hides it.
        for (MemberInfo infoObj : accessMemberList) {
            if (infoObj.isCheckedCheckbox() == true) {
                numbersCount++;
                mNumbers += infoObj.getMemberCellNo() + ", ";
            }

        }
        // With nothing checked only a toast appears and no intent is sent.
        if (numbersCount == 0) {
            Toast.makeText(MemberSearchActivity.this, "To Send SMS,Select at least one. ", Toast.LENGTH_LONG).show();
        } else {
            // A failure to start the messaging intent is caught and shown as a short toast instead
            // of ending the activity.
            try {
                sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setType("vnd.android-dir/mms-sms");
                sendIntent.setData(Uri.parse(mNumbers));
                sendIntent.putExtra("sms_body", msg);
                startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "MSG SMS Fail!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancelButton(){
        // Returns the panel to its idle state and clears every visible and checked flag, so a
        // later selection starts empty.
        btnOpenSMSCancel.setVisibility(View.VISIBLE);
        checkBoxAllSelect.setVisibility(View.GONE);
        btnSendSMS.setVisibility(View.GONE);
        btnCancelSMS.setVisibility(View.GONE);
        checkBoxAllSelect.setChecked(false);
        mMemberSearchAdapter.smsSenderCount = 1;
        for(MemberInfo obj:mMemberSearchAdapter.getDataList()) {
            obj.setVisibleCheckbox(false);
            obj.setCheckedCheckbox(false);
        }

        mMemberSearchAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.iv_toolbar_home_button)
    public void onClickBackButton(){
        onBackPressed();
    }

    @OnClick(R.id.iv_toolbar_search_button)
    public void onClickSearchButton(){
        // The bar's tag records whether it is shown; any tag other than "close" is treated as open
        // and closes the bar.
        if(((String) llSearchBar.getTag()).equals("close")) {
            llSearchBar.setTag("open");
            svSearch.requestFocus();
            svSearch.setFocusable(true);
            llSearchBar.setVisibility(View.VISIBLE);

        }
        else {

            svSearch.setFocusable(false);
            llSearchBar.setTag("close");
            llSearchBar.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.ll_ad_mob)
    public void onClickAdBanner(){
        openBrowser();
    }
    @OnClick(R.id.iv_toolbar_navigation_button)
    public void onClickNavigationButton(){

        // The category drawer opens from the end edge, so END is used for both the check and the
        // toggle.
        if(!drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);

        }
        else {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /*search query EVENT*/
    @Override
    public boolean onQueryTextSubmit(String s) {
        Log.e(TAG,"onQueryTextSubmit "+s);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Log.e(TAG,"onQueryTextChange "+s);
        // Filtering runs on every change, including clearing the text, which restores the full
        // category list.
        filter(s);
        return false;
    }



    private void filter(String query) {

        // A non-empty query keeps the members whose lowercased name contains the lowercased query
        // anywhere, e.g. "ra" matches both "Rahim" and "Imran".
        if(query!=null && !query.equals("") && !query.isEmpty()) {

            ArrayList<MemberInfo> newFoundNotice = new ArrayList<>();
            for (MemberInfo obj : accessMemberList) {
                query = query.toLowerCase();
                final String noticeSubject = obj.getMemberName().toLowerCase();
                if (noticeSubject.indexOf(query, 0) != -1) {
                    newFoundNotice.add(obj);
                }
            }

            // Any active query shows the SMS panel, with cancel and select-all hidden.
            llSMSPanel.setVisibility(View.VISIBLE);
            btnCancelSMS.setVisibility(View.GONE);
            checkBoxAllSelect.setVisibility(View.GONE);
            mMemberSearchAdapter.setData(newFoundNotice);

        }
        else {
            // An empty query hides the SMS panel only under "All"; a specific category keeps its
            // panel as it was.
            if(selectedCategory.equals("All")) {
                llSMSPanel.setVisibility(View.GONE);
                btnCancelSMS.setVisibility(View.GONE);
                checkBoxAllSelect.setVisibility(View.GONE);
            }
            mMemberSearchAdapter.setData(accessMemberList);
        }
    }

    /*member category click*/

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        drawerLayout.closeDrawer(GravityCompat.END);
        // Uses the clicked row's position as an index into the same list given to the drawer
        // adapter, so the two must stay in the same order.
        selectedCategory = memberTypeCategoryList.get(position);

        if (selectedCategory.equals("All")) {

            if(accessMemberList==null) {
                accessMemberList= new ArrayList<>();
            }
            // The list is cleared and refilled in place rather than replaced, so the same list
            // object stays in use.
            accessMemberList.clear();
            accessMemberList.addAll(totalMemberList);

            llSMSPanel.setVisibility(View.GONE);
            checkBoxAllSelect.setChecked(false);
            mMemberSearchAdapter.smsSenderCount = 1;
            for (MemberInfo infoObject : accessMemberList) {
                infoObject.setVisibleCheckbox(false);
                infoObject.setCheckedCheckbox(false);
            }
            tvSubTitle.setText("All");
            mMemberSearchAdapter.setData(accessMemberList);


        } else {

            if(accessMemberList==null) {
                accessMemberList= new ArrayList<>();
            }
            accessMemberList.clear();

            for(MemberInfo infoObject:totalMemberList) {
                // A member is kept only when its type equals the category name exactly, case
                // included.
                if(selectedCategory.equals(infoObject.getMemberType())) {
                    accessMemberList.add(infoObject);
                }
            }
            tvSubTitle.setText(selectedCategory);

            // A specific category offers SMS: the panel shows only the open button until the user
            // enters selection mode.
            llSMSPanel.setVisibility(View.VISIBLE);
            btnOpenSMSCancel.setVisibility(View.VISIBLE);
            btnSendSMS.setVisibility(View.GONE);
            btnCancelSMS.setVisibility(View.GONE);
            checkBoxAllSelect.setVisibility(View.GONE);
            checkBoxAllSelect.setChecked(false);
            mMemberSearchAdapter.smsSenderCount = 1;

            // Resets selection flags on the members kept, so checks from an earlier category do
            // not carry over.
            for(MemberInfo infoObject:accessMemberList) {
                infoObject.setVisibleCheckbox(false);
                infoObject.setCheckedCheckbox(false);
            }
            mMemberSearchAdapter.setData(accessMemberList);

        }
    }

    /*open profile for memberclick*/
    @Override
    public void onClickDirectoryItem(int messageId,String MemberName) {
        System.out.println(" OnClcik Item messageID: "+messageId);
        Intent intent = new Intent(MemberSearchActivity.this,ProfileActivity.class);
        // The id is passed as a String extra, built by concatenation from the int.
        intent.putExtra(ExtraKey.MEMBER_ID,""+messageId);
        intent.putExtra(ExtraKey.MEMBER_NAME,MemberName);
        startActivity(intent);
    }

    /*presenter function*/
    private void getMemberSearchData(String searchKey) {
        // The stored session token goes with every search; an expired token comes back through
        // onLogoutCozTokenExpire.
        mMemberSearchPresenter.onGetMemberSearchData(saredPrefsHandler.getToken(),searchKey);
    }

    protected void onLogOut() {

        // Clears the token before leaving, and the clear-task flags empty the back stack so Back
        // cannot return to this screen.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(MemberSearchActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        MemberSearchActivity.this.finish();
    }


    /*contract implement method*/

    @Override
    public void onPopulateMemberSearchDataToView(boolean isResultFound, ArrayList<String> memberTypeList,
                                                 ArrayList<MemberInfo> memberSearchDataList,String success_msg) {
        if(isResultFound) {

            // Title becomes the key plus the result count, e.g. key "doctor" with 12 members gives
            // "doctor (12)".
            tvTitle.setText(mSearchKey+" ("+memberSearchDataList.size()+")");
            memberTypeCategoryList=null;
            totalMemberList=null;
            // Both lists are copied from the presenter's data before they are deduplicated and
            // sorted.
            memberTypeCategoryList = new ArrayList<>(memberTypeList);
            totalMemberList = new ArrayList<>(memberSearchDataList);

            if (!totalMemberList.isEmpty()) {

                /*sort member list*/
                Sorting.removeDuplicateEntry(memberTypeCategoryList);
                Sorting.sortList(memberTypeCategoryList);
                Sorting.memberSort(totalMemberList);


                NavigationArrayAdapter adapter = new
                        NavigationArrayAdapter(MemberSearchActivity.this, memberTypeCategoryList);
                listViewMemberCategory.setAdapter(adapter);


                accessMemberList=null;
                // After each result accessMemberList starts as a copy of all members, whatever
                // category was picked before.
                accessMemberList = new ArrayList<>(totalMemberList);

                mMemberSearchAdapter.setData(accessMemberList);
                mRecyclerView.setVisibility(View.VISIBLE);
                ListView lv_directory_right=(ListView)findViewById(R.id.lv_navigation_view);

                lv_directory_right.setVisibility(View.VISIBLE);
                TextView tv =(TextView)findViewById(R.id.tv_no_records_found);
                tv.setVisibility(View.GONE);
            } else {
                // An empty result hides the list and the drawer and shows the no-records text.
                mRecyclerView.setVisibility(View.GONE);
                ListView lv_directory_right=(ListView)findViewById(R.id.lv_navigation_view);

                lv_directory_right.setVisibility(View.GONE);
                TextView tv =(TextView)findViewById(R.id.tv_no_records_found);
                tv.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed search gets the same empty layout as a result with no members.
            mRecyclerView.setVisibility(View.GONE);
            ListView lv_directory_right=(ListView)findViewById(R.id.lv_navigation_view);

            lv_directory_right.setVisibility(View.GONE);
            TextView tv =(TextView)findViewById(R.id.tv_no_records_found);
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogoutCozTokenExpire() {
        onLogOut();
    }
    @Override
    public void showLoading() {
        // Overwrites the "Loading..." message set in initGlobalVariable each time the dialog is
        // shown.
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
        Toast.makeText(MemberSearchActivity.this, error, Toast.LENGTH_LONG).show();
    }
    @Override
    public Context context() {
        // Gives the presenter this activity as its Context.
        return MemberSearchActivity.this;
    }

    /***************** INITIALIZATION METHOD *************************/
    private void initGlobalVariable() {

        saredPrefsHandler = new SharedPrefsHandler(MemberSearchActivity.this);

        tvSubTitle.setText("All");
        // Created before any search request, since getMemberSearchData calls through this
        // presenter.
        mMemberSearchPresenter = new MemberSearchPresenter(MemberSearchActivity.this);
        mMemberSearchAdapter = new MemberSearchAdapter(MemberSearchActivity.this);
        listViewMemberCategory.setOnItemClickListener(this);
        svSearch.setOnQueryTextListener(this);
        // Rows are separated by the custom divider drawable and laid out in a vertical,
        // non-reversed list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);

        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(MemberSearchActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mMemberSearchAdapter);


        selectedCategory="All";

        progressDialog = new ProgressDialog(MemberSearchActivity.this);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the user cannot dismiss the wait dialog while a request runs.
        progressDialog.setCancelable(false);


        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

    }

    /*check permission*/
    protected void runFunctionality() {

    }

    /**
     * Takes parallel arrays: PermDesc[i] describes mPermission[i], so both must have the same
     * length. Below API 23, or when everything is already granted, it goes straight to
     * runFunctionality.
     */
    private void checkPermission(final String[] mPermission, final String[] PermDesc) {



        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissionsList = new ArrayList<String>();
            final List<String> permissionsDesc = new ArrayList<String>();
            for (int i = 0; i < mPermission.length; i++) {

                String m = mPermission[i];
                String d = PermDesc[i];

                // Descriptions are gathered only for permissions that are missing and for which no
                // rationale should be shown.
                if (!addPermission(permissionsList, m))
                    permissionsDesc.add(d);
            }
            // If any of the missing permissions were collected with a description, a dialog naming
            // them all comes first, and all missing permissions are requested when the user taps
            // Next.
            if (permissionsList.size() > 0) {
                if (permissionsDesc.size() > 0) {
                    // Need Rationale
                    String message = "You need to grant access to "
                            + permissionsDesc.get(0);
                    for (int i = 1; i < permissionsDesc.size(); i++)
                        message = message + ", " + permissionsDesc.get(i);
                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat
                                            .requestPermissions(MemberSearchActivity.this, permissionsList
                                                            .toArray(new String[permissionsList.size()]),
                                                    REQUEST_CODE_ASK_PERMISSIONS);
                                }
                            });
                    return;
                }
                ActivityCompat.requestPermissions(MemberSearchActivity.this,
                        permissionsList
                                .toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS);
                return;
            }
            runFunctionality();
        } else {
            runFunctionality();
        }

    }
    /**
     * Adds a missing permission to the list; returns false only when it is missing and the
     * platform says no rationale should be shown, otherwise true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(MemberSearchActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(MemberSearchActivity.this, permission))
                return false;
        }
        return true;
    }

    private void showMessageOKCancel(String message,
                                     DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(MemberSearchActivity.this)
                .setMessage(message)
                .setPositiveButton("Next", okListener)
                .setNegativeButton("Cancel", null)
                .create().show();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS: {
                // Only the first grant result is checked, so with several permissions the outcome
                // follows the first one.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    runFunctionality();
                } else {
                    Toast.makeText(MemberSearchActivity.this, "Permission denied!",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /******************** AD BANNER *********************************/

    private void openBrowser() {
        // The tag holds the link of the image currently shown, set by
        // setImageBannerInAdBannerView; with no tag or an empty one nothing opens.
        String url =(String) imgAdBanner.getTag();

        if (url != null && !url.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void startAdBanner() {
        adBannerMasterDAO.open();
        // Banner state is also saved to shared preferences, so other code can tell whether any
        // banner exists.
        if(adBannerMasterDAO.countNoOfAdBanner()>0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // Starts with the slot chosen by the clock, so screens opened in the same half minute
            // start on the same banner.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();

        }
        else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();


    }

    private void getCurrentSlotBanner() {


         /*get currentAdslot*/

        if(adBannerSequenceNoList.size()<=currentAdSlotNo) {
            currentAdSlotNo=0;
        }


        int currentSlotSequenceNo=0;

        try {
            currentSlotSequenceNo=adBannerSequenceNoList.get(currentAdSlotNo);
        }
        catch (IndexOutOfBoundsException e) {
            currentAdSlotNo=0;
            currentSlotSequenceNo=adBannerSequenceNoList.get(currentAdSlotNo);
        }

        // Moves ahead right after reading, so the next onFinish loads the following sequence.
        currentAdSlotNo++;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerMasterObj = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentSlotSequenceNo);
        if (adBannerMasterObj != null) {
            totalNumberOfAbBannerImage = adBannerMasterObj.getTotalNumberOfImages();
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;
            int displayFrequency = adBannerMasterObj.getDisplayFrequency();
            int animationduration = adBannerMasterObj.getAnimationDuration();
            // Whole banner run in ms is displayFrequency seconds plus one second, e.g. frequency 5
            // gives 6000 ms.
            int mDuration = (displayFrequency * 1000) + 1000;

            // The tick interval is the stored duration in seconds, except that 30 maps to 10000 ms
            // rather than 30000; e.g. duration 2 gives 2000 ms.
            if (animationduration == 30) {
                animationduration = 10000;
            } else {

                animationduration = animationduration * 1000;
            }

            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerMasterObj.getBRID());
            adBannerImageListPosition = 0;

            // Both DAOs are closed before the timer starts, as the timer reads only the loaded
            // lists.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(mDuration, animationduration);

        }
        else {
            // With no master row for this sequence no timer starts, so the banner chain stops
            // until onResume runs again.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }

    }

    // slot index of the current half minute of the day
    private int calculateCurrentSlot(int noOfSlot) {
        int currentSlot=0;
        if(noOfSlot!=0) {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date();

            String currentTime = df.format(date);

            String currentTimeSplit[] = currentTime.split(":");
            // Example: 14:25:47 gives 50400 + 1500 and seconds rounded down to 30, for 51930
            // seconds.
            int hourToSec = Integer.valueOf(currentTimeSplit[0]) * 60 * 60;//convert to second
            int minToSec = Integer.valueOf(currentTimeSplit[1]) * 60;//convert to second
            int sec = Integer.valueOf(currentTimeSplit[2]);
            if (sec >= 30) {
                sec = 30;
            } else {
                sec = 0;
            }
            int totalSecond = hourToSec + minToSec + sec;

            // Continuing the example, 51930 / 30 = 1731, and with 4 banners 1731 % 4 selects slot
            // 3.
            currentSlot = totalSecond / 30;

            currentSlot =  currentSlot % noOfSlot;
        }
        else {
            currentSlot=0;
        }

        return currentSlot;
    }


    private void setTimer(int mDuration,int animationduration) {
        // Uses the banner's run as the timer length and its animation duration as the tick
        // interval, so one banner cycles through several images.
        Timer = new CountDownTimer(mDuration, animationduration) {

            public void onTick(long millisUntilFinished) {
                try {
                    // A failure showing one image is only logged, so the rotation goes on.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Cycles through indexes 0 to the last index and then back to 0; with 3 images it
                // runs 0, 1, 2, 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                        adBannerImageListPosition = 0;
                    } else {
                        adBannerImageListPosition++;
                    }
                }

                if(countDownTimerFlag) {
                    animateRight(imgAdBanner);
                    countDownTimerFlag=false;
                }
                else {
                    animateLeft(imgAdBanner);
                    countDownTimerFlag=true;
                }

            }

            public void onFinish() {
                // Loads and starts the next banner's timer, which keeps the banner chain running
                // until a timer is cancelled.
                reSetAdBanner();

            }
        }.start();
    }
    private void animateRight(ImageView adBanner) {

        // Plays the platform slide-in-from-left animation on the banner view.
        adBanner.startAnimation(AnimationUtils.loadAnimation(
                getBaseContext(), android.R.anim.slide_in_left));
    }



    private void animateLeft(ImageView adBanner) {
    }



    private void reSetAdBanner() {

        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo photoDescription) {
        // A record without an image file leaves the previous image and its link tag in place.
        if (photoDescription.getBRImageFile() != null) {

            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable background = new BitmapDrawable(getResources(), imageManipulation.getBitmapImage(photoDescription.getBRImageFile()));

            // setBackground only exists from API 16, so older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16)
                imgAdBanner.setBackgroundDrawable(background);
            else
                imgAdBanner.setBackground(background);

            // Stores the link with the shown image so openBrowser opens the ad that is on screen.
            imgAdBanner.setTag(photoDescription.getLinkURL());
        }


    }

}
