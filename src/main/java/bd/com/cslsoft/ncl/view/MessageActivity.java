/*
 * Shows the user's messages in a list, with a drawer of categories that filters the list, and
 * rotates advertising banners read from the local database. On creation it asks the presenter for
 * messages using the stored token. onPopulateMessageDataToView then fills totalMessageList and
 * accessMessageList, and setMessageListValue builds the category drawer from them. Tapping a
 * message opens a details dialog, marks the message read through the message DAO and sets the
 * launcher badge to unread messages plus unread events. A master user can send a broadcast from a
 * dialog, and the result arrives in onCallBackResponseForSendingMessage. Banners run on a
 * CountDownTimer that onResume starts and onPause cancels; each timer run cycles one banner's
 * images, and onFinish then loads the next slot.
 */
package bd.com.cslsoft.ncl.view;

import android.app.AlertDialog;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.adapter.MessageAdapter;
import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.db.dao.EventInfoTableDAO;
import bd.com.cslsoft.ncl.db.dao.MessageInfoTblDao;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.MessageInfo;
import bd.com.cslsoft.ncl.presenter.MessagePresenter;
import bd.com.cslsoft.ncl.presenter.contractor.MessageContractor;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.NavigationArrayAdapter;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.Sorting;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Acts as the presenter's view and as the click listener both for message rows
 * (onClickMessageItem) and for the category drawer (onItemClick).
 */
public class MessageActivity extends AppCompatActivity implements MessageContractor.MessageView,
        MessageAdapter.OnItemClickListener,AdapterView.OnItemClickListener {
    private static String TAG = MessageActivity.class.getName();

    // Bound by MessageActivity_ViewBinding
    DrawerLayout drawerLayout;
    ListView listViewMessageCategory;
    RecyclerView mRecyclerView;
    TextView tvNoRecordFounds;

    TextView tvSubTitle;
    LinearLayout llAdBanner;
    ImageView imgAdBanner;

    private MessageContractor.MessagePresenter mMessagePresenter;
    private MessageAdapter mMessageAdapter;

    /**
     * Source of the API token, the master-user flag, the stored launcher badge count and the
     * empty-banner flag.
     */
    private SharedPrefsHandler saredPrefsHandler;
    private ProgressDialog progressDialog;
    private EditText edBroadcastMessage;
    /**
     * Holds whichever dialog was created last, either the broadcast dialog or a message-details
     * dialog; onCallBackResponseForSendingMessage dismisses this field or re-enables cancelling on
     * it.
     */
    private AlertDialog alertDialog;

    private UserEntityDataMapper mUserEntityDataMapper;
    private MessageInfoTblDao mMessageInfoTblDao;


    private boolean hasCachedMessage;

    /**
     * Category names for the drawer; null until the first successful load, then deduplicated and
     * sorted so that a drawer position indexes it directly.
     */
    private List<String> categoryList;
    /**
     * Every message from the last successful load, kept so a filter can be undone by choosing All.
     */
    private ArrayList<MessageInfo> totalMessageList;
     /**
      * The list the adapter shows; click positions from the rows index into it, so it must match
      * what is on screen.
      */
     private ArrayList<MessageInfo> accessMessageList;


    // ----------------- Ad Banner Call
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Images of the banner for the current slot, in the order the child DAO returns them.
     */
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Index of the last image, one less than the banner's image count: 3 images give 2.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * Index of the image the next timer tick shows.
     */
    private int adBannerImageListPosition;

    private CountDownTimer adBannerTimer;
    /**
     * Index into adBannerSequenceNoList of the slot that getCurrentSlotBanner loads next; it
     * advances after each load.
     */
    private int currentAdSlotNo = 0;
    private List<Integer> adBannerSequenceNoList;
    /**
     * Flips on every tick to choose between animateRight and animateLeft.
     */
    private boolean countDownTimerFlag = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initGlobalVariable();
        enableBrodcastIcon();
        // Runs only on a fresh start, so recreating the activity from saved state does not
        // decrement the badge a second time.
        if (savedInstanceState == null) {
            getIntendExtra();
        }
        // Requests every message from 2015-01-01 up to today, with the end date formatted by
        // DateUtilities.
        getMessageFromWebService("2015-01-01", DateUtilities.getDesiredDateFormat(new Date()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts startAdBanner to the main thread's queue so it runs after onResume returns; each
        // resume picks the slot from the current time and starts a new timer.
        new Handler(getMainLooper()).post(this::startAdBanner);
    }

    @Override
    protected void onPause() {
        // Stops the banner timer so that no ticks or slot changes happen while the activity is
        // paused; onResume starts a fresh one.
        if (adBannerTimer != null) {
            adBannerTimer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Drops the current banner's images while hidden; getCurrentSlotBanner reloads them on the
        // next resume.
        if (adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    private void getIntendExtra() {
        // Opening from a push notification uses up one badge: the stored count drops by one, for
        // example from 4 to 3, and the launcher icon shows the new value.
        if (getIntent().hasExtra("push_notification")) {
            int currentLaunchrBadger = saredPrefsHandler.getLaunchdbadgerNo();
            currentLaunchrBadger--;
            saredPrefsHandler.setLaunchdbadgerNo(currentLaunchrBadger);
            ShortcutBadger.applyCount(getApplicationContext(), currentLaunchrBadger);
        }
    }

    public void onClickBackButton() {
        onBackPressed();
    }

    public void onClickAdBanner() {
        openBrowser();
    }

    public void onClickNavigationButton() {
        // The drawer sits on the end side, and this same button both opens and closes it.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }



    public void enableBrodcastIcon() {
        // Only a master user may broadcast to all members.
        View broadcastIcon = findViewById(R.id.ll_broadcast);
        broadcastIcon.setVisibility(saredPrefsHandler.isMasterUser() ? View.VISIBLE : View.GONE);
        broadcastIcon.setOnClickListener(v -> onBroadcastMessage());
    }

    @Override
    public Context context() {
        return this;
    }


    protected void onBroadcastMessage() {
        // Each call inflates a fresh dialog and overwrites alertDialog and edBroadcastMessage, so
        // the send callback acts on the latest dialog.
        View view = View.inflate(this, R.layout.message_broadcast_dialog, null);
        edBroadcastMessage = view.findViewById(R.id.etBroadcastMessage);
        Button btnSendBroadcastMessage = view.findViewById(R.id.btn_member_search);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MessageActivity.this);
        builder.setCancelable(false);
        builder.setView(view);

        btnSendBroadcastMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String clientKeyForServer = edBroadcastMessage.getText().toString();
                // Empty text is refused here; only non-empty text goes to the presenter, together
                // with the stored token.
                if (!clientKeyForServer.isEmpty()) {
                    // While a send is in progress, the dialog cannot be cancelled by back or by an
                    // outside touch.
                    alertDialog.setCancelable(false);
                    sendBroadcastMessageToWebService(clientKeyForServer);
                } else {
                    Toast.makeText(MessageActivity.this, "Message body is empty.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        alertDialog = builder.create();
        // Until Send is pressed, back or a touch outside closes the dialog; after a send,
        // cancelling is re-enabled only on failure.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Closes the drawer first, then rebuilds accessMessageList in place, because the adapter
        // and onClickMessageItem both rely on that same list.
        drawerLayout.closeDrawer(Gravity.END);
        // position indexes categoryList directly, because setMessageListValue built the drawer
        // adapter from this list.
        String selectedCategory = categoryList.get(position);
        if (selectedCategory.equals("All")) {

            accessMessageList.clear();
            accessMessageList.addAll(totalMessageList);
            tvSubTitle.setText("All");
            mMessageAdapter.setData(accessMessageList);
        } else {
            accessMessageList.clear();
            // Keeps messages whose category exactly equals the selected name; if none match, the
            // list becomes empty and this method does not show the no-records text.
            for (MessageInfo m : totalMessageList) {
                if (selectedCategory.equals(m.getMessageCategory())) {
                    accessMessageList.add(m);

                }
            }

            tvSubTitle.setText(selectedCategory);
            mMessageAdapter.setData(accessMessageList);
        }

    }
    protected void setMessageListValue() {
        // An empty result hides the drawer list and the recycler and shows the no-records text
        // instead.
        if (!accessMessageList.isEmpty()) {
            // Duplicates are removed and the names sorted before the drawer adapter is built, so a
            // drawer position always matches its entry in categoryList.
            Sorting.removeDuplicateEntry(categoryList);
            Sorting.sortList(categoryList);
            Sorting.messageSort(accessMessageList);
            NavigationArrayAdapter categoryAdapter = new NavigationArrayAdapter(MessageActivity.this, categoryList);
            mMessageAdapter.notifyDataSetChanged();
            ((ListView) MessageActivity.this.findViewById(R.id.lv_navigation_view)).setAdapter(categoryAdapter);
            mMessageAdapter.setData(accessMessageList);

            (MessageActivity.this.findViewById(R.id.lv_navigation_view)).setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            (MessageActivity.this.findViewById(R.id.tv_no_records_found)).setVisibility(View.GONE);
        } else {

            (MessageActivity.this.findViewById(R.id.lv_navigation_view)).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            (MessageActivity.this.findViewById(R.id.tv_no_records_found)).setVisibility(View.VISIBLE);

        }
    }

    private void getMessageFromWebService(String startDate, String endDate) {
        mMessagePresenter.onGetMessageData(saredPrefsHandler.getToken(), startDate, endDate);
    }

    private void sendBroadcastMessageToWebService(String message) {
        mMessagePresenter.onSendBroadcastMessageToWebService(saredPrefsHandler.getToken(), message);
    }

    @Override
    public void onCallBackResponseForSendingMessage(boolean isSuccess) {
        // On success the dialog closes and messages are reloaded from the date
        // DateUtilities.findLast6Month returns up to today; on failure the text stays in the
        // dialog and cancelling is allowed again.
        if (isSuccess) {
            Toast.makeText(this, "Saved Successfully!", Toast.LENGTH_LONG).show();
            alertDialog.dismiss();
            getMessageFromWebService(DateUtilities.findLast6Month(), DateUtilities.getDesiredDateFormat(new Date()));
        } else {
            Toast.makeText(this, "Saved Fail! try again.", Toast.LENGTH_LONG).show();
            alertDialog.setCancelable(true);
        }
    }

    @Override
    public void onLogoutCozTokenExpire() {
        onLogOut();
    }

    @Override
    public void showLoading() {

        // progressDialog was made non-cancelable in initGlobalVariable, so the user waits until
        // hideLoading.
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

    @Override
    public void onClickMessageItem(int position) {
        System.out.println(" OnClcik Item Position : " +position);
        // position comes from the adapter, which shows accessMessageList, so it still points at
        // the right message after filtering.
        MessageInfo messageInfo = accessMessageList.get(position);
        if (messageInfo != null) {
            messageInfo.getMessageID();
            messageInfo.getMessage();
            messageInfo.getMessageFrom();
            onClickMessageForDetails(messageInfo);
        }
    }


    private void onClickMessageForDetails(MessageInfo messageObject) {

        if (messageObject != null) {
            // mark the message as read in the local DB and update the launcher badge
            View view = View.inflate(this, R.layout.dialog_for_message, null);
            final TextView messageFromView = view.findViewById(R.id.text1);
            final TextView messageBodyView = view.findViewById(R.id.text2);
            // A null or empty sender is shown as (No department).
            if (messageObject.getMessageFrom() != null && !messageObject.getMessageFrom().isEmpty() && !messageObject.getMessageFrom().equals("")) {
                messageFromView.setText(messageObject.getMessageFrom());
            } else {
                messageFromView.setText("(No department)");
            }
            messageBodyView.setText(messageObject.getMessage());

           final AlertDialog.Builder builder = new AlertDialog.Builder(MessageActivity.this);
            builder.setView(view);
            alertDialog = builder.create();
            alertDialog.setCancelable(true);
            alertDialog.show();

            int totalUnreadMessageAfterThisRead = 0;


            // The read flag is saved through the mapper, and the unread total is counted after the
            // update, so the total already excludes this message.
            if (mMessageInfoTblDao != null) {
                messageObject.setReadMessageFlag(true);
                mMessageInfoTblDao.update(mUserEntityDataMapper.transfer(messageObject));
                totalUnreadMessageAfterThisRead = mMessageInfoTblDao.countNoOfUnReadMessage();
                Log.e("MessageActivity", "Update " + messageObject.getMessageID());
            }


            // Redraws the rows so the list shows this message as read.
            if (mMessageAdapter != null)
                mMessageAdapter.notifyDataSetChanged();
            updateLauncherBadge(totalUnreadMessageAfterThisRead);



        } else {
            Toast.makeText(MessageActivity.this, "No Details Found !", Toast.LENGTH_LONG).show();
        }
    }

    private void updateLauncherBadge(int totalUnreadMessage) {


        // Opens the event table only to count unread events, then closes it; the badge shows
        // messages plus events, so 3 unread messages and 2 unread events give 5.
        EventInfoTableDAO eventInfoTableDAO = new EventInfoTableDAO(MessageActivity.this);
        eventInfoTableDAO.open();
        int totalNoOfunreadEvent = eventInfoTableDAO.countNoOfUnReadEvent();
        eventInfoTableDAO.close();

        ShortcutBadger.applyCount(MessageActivity.this, totalUnreadMessage + totalNoOfunreadEvent);
    }

    private void initGlobalVariable() {
        // Must run right after ButterKnife.bind and before enableBrodcastIcon and getIntendExtra,
        // which use saredPrefsHandler and the bound views.
        saredPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        // The user cannot dismiss the loading dialog; only hideLoading closes it.
        progressDialog.setCancelable(false);

        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

        mUserEntityDataMapper = new UserEntityDataMapper();
        // The presenter and onClickMessageForDetails share this message DAO;
        // onClickMessageForDetails writes read flags through it.
        mMessageInfoTblDao = AppDatabase.getDatabase(MessageActivity.this).messageInfoTblDao();
        mMessagePresenter = new MessagePresenter(this, mMessageInfoTblDao);

        mMessageAdapter = new MessageAdapter(MessageActivity.this);

        // Initialize Recycle view for message
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mMessageAdapter);

        // Both lists are created empty here, so filtering and setMessageListValue have lists to
        // work on before any data arrives.
        totalMessageList = new ArrayList<>();
        accessMessageList = new ArrayList<>();

        listViewMessageCategory.setOnItemClickListener(this);
    }

    protected void onLogOut() {
        // Clearing the token and clearing the back stack above LoginActivity forces a new sign-in.
        saredPrefsHandler.setToken(null);
        Intent logOutIntent = new Intent(MessageActivity.this, LoginActivity.class);
        logOutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(logOutIntent);
        finish();
    }

    @Override
    public void onPopulateMessageDataToView(boolean isCached, ArrayList<String> categoryArrayList, ArrayList<MessageInfo> orderedByDateList, String errorMsg) {
        // Data is shown only when isCached is true and the list is non-null; otherwise the error
        // is shown. Each successful load replaces the lists.
        if (isCached&&orderedByDateList!=null) {
            totalMessageList.clear();
            accessMessageList.clear();
            totalMessageList.addAll(orderedByDateList);
            accessMessageList.addAll(orderedByDateList);
            categoryList = null;
            // Copies the incoming category list, so the later dedupe and sort in
            // setMessageListValue leave the caller's list unchanged.
            categoryList=new ArrayList<>(categoryArrayList);
            setMessageListValue();
        } else {
            showErrorMessage(errorMsg);
            ((TextView) (MessageActivity.this.findViewById(R.id.tv_no_records_found))).setVisibility(View.VISIBLE);
        }
    }

    private void openBrowser() {
        // The tag holds the link of the banner image shown last, set in
        // setImageBannerInAdBannerView; without a link, a tap does nothing.
        String link_url = (String) imgAdBanner.getTag();
        if (link_url != null && !link_url.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link_url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    // ------------------------------- Ad Mob Image call here
    private void startAdBanner() {

        adBannerMasterDAO.open();
        // With at least one banner, the container is shown and the empty flag is stored as false;
        // otherwise the container is hidden and no timer starts.
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            (findViewById(R.id.ll_ad_mob)).setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // The starting banner sequence is chosen from the time of day, not from how often the
            // screen has been opened.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());

            getCurrentSlotBanner();

        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            (findViewById(R.id.ll_ad_mob)).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {
        // Wraps the slot index back to 0 once it reaches the end: with 3 sequence numbers, slot 3
        // becomes 0.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int currentSequenceNo = 0;
        try {
            currentSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            currentSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advances the slot so the next onFinish loads the following sequence.
        currentAdSlotNo++;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo foundAdBannerMaster = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentSequenceNo);
        // If no master row matches, both DAOs are closed and no timer is set, so banners stop
        // until the next resume.
        if (foundAdBannerMaster != null) {

            totalNumberOfAbBannerImage = foundAdBannerMaster.getTotalNumberOfImages();
            totalNumberOfAbBannerImage--;
            int displayFrequency = foundAdBannerMaster.getDisplayFrequency();
            int animationDuration = foundAdBannerMaster.getAnimationDuration();


            // Total run time of this banner's timer in ms: displayFrequency seconds plus one
            // second, so 5 gives 6000.
            int frequency = (displayFrequency * 1000) + 1000;
            // Tick interval in ms: a stored 30 becomes 10000, and any other value n becomes n *
            // 1000, so 4 gives 4000.
            if (animationDuration == 30) {
                animationDuration = 10 * 1000;
            } else {
                animationDuration = animationDuration * 1000;
            }

            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(foundAdBannerMaster.getBRID());
            // Each banner's images start from the first one.
            adBannerImageListPosition = 0;
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(frequency, animationDuration);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }

    }

    /**
     * Maps the time of day to a 30-second slot, modulo the slot count, rounding seconds down to 0
     * or 30. At 10:15:42 with 4 slots: (10*60+15)*60 + 30 = 36930, 36930 / 30 = 1231, and 1231 % 4
     * = 3. With zero slots it returns 0.
     */
    private int calculateCurrentSlot(int totalNumberOfSlot) {
        int currentSlotCount = 0;
        if (totalNumberOfSlot != 0) {
            // Locale.US keeps the digits ASCII, so Integer.valueOf can parse each part.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            //get current date time
            Date now = new Date();
            String[] currentTime = dateFormat.format(now).split(":");
            int currentHour = Integer.valueOf(currentTime[0]);
            int currentMinute = Integer.valueOf(currentTime[1]);
            int currentSecond = Integer.valueOf(currentTime[2]);
            int tempSecond = currentSecond >= 30 ? 30 : 0;
            int currentTimeInSecond = currentHour * 60;
            currentTimeInSecond += currentMinute;
            currentTimeInSecond *= 60;
            currentTimeInSecond = currentTimeInSecond + tempSecond;

            // every slot lasts 30 seconds; the slot index wraps around the number of slots
            currentSlotCount = currentTimeInSecond / 30;
            currentSlotCount = currentSlotCount % totalNumberOfSlot;
        }
        return currentSlotCount;
    }

    private void setTimer(int currentTime, int intervalTimerAutoShift) {
        // Ticks every intervalTimerAutoShift ms until currentTime ms have passed, then onFinish
        // moves to the next slot; the timer is kept in adBannerTimer so onPause can cancel it.
        adBannerTimer = new CountDownTimer(currentTime, intervalTimerAutoShift) {

            @Override
            public void onTick(long l) {
                // A failure to show an image, such as an empty image list, is printed, and the
                // position still advances.
                try {
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                //  countDownTimerFlag  animation style change

                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition++;
                }
                // The flag flips on every tick, so animateRight runs on every second tick and
                // animateLeft on the others.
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
                // Chains to the next banner slot, which starts a new timer, so banners keep
                // rotating until the timer is cancelled or no master row is found.
                reSetAdBanner();
            }
        };
        adBannerTimer.start();
    }

    private void animateRight(ImageView adImageView) {
        // Plays the platform slide_in_left animation on the banner image.
        adImageView.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left));
    }

    private void animateLeft(ImageView adImageView) {
    }

    private void reSetAdBanner() {

        getCurrentSlotBanner();

    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBanner) {

        // A banner without an image file leaves the previous image and link in place.
        if (adBanner.getBRImageFile() != null) {
            ImageManipulation manipulation = new ImageManipulation();
            BitmapDrawable d = new BitmapDrawable(getResources(), manipulation.getBitmapImage(adBanner.getBRImageFile()));
            // View.setBackground exists only from API 16, so older devices use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                imgAdBanner.setBackgroundDrawable(d);
            } else {
                imgAdBanner.setBackground(d);
            }
            // Stores the link for openBrowser, so a tap opens the link of the image currently
            // shown.
            imgAdBanner.setTag(adBanner.getLinkURL());
        }
    }
    // ------------------------------- Ad Mob Image call here end here

}
