/*
 * Shows a contact screen. On creation it asks a presenter for contact data using the stored token,
 * and the presenter calls back to fill fixed rows (cell, phone, fax, email, website and others)
 * and to inflate grouped tables of further contacts. The phone, mail and website icons read back
 * the text the screen shows and launch the dialer, a mail chooser or a browser; every dialing path
 * ends in onPickerResponce, which stores the number and opens the dialer. Separately, onResume
 * starts an ad banner: a slot is picked from the time of day, its images are read from local
 * tables, and a CountDownTimer swaps images and alternates animations until it finishes and loads
 * the next slot; onPause cancels it. An expired token clears the stored token and returns to
 * login.
 */
package bd.com.cslsoft.ncl.view;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.lib.string_picker.StringPickerDialog;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.ContactInfo;
import bd.com.cslsoft.ncl.presenter.ContactPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.ContactContractor;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.CustomArrayAdapter;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.InternetConnectionManager;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.ValidateCellNumber;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view, the picker dialog's listener, the click listener for its own
 * icons and the adapter's item listener, so all these callbacks arrive on this one instance.
 */
public class ContactsActivity extends AppCompatActivity implements ContactContractor.ContactView, StringPickerDialog.OnClickListener, View.OnClickListener, CustomArrayAdapter.OnClickItemResponce {


    private static String TAG = StaffActivity.class.getName();
    private InternetConnectionManager internetConnection;
    private SharedPrefsHandler saredPrefsHandler;
    private BannerMasterTableDAO adBannerMasterDAO;
    /**
     * Sequence numbers of all banners in the master table; currentAdSlotNo indexes into this list.
     */
    private List<Integer> adBannerSequenceNoList;
    /**
     * Index of the slot to show next: getCurrentSlotBanner reads it, wraps it to 0 past the end,
     * then increments it.
     */
    private int currentAdSlotNo = 0;
    /**
     * Kept in a field so onPause can cancel the running timer; setTimer replaces it on each call.
     */
    private CountDownTimer Timer;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Image rows of the banner being shown; reloaded on each slot change and emptied in onStop.
     */
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Flipped on every tick so consecutive images use the two animations in turn.
     */
    private boolean countDownTimerFlag = false;
    /**
     * Index of the next image to show from adBannerImageList.
     */
    private int adBannerImageListPosition;
    /**
     * Holds the last valid image index (image count minus one), not the count.
     */
    private int totalNumberOfAbBannerImage;
    private boolean permission_granted = false;
    private AlertDialogManager alterDialogManager;
    private ImageView img_ad_mob;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1111;
    private ProgressDialog progressDialog;
    private ContactInfo contactInfo;
    private LatLng OFALatLng;
    private Context cxt;
    private ContactContractor.ContactPresenter mContactPresenter;

    /**
     * Number handed to the dialer; onPickerResponce sets it just before onCall reads it.
     */
    private String callPicNumber;

    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    protected static final int REQUEST_CHECK_SETTINGS = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        // Must come first: setOnClickListener uses img_ad_mob and getContactsValue uses the
        // presenter and prefs handler, all created here.
        initGlobalVariable();
        setOnClickListener();
        getContactsValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper runs startAdBanner in a later main-thread message, after
        // onResume has returned.
        Handler mainTreadHandler = new Handler(this.getMainLooper());
        mainTreadHandler.post(new Runnable() {
            @Override
            public void run() {
                startAdBanner();
            }
        });

    }

    @Override
    protected void onPause() {
        // Stops ticks while the screen is hidden; onResume builds a fresh timer through
        // startAdBanner.
        if (Timer != null) {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // onPause runs before onStop and has already cancelled the timer, so no tick reads the
        // emptied list; the next slot load fills it again.
        if (adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    // ----------------------------- Override End -------------------------------

    // ----------------------------- Set OnClick Listener -----------------------

    private void setOnClickListener() {
        // img_ad_mob is only assigned in initGlobalVariable, which therefore has to run before
        // this.
        img_ad_mob.setOnClickListener(this);
        LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);

        ImageView img_phone = (ImageView) findViewById(R.id.img_phone);
        img_phone.setOnClickListener(this);

        ImageView img_website = (ImageView) findViewById(R.id.img_website);
        img_website.setOnClickListener(this);

        ImageView img_mail = (ImageView) findViewById(R.id.img_mail);
        img_mail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves all five views; clicks from any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.img_ad_mob:
                openBrowser();
                break;
            case R.id.img_mail:
                onClickMailButton();
                break;
            case R.id.img_phone:
                onClickPhoneButton();
                break;
            case R.id.img_website:
                onClickWebSiteButton();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
        }

    }

    private void onClickMailButton() {
        // The address comes from the text setValue wrote, so the icon does nothing until an Email
        // entry has filled it.
        TextView tv_email = (TextView) findViewById(R.id.tv_email);
        String mailId = tv_email.getText().toString();
        // Empty text means no address was shown; the click is then ignored.
        if (mailId != null && !mailId.equals("")) {
            try {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailId});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                // Any failure to start the chooser lands in the catch and is reported with a
                // toast.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "There are no email clients installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void onClickWebSiteButton() {
        TextView tv_website = (TextView) findViewById(R.id.tv_website);
        String webAddress = tv_website.getText().toString();
        if (webAddress != null && !webAddress.equals("")) {
            if (!webAddress.startsWith("http://") && !webAddress.startsWith("https://")) {
                webAddress = "http://" + webAddress;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress));
            startActivity(intent);

        }
    }

    private void onClickPhoneButton() {
        TextView tv_cell = (TextView) findViewById(R.id.tv_cell);
        // Both fields may hold several comma-joined numbers, as built by setValue.
        String cellNumber = tv_cell.getText().toString().trim();
        TextView tv_phone = (TextView) findViewById(R.id.tv_phone);
        String phoneNumber = tv_phone.getText().toString().trim();
        StringBuilder builder = new StringBuilder();

        // Phone numbers come before cell numbers. Example: phone "111,222" and cell "333" give
        // "111,222,333", three entries.
        if (!phoneNumber.equals("")) {
            builder.append(phoneNumber);
            builder.append(",");
        }
        if (!cellNumber.equals("")) {
            builder.append(cellNumber);
        }
        // split drops trailing empty strings: phone "111" with no cell gives "111," and one entry;
        // both empty give [""], which onPickerResponce ignores.
        String[] arrayValue = builder.toString().split(",");
        // Several numbers open a picker; the activity implements
        // StringPickerDialog.OnClickListener, whose onPickerResponce dials the chosen value.
        if (arrayValue.length > 1) {

            FragmentManager fm = getFragmentManager();
            String tag = StringPickerDialog.class.getSimpleName();

            Bundle args = new Bundle();
            args.putStringArray(getString(R.string.string_picker_dialog_values), arrayValue);
            args.putString(getString(R.string.string_picker_dialog_title), "Call Through");

            StringPickerDialog stringPickerDialog = new StringPickerDialog();
            stringPickerDialog.setArguments(args);
            stringPickerDialog.show(fm, tag);
        } else {
            // A single number is dialed directly, skipping the picker.
            onPickerResponce(arrayValue[0]);
        }
    }

    // --------------------------- Set OnClick Listener End ---------------------

    private void getContactsValue() {
        // The presenter answers through onPopulateContactDataToView, or onLogoutCozTokenExpire
        // when the token is rejected.
        mContactPresenter.onGetContactData(saredPrefsHandler.getToken());
    }

    private void initGlobalVariable() {
        internetConnection = new InternetConnectionManager(this);
        saredPrefsHandler = new SharedPrefsHandler(this);
        this.img_ad_mob = (ImageView) this.findViewById(R.id.img_ad_mob);
        alterDialogManager = new AlertDialogManager(this);
        // Not cancelable, so the user cannot dismiss it while loading; only hideLoading closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);
        // The presenter gets this activity as its view and calls back into the methods below.
        mContactPresenter = new ContactPresenter(this);
    }

    protected void onLogOut() {
        // Clearing the token forces a new login before data can be fetched again.
        saredPrefsHandler.setToken(null);
        Intent intent2 = new Intent(this, LoginActivity.class);
        // set the new task and clear top flags
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent2);
        // Finishing removes this screen so back does not return to it after logout.
        finish();
    }

    // ---------------------- Set Value and View Start --------------------------

    private void setValue(ContactInfo contactInfo) {

        Point size = new Point();
        // Screen width in pixels, used below to size each inflated contact row.
        getWindowManager().getDefaultDisplay().getSize(size);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TextView tv_club_name = (TextView) findViewById(R.id.tv_club_name);
        tv_club_name.setText(contactInfo.getDescription());

        TextView tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address.setText(contactInfo.getAddress());

        // ---------------------  Main TableLayout  ---------------------------
        StringBuilder cellNumber = new StringBuilder();
        StringBuilder phoneNumber = new StringBuilder();
        // Each recognized type makes its row visible; types are matched by exact, case-sensitive
        // string and any other type is skipped.
        if (contactInfo.getMainContactValueList() != null) {
            for (ContactInfo info : contactInfo.getMainContactValueList()) {

                if (info.getContactType().equals("Cell")) {
                    TableRow tr_cell = (TableRow) findViewById(R.id.tr_cell);
                    tr_cell.setVisibility(View.VISIBLE);

                    ImageView img_phone = (ImageView) findViewById(R.id.img_phone);
                    img_phone.setVisibility(View.VISIBLE);
                    // Cell and Phone values accumulate comma-joined, e.g. two Cell entries "111"
                    // and "222" give "111,222"; onClickPhoneButton splits them again.
                    if (cellNumber.length() > 0) {
                        cellNumber.append(",");
                    }
                    cellNumber.append(info.getContactValue());

                } else if (info.getContactType().equals("Phone")) {
                    TableRow tr_phone = (TableRow) findViewById(R.id.tr_phone);
                    tr_phone.setVisibility(View.VISIBLE);

                    ImageView img_phone = (ImageView) findViewById(R.id.img_phone);
                    img_phone.setVisibility(View.VISIBLE);
                    if (phoneNumber.length() > 0) {
                        phoneNumber.append(",");
                    }
                    phoneNumber.append(info.getContactValue());
                } else if (info.getContactType().equals("Fax")) {
                    TableRow tr_fax = (TableRow) findViewById(R.id.tr_fax);
                    tr_fax.setVisibility(View.VISIBLE);

                    TextView tv_fax = (TextView) findViewById(R.id.tv_fax);
                    // Fax, Email, Website, Facebook, IT Section and Secretary overwrite their
                    // text, so the last entry of a type wins.
                    tv_fax.setText(info.getContactValue());
                } else if (info.getContactType().equals("Email")) {
                    TableRow tr_email = (TableRow) findViewById(R.id.tr_email);
                    tr_email.setVisibility(View.VISIBLE);

                    ImageView img_mail = (ImageView) findViewById(R.id.img_mail);
                    img_mail.setVisibility(View.VISIBLE);

                    TextView tv_email = (TextView) findViewById(R.id.tv_email);
                    tv_email.setText(info.getContactValue());
                } else if (info.getContactType().equals("Website")) {
                    TableRow tr_website = (TableRow) findViewById(R.id.tr_website);
                    tr_website.setVisibility(View.VISIBLE);

                    ImageView img_website = (ImageView) findViewById(R.id.img_website);
                    img_website.setVisibility(View.VISIBLE);

                    TextView tv_website = (TextView) findViewById(R.id.tv_website);
                    tv_website.setText(info.getContactValue());
                } else if (info.getContactType().equals("Facebook")) {
                    TableRow tr_facebook = (TableRow) findViewById(R.id.tr_facebook);
                    tr_facebook.setVisibility(View.VISIBLE);

                    TextView tv_facebook = (TextView) findViewById(R.id.tv_facebook);
                    tv_facebook.setText(info.getContactValue());
                } else if (info.getContactType().equals("IT Section")) {
                    TableRow tr_it = (TableRow) findViewById(R.id.tr_it);
                    tr_it.setVisibility(View.VISIBLE);

                    TextView tv_it = (TextView) findViewById(R.id.tv_it);
                    tv_it.setText(info.getContactValue());

                } else if (info.getContactType().equals("Secretary")) {
                    TableRow tr_secretary = (TableRow) findViewById(R.id.tr_secretary);
                    tr_secretary.setVisibility(View.VISIBLE);

                    TextView tv_secretary = (TextView) findViewById(R.id.tv_secretary);
                    tv_secretary.setText(info.getContactValue());
                }

            }
            // Written after the loop, so with no Cell entries tv_cell gets empty text, which the
            // phone handlers treat as absent.
            TextView tv_cell = (TextView) findViewById(R.id.tv_cell);
            tv_cell.setText(cellNumber.toString());

            TextView tv_phone = (TextView) findViewById(R.id.tv_phone);
            tv_phone.setText(phoneNumber.toString());
        }

        //-----------------------------------------------------------------------


        //----------------Show content as a list view ----------------------------
        if (contactInfo.getContactList() != null) {
            for (ContactInfo info : contactInfo.getContactList()) {
                // Create TableLayout
                View topLayout = inflater.inflate(R.layout.contact_list_data_row, null);
                System.out.print("Des:" + info.getDescription());
                TextView tv_heading = (TextView) topLayout.findViewById(R.id.tv_heading);
                tv_heading.setText(info.getDescription());

                List<ContactInfo> contactValueList = info.getContactValueList();
                if (contactValueList != null) {
                    for (ContactInfo info2 : contactValueList) {
                        // Create Customize TableRow for Row level content
                        View childTableRow = inflater.inflate(R.layout.contact_list_data_row_tablelayout_row, null);

                        TableRow childTR = (TableRow) childTableRow.findViewById(R.id.tr_contact_list_data_row_tablelayout_row);
                        // Row width is screen width minus 50 pixels, e.g. 1080 gives 1030.
                        childTR.setLayoutParams(new ViewGroup.LayoutParams(size.x - 50, ViewGroup.LayoutParams.WRAP_CONTENT));

                        TextView tv_contact_type = (TextView) childTableRow.findViewById(R.id.tv_contact_type);
                        tv_contact_type.setText(info2.getContactType());

                        TextView tv_contact_value = (TextView) childTableRow.findViewById(R.id.tv_contact_value);
                        tv_contact_value.setText(info2.getContactValue());

                        // All rows share one listener, which reads the value back from the tag set
                        // on the next line.
                        childTableRow.setOnClickListener(listener);

                        childTableRow.setTag(info2.getContactValue());

                        // Add the TableRow to main TableLayout
                        TableLayout tl_row_content = (TableLayout) topLayout.findViewById(R.id.tl_row_content);
                        // Rows are added in list order inside this group's own inner table.
                        tl_row_content.addView(childTableRow);
                    }
                }
                // Populate to the TableLayout
                TableLayout tl = (TableLayout) findViewById(R.id.tl_content);
                // Groups are appended to tl_content in list order; setValue never removes earlier
                // children.
                tl.addView(topLayout);
            }

        }
        //-----------------------------------------------------------------------

    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            System.out.println("onClick");
            try {
                // The tag is the row's contact value, set when the row was inflated.
                String strExtention = (String) v.getTag();
                System.out.println("strExtention" + strExtention);
                TextView tv_phone = (TextView) findViewById(R.id.tv_phone);
                String phone = tv_phone.getText().toString().trim();
                // Needs a non-empty main phone text, so with no Phone entries every row tap does
                // nothing.
                if (strExtention != null && !strExtention.equals("") && !phone.equals("")) {
                    // Ten or more characters count as a full number and go through
                    // ValidateCellNumber; a null result dials nothing.
                    if (strExtention.length() >= 10) {
                        String validCellNumber = ValidateCellNumber.validCellNumber(strExtention);
                        if (validCellNumber != null) {
                            onPickerResponce(validCellNumber);
                        }
                    } else {
                        // A shorter value is treated as an extension joined to the first main
                        // phone number after a comma: phone "111,222" and tag "45" give "111,45".
                        String[] phoneArray = phone.split(",");
                        if (phoneArray.length > 1) {
                            String selectedNumber = phoneArray[0] + "," + strExtention;
                            onPickerResponce(selectedNumber);
                        } else {
                            String selectedNumber = phone + "," + strExtention;
                            onPickerResponce(selectedNumber);
                        }

                    }
                }
            } catch (Exception e) {
                // Any exception is printed and the tap is ignored.
                e.printStackTrace();
            }
        }
    };

    //---------------------- Show content as a list view end --------------------


    // ---------------------------- Set Value and View End -----------------------

    @Override
    public void onClickResponce(String needToCallNumber) {
        // Only logs the value; no call is started from this callback.
        System.out.println(" Item Sected Is : " + needToCallNumber);
    }

    @Override
    public Context context() {
        // The presenter obtains its Context through this method.
        return this;
    }

    @Override
    public void onPopulateContactDataToView(boolean result, ContactInfo contactInfo, String message) {
        if (result) {
            // On success the screen is filled; otherwise the presenter's message is shown as a
            // toast.
            setValue(contactInfo);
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
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    // ---------------------------  Method for On Call Button Start--------------------------------------
    private void onCall() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // A number without a leading "+" gets one, e.g. "123" becomes "tel:+123"; ACTION_DIAL only
        // opens the dialer with it filled in.
        if (this.callPicNumber.startsWith("+")) {
            callIntent.setData(Uri.parse("tel:" + callPicNumber));
        } else {
            callIntent.setData(Uri.parse("tel:+" + callPicNumber));
        }
        startActivity(callIntent);
    }

    @Override
    public void onPickerResponce(String value) {
        // Null or empty values are ignored and callPicNumber keeps its earlier value.
        if (value != null && !value.equals("")) {
            this.callPicNumber = value;
            onCall();
        }
    }

    // ---------------------------  Method for On Call Button End----------------------------

    // ---------------------------- Method For Open Browser Start ---------------------------
    private void openBrowser() {
        // The tag holds the link of the image last shown by setImageBannerInAdBannerView; before
        // any image is shown there is none and the tap does nothing.
        String adLink = (String) img_ad_mob.getTag();
        if (adLink != null && !adLink.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adLink));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    // ---------------------------- Method For Open Browser End -----------------------------

    // ------------------ Method for Ad Banner start ---------------------------------------------

    private void startAdBanner() {
        // Each DAO is opened around its reads and closed afterwards, here and in
        // getCurrentSlotBanner.
        adBannerMasterDAO.open();
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {

            // Stores in prefs whether any banner exists, and shows or hides the banner area to
            // match.
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout ll_ad_mob = (LinearLayout) findViewById(R.id.ll_ad_mob);
            ll_ad_mob.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // The starting slot depends only on the clock, so reopening the screen picks the
            // banner for the current half-minute.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();

        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout ll_ad_mob = (LinearLayout) findViewById(R.id.ll_ad_mob);
            ll_ad_mob.setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {
        // Wraps to the first slot once the index reaches or passes the end of the list.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int sequenceNo;
        try {
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            sequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Incremented after the read so the next call, from the timer's onFinish, shows the
        // following banner.
        currentAdSlotNo++;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adMaster = adBannerMasterDAO.findAdBannerMasterDataBySequenc(sequenceNo);
        if (adMaster != null) {
            // Turned into the last valid index: 3 images give 2.
            totalNumberOfAbBannerImage = adMaster.getTotalNumberOfImages();
            totalNumberOfAbBannerImage--;
            int displayFrequency = adMaster.getDisplayFrequency();
            int animationDuration = adMaster.getAnimationDuration();
            // Seconds become the timer's total length with one extra second: 5 gives 6000 ms.
            displayFrequency = (displayFrequency * 1000) + 1000;
            // A stored value of 30 maps to a 10000 ms tick interval; any other value is seconds
            // times 1000, e.g. 3 gives 3000.
            if (animationDuration == 30) {
                animationDuration = 10000;
            } else {
                animationDuration = animationDuration * 1000;
            }
            // Loads the images belonging to this banner by its BRID.
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adMaster.getBRID());
            // Each new banner starts from its first image.
            adBannerImageListPosition = 0;
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(displayFrequency, animationDuration);
        } else {
            // With no master row no timer is set, so rotation stops until the next onResume.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    // Index of the current 30-second slot of the day, wrapped over the number of banners
    private int calculateCurrentSlot(int sizeOfBanner) {
        int slotNumber = 0;
        if (sizeOfBanner != 0) {
            // HH is the 24-hour clock, so the hour is 0 to 23.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date();
            String dateFormate = sdf.format(date);

            String[] hoursMinuteSecond = dateFormate.split(":");

            int hours = Integer.valueOf(hoursMinuteSecond[0]);
            int min = Integer.valueOf(hoursMinuteSecond[1]);
            int sec = Integer.valueOf(hoursMinuteSecond[2]);
            // Seconds round down to the half-minute. Example at 14:25:47 with 4 banners: 47
            // becomes 30, minutes 865, seconds 51930, slot 1731, and 1731 % 4 gives 3.
            if (sec >= 30) {
                sec = 30;
            } else {
                sec = 0;
            }

            min = (hours * 60) + min;
            sec = (min * 60) + sec;
            sec = sec / 30;
            slotNumber = sec % sizeOfBanner;
        }
        return slotNumber;
    }

    private void setTimer(int displayFrequency, int animationDuration) {
        // The total length comes from displayFrequency and the tick interval from
        // animationDuration, both in milliseconds.
        Timer = new CountDownTimer(displayFrequency, animationDuration) {

            public void onTick(long millisUntilFinished) {
                // -----------------------------------------------------
                try {
                    // The catch covers an empty list or an out-of-range index: that image is
                    // skipped but the index still advances.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Advances one image per tick and wraps after the last index: with 3 images the
                // order is 0, 1, 2, 0. A value past the end also resets to 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                        adBannerImageListPosition = 0;
                    } else {
                        adBannerImageListPosition = adBannerImageListPosition + 1;
                    }
                }

                //-----------------------------------------------------------
                if (countDownTimerFlag) {
                    animateRight(img_ad_mob);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(img_ad_mob);
                    countDownTimerFlag = true;
                }

            }

            public void onFinish() {
                // Loads the next slot's banner and starts a new timer, chaining indefinitely until
                // onPause cancels it.
                reSetAdBanner();
            }

        };
        Timer.start();
    }

    /////////   Method For AdBanner Animation

    private void animateLeft(ImageView img_ad_mob) {
        // Uses the app's own "up" animation; animateRight uses the platform slide_in_left.
        @SuppressLint("ResourceType") Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.up);
        img_ad_mob.startAnimation(animation);
    }

    private void animateRight(ImageView img_ad_mob) {
        @SuppressLint("ResourceType") Animation animation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        img_ad_mob.startAnimation(animation);
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    @SuppressWarnings("deprecation")
    private void setImageBannerInAdBannerView(final AdBannerInfo adBannerInfo) {
        // A banner row without an image file leaves the current image and link unchanged.
        if (adBannerInfo.getBRImageFile() != null) {
            Bitmap newBackGroundImage;
            BitmapDrawable d;

            ImageManipulation baop = new ImageManipulation();
            // ImageManipulation turns the stored image data into a Bitmap for the background
            // drawable.
            newBackGroundImage = baop.getBitmapImage(adBannerInfo.getBRImageFile());
            d = new BitmapDrawable(getResources(), newBackGroundImage);

            // setBackground exists from API 16; older versions take the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                this.img_ad_mob.setBackground(d);
            } else {
                this.img_ad_mob.setBackgroundDrawable(d);
            }
            // Storing the link as the tag makes a tap open the link of the image currently on
            // screen.
            this.img_ad_mob.setTag(adBannerInfo.getLinkURL());
        }
    }

    // --------------------- Method for Ad Banner end ---------------------------------------------

}
