/*
 * This is the home screen of the club app. onCreate wires the tiles to a HomePresenter and asks
 * once for election status and ad banner data. Each onResume registers the push receiver,
 * refreshes the check-in label and the new event and message counts, and restarts the ad strip;
 * onPause undoes the receiver and the strip timer. Results return through the HomeView callbacks,
 * and each callback first passes isTokenRefused, which can log the member out. Check-in state and
 * the token live in SharedPrefsHandler. The ad strip reads its banners from two DAOs and uses a
 * CountDownTimer that moves to the next slot each time it finishes.
 */
package bd.com.cslsoft.ncl.view;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.fcm.FcmMessagingService;
import bd.com.cslsoft.ncl.gps.GPSManager;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.ElectionStatusInfo;
import bd.com.cslsoft.ncl.presenter.HomePresenter;
import bd.com.cslsoft.ncl.presenter.contractor.HomeContractor;
import bd.com.cslsoft.ncl.receiver.CheckOutReceiver;
import bd.com.cslsoft.ncl.utility.BadgeView;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.Device;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.StaticValue;

import butterknife.ButterKnife;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.Calendar;
import java.util.List;

/**
 * Home grid: one tile per screen, the ad strip, the election entry, the new event and message
 * counts, and the member's check in and check out.
 */
public class HomeActivity extends AppCompatActivity implements HomeContractor.HomeView {
    /**
     * Set while an election is running; ElectionActivity sets it too when it finds one.
     */
    public static boolean isShowingElectionIcon;

    /**
     * Shows the current banner image as its background; its tag holds that banner's link for
     * openAdBrowser.
     */
    ImageView imgAdMob;

    ImageView imgPayment;

    TextView tvPayment;

    private View imgElection;
    private TextView tvCheckIn;
    private EditText edtDialog;
    private BadgeView eventBadge, messageBadge;
    /**
     * The two counts are kept separately so that showCount can put their sum on the launcher icon
     * whichever callback arrives last.
     */
    private int newEventCount, newMessageCount;

    private SharedPrefsHandler saredPrefsHandler;
    private ProgressDialog progressDialog;
    private AlertDialog retryDialog;
    private GPSManager gpsManager;
    private HomeContractor.HomePresenter mHomePresenter;
    /**
     * Stays null until the status call returns; the election tile hands it to ElectionActivity.
     */
    private ElectionStatusInfo electionStatusInfo;

    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * The one running ad-strip timer; it is cancelled before a new one starts and in onPause, so
     * two strips never tick at once.
     */
    private CountDownTimer Timer;
    /**
     * One sequence number per slot; currentAdSlotNo indexes into it.
     */
    private List<Integer> adBannerSequenceNoList;
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Index of the next image of the current banner; it wraps around the list.
     */
    private int adBannerImageListPosition;
    private int currentAdSlotNo = 0;
    /**
     * Toggled on every tick, so the slide-in animation plays only on every second image change.
     */
    private boolean countDownTimerFlag = false;

    /**
     * A push broadcast while Home is in front may bring a new event or message.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both counts are reloaded, since the broadcast does not say which kind arrived.
            loadCounts();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        gpsManager = new GPSManager(this);
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);
        mHomePresenter = new HomePresenter(this);

        eventBadge = new BadgeView(this, findViewById(R.id.ll_events));
        messageBadge = new BadgeView(this, findViewById(R.id.ll_message));
        imgElection = findViewById(R.id.img_election);
        // The lambda reads electionStatusInfo when tapped, so it passes the latest status, not the
        // value held at creation.
        imgElection.setOnClickListener(v -> startActivity(new Intent(this, ElectionActivity.class)
                .putExtra("election", electionStatusInfo)));
        findViewById(R.id.ll_settings).setOnClickListener(v -> open(SettingsActivity.class));
        tvCheckIn = findViewById(R.id.tv_check_in);
        findViewById(R.id.ll_check_in).setOnClickListener(v -> onClickCheckIn());
        // The label comes from the stored status before any server call.
        showCheckInStatus();

        // Election and banner data are fetched only on creation or on Retry; the counts are
        // refreshed on every resume instead.
        loadHomeData();
        // CheckOutService opens Home with this extra when the location is off while checked in.
        if (getIntent().hasExtra("showSettingsAlert")) showSettingsAlert();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, matching the unregister in onPause.
        registerReceiver(pushReceiver, new IntentFilter(FcmMessagingService.LOCAL_BR_FCM_NOTIFICATION));
        showCheckInStatus(); // CheckOutService may have checked the member out meanwhile
        loadCounts();
        // Posted to the main looper so the strip starts after onResume has returned.
        new Handler(Looper.getMainLooper()).post(this::startAdBanner);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(pushReceiver);
        // No banner ticks run while paused; onResume builds a fresh timer.
        if (Timer != null) Timer.cancel();
        super.onPause();
    }

    private void loadHomeData() {
        String token = saredPrefsHandler.getToken();
        mHomePresenter.getElectionStatus(token);
        // Passes the date saved after the last successful banner call, and the platform name
        // "Android".
        mHomePresenter.getAdBannerData(token, saredPrefsHandler.getAdUpdatedDate(), "Android");
    }

    private void loadCounts() {
        mHomePresenter.getCountEventNumber(saredPrefsHandler.getToken());
        mHomePresenter.getCountMessageNumber(saredPrefsHandler.getToken());
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    protected void onLogOut() {
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP and NEW_TASK plus finish() keep Back from returning to Home once logged out.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Home's contract has no token-expired callback: a refused token comes back as the failure
     * message. Several calls may report it, so only the first logs out.
     */
    private boolean isTokenRefused(boolean isSuccess, String message) {
        if (isSuccess || !StaticValue.TOKEN_MISMATCH.equals(message)) return false;
        // onLogOut calls finish(), so a second refused call sees isFinishing() and does not open
        // the login screen again; it still returns true to stop that callback.
        if (!isFinishing()) onLogOut();
        return true;
    }

    /**
     * An EditText dialog; the entered text is read from edtDialog by onOk.
     */
    private void showInputDialog(String title, String hint, String button, DialogInterface.OnClickListener onOk) {
        // A new EditText is made for every dialog and stored in edtDialog, so onOk reads the field
        // of the dialog it belongs to.
        edtDialog = new EditText(this);
        edtDialog.setId(R.id.edt_dialog_input);
        edtDialog.setHint(hint);
        new AlertDialog.Builder(this).setTitle(title).setView(edtDialog)
                .setPositiveButton(button, onOk).setNegativeButton("Cancel", null).show();
    }

    private void showSettingsAlert() {
        new AlertDialog.Builder(this).setTitle("Location is off")
                .setMessage("Turn on location so that check in and the automatic check out can find you.")
                .setPositiveButton("Settings", (d, w) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", null).show();
    }

    private void onClickCheckIn() {
        // The token is captured at tap time and used by whichever action follows.
        String token = saredPrefsHandler.getToken();
        // Checking out needs no location, so it is asked before the permission, GPS and fix checks
        // that only checking in needs.
        if (saredPrefsHandler.getCheckInStatus()) {
            new AlertDialog.Builder(this).setMessage("Check out from the club?")
                    .setPositiveButton("Check Out", (d, w) -> mHomePresenter.sendCheckOutData(token))
                    .setNegativeButton("Cancel", null).show();
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else if (!gpsManager.isEnableGPS()) {
            showSettingsAlert();
        } else if (Double.isNaN(gpsManager.getLatitude())) {
            showErrorMessage("Your location is not known yet. Try again in a moment.");
        } else {
            // Latitude and longitude are read when Check In is pressed, not when the dialog
            // opened.
            showInputDialog("Check in at the club", "Message (optional)", "Check In", (d, w) -> mHomePresenter.sendCheckInData(token,
                    edtDialog.getText().toString().trim(), String.valueOf(gpsManager.getLatitude()),
                    String.valueOf(gpsManager.getLongitude())));
        }
    }

    private void showCheckInStatus() {
        tvCheckIn.setText(saredPrefsHandler.getCheckInStatus() ? "Check Out" : "Check In");
    }

    /**
     * While checked in, the half-hourly alarm lets CheckOutService check the member out when away;
     * it needs the club's centre, which the presenter stores after the check-in.
     */
    private void onCheckInChanged(boolean isSuccess, boolean checkedIn, String message) {
        if (isTokenRefused(isSuccess, message)) return;
        // Only on success is the stored status changed; a failure leaves it as it was and toasts
        // the server's message.
        if (isSuccess) {
            saredPrefsHandler.setCheckInStatus(checkedIn);
            if (!checkedIn) new CheckOutReceiver().cancelAlarm(this);
            else if (saredPrefsHandler.getCentralLat() != null) new CheckOutReceiver().setAlarm(this);
            showCheckInStatus();
            // On success the toast shows a fixed text in place of the server's message.
            message = checkedIn ? "Checked in" : "Checked out";
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a tile's count and puts the sum of both on the launcher icon.
     */
    private void showCount(BadgeView badge, int count) {
        // A zero count hides the tile's badge entirely.
        if (count > 0) {
            badge.setText(String.valueOf(count));
            badge.show();
        } else badge.setVisibility(View.GONE);
        // Example: 3 new events and 2 new messages put 5 on the launcher icon, and 5 is also saved
        // in the prefs.
        saredPrefsHandler.setLaunchdbadgerNo(newEventCount + newMessageCount);
        ShortcutBadger.applyCount(this, newEventCount + newMessageCount);
    }

    @Override
    public void onCallBackResponseOfGetElectionStatus(boolean isSuccess, boolean isElectionGoingOn, ElectionStatusInfo electionStatus, String message) {
        if (isTokenRefused(isSuccess, message)) return;
        // The status is stored even on failure, so the tile may then pass null.
        electionStatusInfo = electionStatus;
        // The icon shows only when the call succeeded, an election is going on and a status object
        // came back; the static flag is shared with ElectionActivity.
        isShowingElectionIcon = isSuccess && isElectionGoingOn && electionStatus != null;
        imgElection.setVisibility(isShowingElectionIcon ? View.VISIBLE : View.GONE);
    }

    /**
     * New banners stored or inactive ones removed: the strip starts again from the tables (a paused
     * Home starts it in onResume).
     */
    @Override
    public void onCallBackResponseOfGetAdBannerData(boolean isSuccess, boolean hasAdBanner, boolean isAdBannerDeActive, String message) {
        // On failure the saved date is left unchanged, so the next call asks again from the same
        // date.
        if (isTokenRefused(isSuccess, message) || !isSuccess) return;
        saredPrefsHandler.setAdUpdatedDate(DateUtilities.getAbBannerUpdatedDate());
        // The strip is restarted only when Home is resumed; otherwise onResume starts it from the
        // updated tables.
        if ((hasAdBanner || isAdBannerDeActive) && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
            startAdBanner();
    }

    @Override
    public void onCallBackResponseOfGetCountEventNumber(boolean isSuccess, List<Integer> newEventNumbers, String message) {
        if (isTokenRefused(isSuccess, message) || !isSuccess) return;
        // The counts are the sizes of the returned lists; a null list counts as 0.
        newEventCount = newEventNumbers == null ? 0 : newEventNumbers.size();
        showCount(eventBadge, newEventCount);
    }

    @Override
    public void onCallBackResponseOfGetCountMessageNumber(boolean isSuccess, List<Integer> newMessageNumbers, String message) {
        if (isTokenRefused(isSuccess, message) || !isSuccess) return;
        newMessageCount = newMessageNumbers == null ? 0 : newMessageNumbers.size();
        showCount(messageBadge, newMessageCount);
    }

    @Override
    public void onCallBackResponseOfSendCheckInData(boolean isSuccess, String message) {
        onCheckInChanged(isSuccess, true, message);
    }

    @Override
    public void onCallBackResponseOfSendCheckOutData(boolean isSuccess, String message) {
        onCheckInChanged(isSuccess, false, message);
    }

    @Override
    public void onShowSearchDialog() {
        showInputDialog("Search Member", "Name or membership no", "Search", (d, w) -> {
            String key = edtDialog.getText().toString().trim();
            onHideSoftKeyboard();
            // An empty key starts no search; only a toast is shown.
            if (key.isEmpty()) showErrorMessage("Enter a name or membership no to search");
            else startActivity(new Intent(this, MemberSearchActivity.class).putExtra(ExtraKey.SEARCH_KEY, key));
        });
    }

    @Override
    public void onHideSoftKeyboard() {
        Device.hideSoftKeyboard(this, edtDialog);
    }

    @Override
    public void openAdBrowser() {
        // The tag holds the link of the banner image now shown.
        String url = (String) imgAdMob.getTag();
        // A banner with no link does nothing; a link that no app can open only prints a stack
        // trace.
        if (url != null && !url.equals("")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGoingGellaryActivity() {
        open(GellaryActivity.class);
    }

    @Override
    public void goToBirthdayActivity() {
        open(BirthDayActivity.class);
    }

    @Override
    public void goToAnniversaryActivity() {
        open(AnniversaryActivity.class);
    }

    @Override
    public void goToProfileActivity() {
        // No member id: ProfileActivity then shows the member's own profile.
        open(ProfileActivity.class);
    }

    @Override
    public void goToNoticeActivity() {
        open(MessageActivity.class);
    }

    @Override
    public void goToECActivity() {
        open(ECActivity.class);
    }

    @Override
    public void goToEmployeeActivity() {
        open(StaffActivity.class);
    }

    @Override
    public void goToFounderActivity() {
        open(FoundersActivity.class);
    }

    @Override
    public void goToAffiliatedActivity() {
        open(AffiliatedActivity.class);
    }

    @Override
    public void goToDirectoryActivity() {
        open(DirectoryActivity.class);
    }

    @Override
    public void goToFacilitiesActivity() {
        open(FacilitiesActivity.class);
    }

    @Override
    public void goToEventsActivity() {
        open(EventsActivity.class);
    }

    @Override
    public void goToContactActivity() {
        open(ContactsActivity.class);
    }

    @Override
    public void goToAboutCslSoft() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the dialog shows "Version " with nothing after it.
            version = "";
        }
        new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage("Version " + version)
                .setPositiveButton("OK", null).show();
    }

    @Override
    public void goToDocumentsActivity() {
        open(DocumentsActivity.class);
    }

    @Override
    public void goToCheckInActivity() {
        open(CheckInMemberActivity.class);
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
        // Retry repeats only the election and banner calls; the counts are refreshed on the next
        // resume.
        retryDialog = new AlertDialog.Builder(this).setMessage("Could not reach the club server.")
                .setPositiveButton("Retry", (d, w) -> loadHomeData()).show();
    }

    @Override
    public void hideRetry() {
        // The null check covers hideRetry being called before any retry dialog was shown.
        if (retryDialog != null) retryDialog.dismiss();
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
     * Ad strip, as on the other screens: the banner of the current 30-second slot of the day runs
     * for its display frequency plus one second, showing its images one per animation duration.
     */
    private void startAdBanner() {
        if (Timer != null) Timer.cancel();
        // The DAO is opened and closed around each use, here and in getCurrentSlotBanner.
        adBannerMasterDAO.open();
        boolean hasBanner = adBannerMasterDAO.countNoOfAdBanner() > 0;
        if (hasBanner) adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
        adBannerMasterDAO.close();
        saredPrefsHandler.setIsEmptyAdBanner(!hasBanner);
        // With no banners stored, the strip is hidden and no timer starts.
        findViewById(R.id.ll_ad_mob).setVisibility(hasBanner ? View.VISIBLE : View.GONE);
        if (hasBanner) {
            // The slot is taken from the clock, so the strip starts on the banner for the current
            // time of day.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        }
    }

    private void getCurrentSlotBanner() {
        // Wraps to the first slot when the index has run past the end, for example after a reload
        // left fewer banners.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) currentAdSlotNo = 0;
        // Post-increment, so the next onFinish shows the following slot.
        int sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo++);
        adBannerMasterDAO.open();
        AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequenceNo);
        adBannerMasterDAO.close();
        // With no banner for the sequence number no timer is set, and the strip stops until
        // startAdBanner runs again.
        if (adBannerInfo == null) return;
        adBannerChildDAO.open();
        adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
        adBannerChildDAO.close();
        adBannerImageListPosition = 0;
        // A duration of 30 is treated as 10 seconds.
        int duration = adBannerInfo.getAnimationDuration() == 30 ? 10 : adBannerInfo.getAnimationDuration();
        // Example: a display frequency of 19 and a duration of 5 give a 20000 ms timer ticking
        // every 5000 ms, so about four images are shown before the next slot.
        setTimer((adBannerInfo.getDisplayFrequency() + 1) * 1000, duration * 1000);
    }

    /**
     * The 30-second step of the time of day, modulo the number of slots.
     */
    private int calculateCurrentSlot(int noOfSlot) {
        Calendar now = Calendar.getInstance();
        // Example: at 14:07:45 the step is (14*60+7)*2 + 45/30 = 1695; with 4 slots, 1695 % 4
        // gives slot 3.
        int step = (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) * 2 + now.get(Calendar.SECOND) / 30;
        // Zero slots return 0 rather than dividing by zero.
        return noOfSlot == 0 ? 0 : step % noOfSlot;
    }

    private void setTimer(int durationTime, int animationDurationTime) {
        Timer = new CountDownTimer(durationTime, animationDurationTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A banner without images ticks without showing anything, and the strip still
                // moves on when the timer finishes.
                if (adBannerImageList.isEmpty()) return;
                setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                adBannerImageListPosition = (adBannerImageListPosition + 1) % adBannerImageList.size();
                // The flag starts false and carries over from one timer to the next, so the first
                // image ever shown slides in on the second tick.
                if (countDownTimerFlag)
                    imgAdMob.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left));
                countDownTimerFlag = !countDownTimerFlag;
            }

            @Override
            public void onFinish() {
                // Each finished timer starts the next slot's timer, so the strip runs until a
                // cancel in onPause or startAdBanner.
                getCurrentSlotBanner();
            }
        }.start();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        // Images with no file are skipped, leaving the previous image and link in place.
        if (adBannerInfo.getBRImageFile() != null) {
            // The image is set as the view's background, and the tag is updated to the same
            // banner's link at the same moment.
            imgAdMob.setBackground(new BitmapDrawable(getResources(),
                    new ImageManipulation().getBitmapImage(adBannerInfo.getBRImageFile())));
            imgAdMob.setTag(adBannerInfo.getLinkURL());
        }
    }
}
