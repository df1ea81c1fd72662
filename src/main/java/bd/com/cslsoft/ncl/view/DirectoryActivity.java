/*
 * Shows a member directory fetched through a presenter, with a category drawer, name search, bulk
 * SMS selection and a rotating ad banner read from local tables. onCreate binds views, builds the
 * adapter and presenter, then asks for the data; the presenter answers through
 * onCallBackResponseOfGetDirectoryData, which fills totalMemberList (every member) and
 * accessMemberList (the current category). Category taps and search text derive the adapter's rows
 * from those two lists, and the SMS buttons read check flags stored on the shared MemberInfo
 * objects. onResume queues startAdBanner, which picks a slot from the clock and starts a
 * CountDownTimer that cycles the slot's images and loads the next slot when it finishes; onPause
 * cancels that timer.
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
import bd.com.cslsoft.ncl.adapter.DirectoryAdapter;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.DirectoryPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.DirectoryContractor;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.NavigationArrayAdapter;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.Sorting;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view, the adapter's row-tap listener, the drawer list's item listener
 * and the SearchView's text listener.
 */
public class DirectoryActivity extends AppCompatActivity implements DirectoryContractor.DirectoryView,
        DirectoryAdapter.OnItemClickListener,
        AdapterView.OnItemClickListener,
        SearchView.OnQueryTextListener {
    private static String TAG = DirectoryActivity.class.getName();
    @Bind(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @Bind(R.id.sv_member_directory)
    SearchView svSearch;
    @Bind(R.id.rv_member_profile)
    RecyclerView mRecyclerView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.lv_navigation_view)
    ListView listViewMemberCategory;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;
    @Bind(R.id.tv_no_records_found)
    TextView tvNoRecordFounds;
    @Bind(R.id.ll_sms_panel)
    LinearLayout llSMSPanel;
    @Bind(R.id.ck_select_all)
    CheckBox checkBoxAllSelect;
    @Bind(R.id.btn_sms_open_cancel)
    Button btnOpenSMSCancel;
    @Bind(R.id.btn_send_sms)
    Button btnSendSMS;
    @Bind(R.id.btn_cancel_sms)
    Button btnCancelSMS;

    @Bind(R.id.iv_admob)
    ImageView imgAdBanner;
    @Bind(R.id.ll_ad_mob)
    LinearLayout llAdBanner;

    /**
     * Both DAOs are opened and closed around each use in startAdBanner and getCurrentSlotBanner
     * rather than held open.
     */
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * The running banner timer; each slot replaces it with a new one, and onPause cancels it.
     */
    private CountDownTimer Timer;
    /**
     * Holds the last valid index into adBannerImageList (image count minus one), not the count
     * itself.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Index of the image the next timer tick will show.
     */
    private int adBannerImageListPosition;
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Sequence numbers of the banner master rows; currentAdSlotNo indexes into this list.
     */
    private List<Integer> adBannerSequenceNoList;
    /**
     * Index of the slot getCurrentSlotBanner will load next; it is incremented after each load and
     * wrapped back to 0 past the end.
     */
    private int currentAdSlotNo = 0;
    /**
     * Flipped on every tick so ticks alternate between animateRight and animateLeft.
     */
    private boolean countDownTimerFlag = false;
    private DirectoryAdapter mDirecoryAdapter;
    private DirectoryContractor.DirectoryPresenter mDirectoryPresenter;
    private SharedPrefsHandler saredPrefsHandler;
    private List<String> memberTypeCategoryList;
    /**
     * Full member list from the last successful load; category selection always rebuilds
     * accessMemberList from it.
     */
    private ArrayList<MemberInfo> totalMemberList;
    /**
     * Members of the selected category; the source for search filtering and for the numbers used
     * by onClickSendSMSButton.
     */
    private ArrayList<MemberInfo> accessMemberList = new ArrayList<>();
    private String selectedCategory;
    private ProgressDialog progressDialog;
    /**
     * Matched in onRequestPermissionsResult to recognise answers to checkPermission's requests.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        // Order matters: binding fills the @Bind fields that initGlobalVariable uses, and
        // initGlobalVariable creates the prefs handler and presenter that getMemberDirectoryData
        // needs.
        ButterKnife.bind(this);
        initGlobalVariable();
        getMemberDirectoryData("2000-01-01"); /*Fetch first all data*/
    }

    /*Lifecycle*/
    @Override
    protected void onResume() {
        super.onResume();
        // Posting queues startAdBanner on the main thread's message queue, so it runs after
        // onResume returns rather than inside it.
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                startAdBanner();
            }
        });
    }

    @Override
    protected void onPause() {
        // Cancelling stops further ticks and onFinish, so no new slot is loaded while paused;
        // onResume builds a fresh timer.
        if (Timer != null) {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        System.out.println("onDestroy");
        // Empties the member, category and banner lists; each is guarded because it may not have
        // been loaded yet.
        if (adBannerImageList != null) {
            adBannerImageList.clear();
        }
        if (adBannerSequenceNoList != null) {
            adBannerSequenceNoList.clear();
        }
        if (totalMemberList != null) {
            totalMemberList.clear();
        }
        if (accessMemberList != null) {
            accessMemberList.clear();
        }
        if (memberTypeCategoryList != null) {
            memberTypeCategoryList.clear();
        }
        super.onDestroy();
    }

    /*---Directory Button Click Event----*/

    /*OnClick Checkbox */
    public void onClickSelectAllCheckBox() {
        // Works on the adapter's current rows, which may be a search result, but the check flags
        // live on MemberInfo objects also held by accessMemberList, so Send SMS sees them.
        // smsSenderCount starts at 1 after any reset, so checks pass while it is 1 through 10: ten
        // members get checked and the count ends at 11. Unchecking decrements once per checked
        // row, returning the count to its starting value.
        if (checkBoxAllSelect.isChecked()) {
            for (MemberInfo mInfo : mDirecoryAdapter.getDataList()) {
                // As a tap on the row: only members with a number, and at most 10 recipients.
                if (!mInfo.isCheckedCheckbox() && mInfo.getMemberCellNo() != null && !mInfo.getMemberCellNo().trim().isEmpty() && mDirecoryAdapter.smsSenderCount <= 10) {
                    mDirecoryAdapter.smsSenderCount++;
                    mInfo.setCheckedCheckbox(true);
                }
            }
        } else {
            for (MemberInfo mInfo : mDirecoryAdapter.getDataList()) {
                if (mInfo.isCheckedCheckbox()) mDirecoryAdapter.smsSenderCount--;
                mInfo.setCheckedCheckbox(false);
            }
        }
        // Redraws every row so the checkbox states match the flags just changed.
        mDirecoryAdapter.notifyDataSetChanged();
    }

    /**
     * OnCLick Open Cancel Button for SMS
     */
    public void onClickOpenSMSCancelButtons() {
        // Enters selection mode: the open button is swapped for select-all, send and cancel, and
        // every shown row gets a visible checkbox.
        btnOpenSMSCancel.setVisibility(View.GONE);
        checkBoxAllSelect.setVisibility(View.VISIBLE);
        btnSendSMS.setVisibility(View.VISIBLE);
        btnCancelSMS.setVisibility(View.VISIBLE);
        for (MemberInfo mInfo : mDirecoryAdapter.getDataList()) {
            mInfo.setVisibleCheckbox(true);
        }
        mDirecoryAdapter.notifyDataSetChanged();
    }

    /**
     * On Click Send SMS
     */
    public void onClickSendSMSButton() {
        //1.Collect Phone numbers of members
        final StringBuilder builder4Number = new StringBuilder();
        // Builds one sms: URI from the checked members of accessMemberList, each number followed
        // by ", "; numbers n1 and n2 give "sms:n1, n2, ". Only the selected category counts,
        // whatever the search shows.
        builder4Number.append("sms:");
        int count = 0;
        for (MemberInfo mInfo : accessMemberList) {
            if (mInfo.isCheckedCheckbox()) {
                count++;
                builder4Number.append(mInfo.getMemberCellNo());
                builder4Number.append(", ");
            }
        }
        // With nothing checked, no intent is sent and only a toast appears.
        if (count == 0) {
            Toast.makeText(DirectoryActivity.this, "To Send SMS,Select at least one. ", Toast.LENGTH_LONG).show();
        } else {
            // Any exception from starting the messaging app, including no app handling the intent,
            // ends in a short toast instead of a crash.
            try {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setType("vnd.android-dir/mms-sms");
                sendIntent.setData(Uri.parse(builder4Number.toString()));
                sendIntent.putExtra("sms_body", "");
                startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "MSG SMS Fail!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On Click Cancel Button for SMS
     */
    public void onClickCancelButton() {
        // Leaves selection mode: restores the open button, hides the others, unchecks select-all
        // and resets smsSenderCount to its base value of 1, which the select-all limit counts
        // from.
        btnOpenSMSCancel.setVisibility(View.VISIBLE);
        checkBoxAllSelect.setVisibility(View.GONE);
        btnSendSMS.setVisibility(View.GONE);
        btnCancelSMS.setVisibility(View.GONE);

        checkBoxAllSelect.setChecked(false);
        mDirecoryAdapter.smsSenderCount = 1;
        for (MemberInfo mInfo : mDirecoryAdapter.getDataList()) {
            mInfo.setVisibleCheckbox(false);
            mInfo.setCheckedCheckbox(false);
        }
        mDirecoryAdapter.notifyDataSetChanged();
    }

    /**
     * On Click Back Button.
     */
    public void onClickBackButton() {
        onBackPressed();
    }

    /**
     * On Click Search Button
     */
    public void onClickSearchButton() {
        // The bar's tag holds its state as a String; only "close" opens it, and any other value
        // closes it and sets the tag back to "close".
        if (((String) llSearchBar.getTag()).equals("close")) {
            llSearchBar.setTag("open");
            svSearch.requestFocus();
            svSearch.setFocusable(true);
            llSearchBar.setVisibility(View.VISIBLE);
        } else {
            svSearch.setFocusable(false);
            llSearchBar.setTag("close");
            llSearchBar.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the link that setImageBannerInAdBannerView stored on the banner image's tag.
     */
    public void onClickAdBanner() {
        openBrowser();
    }

    /**
     * On Click Navigation Button
     */
    public void onClickNavigationButton() {
        // The drawer is attached at the END edge, so opening and closing both use Gravity.END.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /*Search View Event*/
    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves the SearchView's default submit handling in place; filtering
        // happens on text change instead.
        Log.e(TAG, "onQueryTextSubmit " + s);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Log.e(TAG, "onQueryTextChange " + s);
        // Filtering on every change keeps the list live as the user types.
        filter(s);
        return false;
    }

    /**
     * A non-empty query keeps the accessMemberList members whose lowercased name contains the
     * lowercased query, so "ra" matches "Karim". The result goes into a new list, leaving
     * accessMemberList intact, so clearing the query restores the whole category. getMemberName
     * must not be null for any member here.
     */
    private void filter(String filterCharacter) {
        if (filterCharacter != null && !filterCharacter.equals("") && !filterCharacter.isEmpty()) {
            final ArrayList<MemberInfo> tempMemberList = new ArrayList<>();
            for (MemberInfo mInfo : accessMemberList) {
                filterCharacter = filterCharacter.toLowerCase();
                String memberName = mInfo.getMemberName().toLowerCase();
                if (memberName.indexOf(filterCharacter, 0) != -1) {
                    tempMemberList.add(mInfo);
                }
            }
            // While searching, the SMS panel stays shown but cancel and select-all are hidden.
            llSMSPanel.setVisibility(View.VISIBLE);
            btnCancelSMS.setVisibility(View.GONE);
            checkBoxAllSelect.setVisibility(View.GONE);
            mDirecoryAdapter.setData(tempMemberList);

        } else {
            // With an empty query in the "All" category the SMS panel is hidden again; in other
            // categories it is left as it is.
            if (selectedCategory.equals("All")) {
                llSMSPanel.setVisibility(View.GONE);
                btnCancelSMS.setVisibility(View.GONE);
                checkBoxAllSelect.setVisibility(View.GONE);
            }
            mDirecoryAdapter.setData(accessMemberList);

        }


    }

    /* Member Directory  Category Button Click Listener*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes memberTypeCategoryList, the same list the drawer adapter was built
        // from, so positions line up. The drawer adapter is set only after a successful non-empty
        // load, so totalMemberList is filled before any tap arrives here. Both branches rebuild
        // accessMemberList from totalMemberList and clear every selection, with smsSenderCount
        // back to 1.
        drawerLayout.closeDrawer(Gravity.END);
        selectedCategory = memberTypeCategoryList.get(position);
        if (selectedCategory.equals("All")) {
            if (accessMemberList == null) {
                accessMemberList = new ArrayList<>();
            }
            accessMemberList.clear();
            accessMemberList.addAll(totalMemberList);
            // "All" turns SMS selection off entirely.
            llSMSPanel.setVisibility(View.GONE);//For Hide  Open,cancel,Send Buttons for SMS
            checkBoxAllSelect.setChecked(false);
            mDirecoryAdapter.smsSenderCount = 1;
            for (MemberInfo mInfo : accessMemberList) {
                mInfo.setVisibleCheckbox(false);
                mInfo.setCheckedCheckbox(false);
            }
            tvSubTitle.setText(selectedCategory);
            mDirecoryAdapter.setData(accessMemberList);

        } else {
            if (accessMemberList == null) {
                accessMemberList = new ArrayList<>();
            }
            accessMemberList.clear();
            // A member belongs to a category only when getMemberType equals the category string
            // exactly.
            for (MemberInfo mInfo : totalMemberList) {
                if (selectedCategory.equals(mInfo.getMemberType())) {
                    accessMemberList.add(mInfo);
                }
            }
            tvSubTitle.setText(selectedCategory);
            /*For Show  Open,cancel,Send Buttons for SMS*/
            llSMSPanel.setVisibility(View.VISIBLE);
            btnOpenSMSCancel.setVisibility(View.VISIBLE);
            btnSendSMS.setVisibility(View.GONE);
            btnCancelSMS.setVisibility(View.GONE);
            checkBoxAllSelect.setVisibility(View.GONE);
            checkBoxAllSelect.setChecked(false);
            mDirecoryAdapter.smsSenderCount = 1;
            for (MemberInfo mInfo : accessMemberList) {
                mInfo.setVisibleCheckbox(false);
                mInfo.setCheckedCheckbox(false);
            }
            mDirecoryAdapter.setData(accessMemberList);
        }

    }

    /**
     * Maps two-letter codes to labels, e.g. "SM" gives "Senior"; "All" and any unlisted code give
     * "All".
     */
    private String onChangeMemberType(String category) {
        String memberType = "All";
        if (!category.equals("All")) {
            if (category.equals("PM")) {
                memberType = "Permanent";
            } else if (category.equals("SM")) {
                memberType = "Senior";
            } else if (category.equals("HM")) {
                memberType = "Honorary";
            } else if (category.equals("TM")) {
                memberType = "Temporary Member";
            } else if (category.equals("AM")) {
                memberType = "Associate";
            }
        }
        return memberType;
    }

    /*RecyclerView button click Event*/
    @Override
    public void onClickDirectoryItem(int messageID, String memberName) {
        // The member id is passed as a String, made by concatenating it with an empty string,
        // along with the name for ProfileActivity.
        System.out.println(" OnClcik Item messageID: " + messageID);
        Intent intent = new Intent(DirectoryActivity.this, ProfileActivity.class);
        intent.putExtra(ExtraKey.MEMBER_ID, messageID + "");
        intent.putExtra(ExtraKey.MEMBER_NAME, memberName);
        startActivity(intent);
    }

    /*---Data Communication----*/
    private void getMemberDirectoryData(String date) {
        // Sends the stored token and the date to the presenter; the result comes back
        // asynchronously through onCallBackResponseOfGetDirectoryData.
        mDirectoryPresenter.getDirectoryData(saredPrefsHandler.getToken(), date);
    }

    protected void onLogOut() {
        // Clearing the token and the task stack means the back button cannot return to this screen
        // after logging out.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(DirectoryActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCallBackResponseOfGetDirectoryData(boolean isSuccess, ArrayList<String> categoryList
            , ArrayList<MemberInfo> memberInfoList, String errorMsg) {
        // On success both lists are replaced with copies of the presenter's lists, so onDestroy's
        // clears touch only this activity's copies.
        if (isSuccess) {
            memberTypeCategoryList = null;
            totalMemberList = null;
            memberTypeCategoryList = new ArrayList<>(categoryList);
            totalMemberList = new ArrayList<>(memberInfoList);
            // Categories are deduplicated and sorted, and the drawer is rebuilt, only when there
            // is at least one member; the list then shows every member.
            if (!totalMemberList.isEmpty()) {
                Sorting.removeDuplicateEntry(memberTypeCategoryList);
                Sorting.sortList(memberTypeCategoryList);
                Log.d(TAG, "getDirectoryData " + memberInfoList.toString());
                NavigationArrayAdapter adapter = new NavigationArrayAdapter(this, memberTypeCategoryList);
                listViewMemberCategory.setAdapter(adapter);
                accessMemberList = null;
                accessMemberList = new ArrayList(totalMemberList);
                mDirecoryAdapter.setData(accessMemberList);
                /**
                 * Making Visible OR InVisible .
                 */
                mRecyclerView.setVisibility(View.VISIBLE);
                // Looks up the same views bound to listViewMemberCategory and tvNoRecordFounds.
                ListView listViewCategory = (ListView) findViewById(R.id.lv_navigation_view);
                listViewCategory.setVisibility(View.VISIBLE);
                TextView tvNoDataFounds = (TextView) findViewById(R.id.tv_no_records_found);
                tvNoDataFounds.setVisibility(View.GONE);
            } else {
                // An empty result hides the list and the drawer entries and shows the no-records
                // text without a toast.
                mRecyclerView.setVisibility(View.GONE);
                ListView listViewCategory = (ListView) findViewById(R.id.lv_navigation_view);
                listViewCategory.setVisibility(View.GONE);

                TextView tvNoDataFounds = (TextView) findViewById(R.id.tv_no_records_found);
                tvNoDataFounds.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the same empty state is shown, plus the presenter's error message as a
            // toast.
            mRecyclerView.setVisibility(View.GONE);
            ListView listViewCategory = (ListView) findViewById(R.id.lv_navigation_view);
            listViewCategory.setVisibility(View.GONE);
            TextView tvNoDataFounds = (TextView) findViewById(R.id.tv_no_records_found);
            tvNoDataFounds.setVisibility(View.VISIBLE);
            showErrorMessage(errorMsg);
        }
    }

    @Override
    public void onLogoutCozTokenExpire() {
        onLogOut();
    }

    @Override
    public void showLoading() {
        // Replaces the "Loading..." text set in initGlobalVariable; the dialog is not cancelable,
        // so it stays until hideLoading.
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
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Must run after ButterKnife.bind, since it configures bound views. The adapter is created
     * before it is attached to the RecyclerView, the default divider drawable is replaced with
     * R.drawable.divider, and selectedCategory starts as "All" to match the subtitle. The DAOs are
     * only constructed here; they are opened when used.
     */
    private void initGlobalVariable() {
        saredPrefsHandler = new SharedPrefsHandler(this);
        tvSubTitle.setText("All");
        mDirecoryAdapter = new DirectoryAdapter(this);
        mDirectoryPresenter = new DirectoryPresenter(this);
        listViewMemberCategory.setOnItemClickListener(this);
        svSearch.setOnQueryTextListener(this);

        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat
                .getDrawable(this, R.drawable.divider));

        mRecyclerView.addItemDecoration(itemDecoration);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mDirecoryAdapter);
        selectedCategory = "All";
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);
    }

    /*For Check Permission In MarshMallow its Mandatory*/
    protected void runFunctionality() {
    }

    /**
     * permissions and permissionsNames are parallel arrays, so permissionsNames needs at least as
     * many entries. Below Android M, or when every permission is already held, runFunctionality
     * runs at once. Otherwise the missing permissions are requested, first through a dialog
     * listing the names addPermission flagged, e.g. names Phone and SMS give "You need to grant
     * access to Phone, SMS".
     */
    private void checkPermission(String[] permissions, String[] permissionsNames) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> listPermissionNeeded = new ArrayList<>();
            List<String> permissionsToRequest = new ArrayList<>();

            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                String permissionName = permissionsNames[i];
                if (!addPermission(permissionsToRequest, permission)) {
                    listPermissionNeeded.add(permissionName);
                }
            }
            if (permissionsToRequest.size() > 0) {
                if (listPermissionNeeded.size() > 0) {
                    String message = "You need to grant access to " + listPermissionNeeded.get(0);
                    for (int i = 1; i < listPermissionNeeded.size(); i++) {
                        message = message + ", " + listPermissionNeeded.get(i);
                    }
                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(DirectoryActivity.this,
                                            permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                                            REQUEST_CODE_ASK_PERMISSIONS);
                                }
                            });
                } else {
                    ActivityCompat.requestPermissions(DirectoryActivity.this,
                            permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            REQUEST_CODE_ASK_PERMISSIONS);
                }
                // Returns without running runFunctionality; onRequestPermissionsResult runs it if
                // the request is granted.
                return;
            } else {
                runFunctionality();
            }
        } else {
            runFunctionality();
        }
    }

    /**
     * Adds the permission to the list when it is not granted, and returns false only when it is
     * missing and the system advises showing no rationale; granted permissions return true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    /**
     * "Cancel" has no listener, so it only dismisses the dialog and no permission request is made.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Next", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only grantResults[0] decides, so with several permissions the outcome follows
                // the first one in the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    runFunctionality();

                } else {
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /*OPen Browser according image bound view*/
    private void openBrowser() {
        // The link comes from the tag set when a banner image is shown; a null or empty tag does
        // nothing, and a missing browser only prints a stack trace.
        String linkURL = (String) imgAdBanner.getTag();
        if (linkURL != null && !linkURL.equals("")) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkURL));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ***********According to banner and image View
     */
    private void startAdBanner() {
        // When at least one banner exists, this records that in prefs, shows the banner area,
        // loads the sequence numbers and picks a start slot from the clock before loading it. With
        // none, the area is hidden and no timer starts.
        adBannerMasterDAO.open();
        int countOfContain = adBannerMasterDAO.countNoOfAdBanner();
        if (countOfContain > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            // Looks up the same view that is bound to the llAdBanner field.
            LinearLayout llAdBanner = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdBanner.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            /*For Current Slot No.
            * suppose total slot is 5,Then slot no 0,1,2,3,4
            * */
            int totalNumVendBanner = adBannerSequenceNoList.size();
            currentAdSlotNo = calculateCurrentSlot(totalNumVendBanner);
            /*For current slot no*/
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout llAdBanner = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdBanner.setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();

    }

    /**
     * Loads the slot at currentAdSlotNo, wrapping to 0 when the index has run past the list, then
     * advances the index so the next call, from onFinish, moves on to the following slot. If no
     * master row matches the sequence number, no timer starts, and rotation stays stopped until
     * the next onResume.
     */
    private void getCurrentSlotBanner() {
        int intervalMasterNo = 0;
        int adBannerTimerDuration;
        int adBannerTimerInterval;
        //Checking Current Slot No.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            //CurrentSlotNo Make to Zero Because Total AdSlot Count is Over.
            currentAdSlotNo = 0;
        }
        try {
            // An out-of-range index restarts from the first slot.
            intervalMasterNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException index) {
            //Restart from the first slot
            currentAdSlotNo = 0;
            intervalMasterNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        currentAdSlotNo += 1;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(intervalMasterNo);
        if (adBannerInfo != null) {
            totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();/*Total Number Of Image*/
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;/*Subtracting 1 for Position*/
            adBannerTimerInterval = adBannerInfo.getDisplayFrequency();
            adBannerTimerDuration = adBannerInfo.getAnimationDuration();
            /*For CountDown Timer*/
            adBannerTimerInterval = (adBannerTimerInterval * 1000) + 1000;
            // The tick spacing is the animation duration in seconds, except that 30 maps to 10000
            // ms rather than 30000; a duration of 5 gives 5000 ms, so with frequency 20 a new
            // image shows roughly every 5 seconds for about 21 seconds.
            adBannerTimerDuration = adBannerTimerDuration == 30 ? 10000 : adBannerTimerDuration * (1000);
            /*Fetched All AdBanner Image Data According to BRID*/
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
            adBannerImageListPosition = 0;
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            /*For Start Counter Timer*/
            setTimer(adBannerTimerInterval, adBannerTimerDuration);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    /*Slot index for the current half-minute of the day*/
    private int calculateCurrentSlot(int length) {
        // Counts half-minutes since local midnight and takes the remainder by the slot count. At
        // 10:15:40 with 5 slots: 615 minutes give 36900 seconds, plus 30 is 36930, divided by 30
        // is 1231, and 1231 % 5 is slot 1. A length of 0 returns 0.
        int resultSlotNo = 0;
        if (length != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date currentLocalTime = new Date();
            String crntTime = sdf.format(currentLocalTime);
            String[] splitTime = crntTime.split(":");
            int hour = Integer.valueOf(splitTime[0]);
            int min = Integer.valueOf(splitTime[1]);
            int sec = Integer.valueOf(splitTime[2]);
            int totalSec = (hour * 60) + min;
            totalSec = (totalSec * 60) + (sec >= 30 ? 30 : 0);
            resultSlotNo = (totalSec / 30) % length;/*didevide 30 seconds*/
        }
        return resultSlotNo;
    }

    /**
     * Each tick shows the image at adBannerImageListPosition, advances the position with
     * wrap-around and flips the animation side; onFinish loads the next slot, so the chain
     * continues until onPause cancels it.
     */
    private void setTimer(int adBannerTimerInterval, int adBannerTimerDuration) {
        Timer = new CountDownTimer(adBannerTimerInterval, adBannerTimerDuration) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A failure while showing an image, such as an empty image list, is only printed,
                // so the position still advances and the timer keeps running.
                try {
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));/*For Image set in ImageView*/
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // With 3 images the last index is 2, so positions run 0, 1, 2, 0. With 0 images
                // the last index is -1, so the position is held at 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;/*For start again*/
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
                reSetAdBanner();
            }
        };
        Timer.start();
    }

    private void animateRight(ImageView imgBannerView) {
        // Uses the platform's slide_in_left animation.
        imgBannerView.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left));
    }

    private void animateLeft(ImageView imgBannerView) {

    }

    private void reSetAdBanner() {
        // currentAdSlotNo was already advanced in getCurrentSlotBanner, so this loads the
        // following slot.
        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        // Decodes the stored image file into a BitmapDrawable used as the view's background. A
        // null file leaves the previous image and link in place.
        if (adBannerInfo.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable background = new BitmapDrawable(getResources()
                    , imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile()));
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(background);
            } else {
                imgAdBanner.setBackground(background);
            }
            // The tag carries the banner's link for openBrowser when the image is tapped.
            imgAdBanner.setTag(adBannerInfo.getLinkURL());
        }

    }
}
