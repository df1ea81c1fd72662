/*
 * Shows a member profile fetched through the profile presenter, lets the signed-in member replace
 * a current and an "old" photo from the camera or the gallery, and rotates locally stored ad
 * banners in a strip at the top. onCreate builds the presenter, preference handler and banner
 * DAOs, then asks the presenter for profile data; the presenter answers through the ProfileView
 * callbacks, and setProfileValue reveals only the rows whose fields are non-blank. When a member
 * id arrives in the launching intent the screen is read-only: edit controls and logout are hidden
 * and photo taps are ignored. Picked or captured photos are rotated by their EXIF tag,
 * JPEG-compressed, Base64-encoded and sent to the presenter, whose status callbacks hide the
 * matching progress bar. onResume picks an ad slot from the clock and runs a CountDownTimer that
 * cycles that slot's images and, on finishing, moves to the next slot until onPause cancels it.
 */
package bd.com.cslsoft.ncl.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.lib.string_picker.StringPickerDialog;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.CommonObj;
import bd.com.cslsoft.ncl.model.ContactInfo;
import bd.com.cslsoft.ncl.model.ECInfo;
import bd.com.cslsoft.ncl.model.FacilityInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.ProfilePresenter;
import bd.com.cslsoft.ncl.presenter.contractor.ProfileContractor;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.Connection;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.webapi.services.ProfileApiService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProfileForStuffActivity extends AppCompatActivity implements ProfileContractor.ProfileView, StringPickerDialog.OnClickListener, View.OnClickListener {
    /**
     * These three values are used both as startActivityForResult request codes and as the
     * photoType that decides which image view and which upload call a picture goes to, so they
     * must stay distinct for onActivityResult to route them.
     */
    private final int PICTURE_TAKEN_FROM_CAMERA = 3;
    private final int PICTURE_TAKEN_FROM_GALLERY = 1;
    private final int PICTURE_TAKEN_FROM_GALLERY_OLD = 2;
    /**
     * Holds only the most recently started banner timer; each slot change replaces it, so onPause
     * can cancel just the running one.
     */
    private CountDownTimer Timer;
    ////////////////private var
    private Bitmap profileImage;
    /**
     * onButtonAction is the picker dialog title and also the selector onPickerResponce compares
     * against, so the strings "Call Through", "SMS Through" and "E-mail Through" must match
     * exactly; callPicNumber must be set before onCall runs.
     */
    private String callPicNumber, onButtonAction;
    private ImageView imgPhone, imgSMS, imgEmail, img_ad_mob;
    /**
     * Created in initGlobalVariable with this activity as its view, so every presenter result
     * comes back through the ProfileView methods below.
     */
    private ProfileContractor.ProfilePresenter mProfilePresenter;
    private Context cxt;
    private AlertDialogManager alterDialogManager;
    /**
     * Source of the auth token sent with every presenter call, the logged-in member id and the
     * master-user flag that changes which contact rows and buttons are shown.
     */
    private SharedPrefsHandler saredPrefsHandler;
    /**
     * Filled by setProfileValue with the cell, residence and office groups in that order, each
     * group followed by ", ".
     */
    private StringBuilder allPhoneNumber;
    /**
     * The images of the current ad slot, indexed by adBannerImageListPosition and replaced each
     * time getCurrentSlotBanner loads a slot.
     */
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Sequence numbers of all stored banners; currentAdSlotNo indexes into this list.
     */
    private List<Integer> adBannerSequenceNoList;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * totalNumberOfAbBannerImage holds the last valid image index (count minus one), not the
     * count; currentAdSlotNo is the index of the slot to load next.
     */
    private int totalNumberOfAbBannerImage, currentAdSlotNo = 0;
    private int adBannerImageListPosition;


    /**
     * Flips on every banner tick so consecutive images alternate between the two entry animations.
     */
    private boolean countDownTimerFlag = false;
    /**
     * True when another member's profile is being viewed through the intent extra; photo taps then
     * do nothing and contact rows follow each contact's public flag even for a master user.
     */
    private boolean fromExtra = false;
    private ProgressDialog progressDialog;
    /**
     * Points to the FileProvider URI the camera writes into, and is overwritten with the picked
     * item's URI when the gallery returns.
     */
    private Uri outputFileUri;
    private AlertDialog alertDialogForManu;
    /**
     * The camera target file, read back by handleResultCamera; a gallery result replaces it with
     * the picked file.
     */
    private File captureImageFile = null;
    /**
     * Remembers whether the gallery pick is for the current or the old photo, because both use
     * permission request 1112 and the choice must survive the permission round trip into
     * onRequestPermissionsResult.
     */
    private int PICTURE_TAKEN_FROM_GALLERY_FOR = 0;
    private ProfileApiService profileApiService;


    /**
     * Sets up the screen and starts the profile load; the result arrives later through
     * onPopulateProfileDataToView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_stuff);

        // Must run before setOnClickListener, which dereferences img_ad_mob that is only found
        // here.
        initGlobalVariable();
        setOnClickListener();
        if (savedInstanceState != null) {
            onButtonAction = savedInstanceState.getString("onButtonAction");
        }
        String memberId;
        // A member id in the intent means viewing someone else, so the edit button, both edit
        // icons and logout are hidden and the title comes from the passed name.
        if (getIntent().hasExtra(ExtraKey.MEMBER_ID)) {
            fromExtra = true;
            memberId = getIntent().getStringExtra(ExtraKey.MEMBER_ID);
            ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(ExtraKey.MEMBER_NAME));
            findViewById(R.id.btn_edit_profile).setVisibility(View.GONE);
            findViewById(R.id.imgEditProfilePic).setVisibility(View.GONE);
            findViewById(R.id.imgEditOldProfilePic).setVisibility(View.GONE);
            findViewById(R.id.tv_logout).setVisibility(View.GONE);
        } else {
            // Without the extra the logged-in member's own id is used, and master users
            // additionally get the current-bill button.
            memberId = saredPrefsHandler.getMemberID();
            if (saredPrefsHandler.isMasterUser())
                findViewById(R.id.ll_currancy).setVisibility(View.VISIBLE);
        }
        getProfileData(memberId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("onButtonAction", onButtonAction);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper defers the banner start until the resume pass has completed;
        // every resume starts a fresh timer chain.
        new Handler(getMainLooper()).post(this::startAdBanner);
    }

    @Override
    protected void onPause() {
        // Timer stays null when no banners were found, hence the check; cancelling stops ticks and
        // the onFinish chain while the screen is not visible.
        if (Timer != null) {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Empties the current slot's images; any tick that still runs finds nothing at its
        // position, and the exception from get is caught and logged inside onTick.
        if (adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    /**
     * Maps three request codes to actions: 1111 camera capture behind WRITE_EXTERNAL_STORAGE, 1112
     * gallery pick behind READ_EXTERNAL_STORAGE, 1113 CALL_PHONE. Below API 23 permissions are
     * granted at install, so the action runs at once; on 23 and up a missing permission is
     * requested and the action resumes in onRequestPermissionsResult.
     */
    private void checkPermission(int requestCode) {
        if (requestCode == 1111) {
            // Write access is needed because createImageFile places the capture in the shared
            // public Pictures directory.
            int hasWriteStorgePermision = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasWriteStorgePermision != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                } else {
                    dispatchTakePictureIntent();
                }
            } else {
                dispatchTakePictureIntent();
            }
        } else if (requestCode == 1112) {
            int hasRedStorgePermision = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasRedStorgePermision != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1112);
                } else {
                    // Reads the field instead of a parameter so the same request code serves both
                    // the current and the old photo.
                    onChooseFromGallery(PICTURE_TAKEN_FROM_GALLERY_FOR);
                }
            } else {
                onChooseFromGallery(PICTURE_TAKEN_FROM_GALLERY_FOR);
            }
        } else if (requestCode == 1113) {
            // For 1113 the permission is requested on API 23 and up without a prior check, and
            // below 23 nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1113);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request asks for exactly one permission, so only grantResults[0] is read; a denial
        // shows a toast and the action is dropped.
        switch (requestCode) {
            case 1111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else {
                    Toast.makeText(cxt, "Take a Photo Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1112:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onChooseFromGallery(PICTURE_TAKEN_FROM_GALLERY_FOR);
                } else {
                    Toast.makeText(cxt, "Pick Gallery Photo Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1113:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // onCall only dials callPicNumber, so it must already have been set by
                    // onPickerResponce.
                    onCall();
                } else {
                    Toast.makeText(cxt, "Call Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Request codes other than these three fall through to the framework's default
                // handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void setOnClickListener() {
        // Registers the banner, back, bill and logout views; img_ad_mob must already be assigned
        // by initGlobalVariable.
        img_ad_mob.setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_currancy).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; photo taps check fromExtra so another member's photos cannot be
        // changed.
        switch (v.getId()) {
            case R.id.btn_edit_profile:
                onEditProfilePic();
                break;
            case R.id.imgProfilePic:
                if (!fromExtra) {
                    // The current photo offers camera or gallery, while the old photo below goes
                    // straight to the gallery, so only the current photo can come from the camera.
                    PICTURE_TAKEN_FROM_GALLERY_FOR = PICTURE_TAKEN_FROM_GALLERY;
                    onChosePhoto(PICTURE_TAKEN_FROM_GALLERY);
                }
                break;
            case R.id.imgOldProfilePic:
                if (!fromExtra) {
                    // The target is stored before the permission check because the actual pick may
                    // start only after the permission dialog returns.
                    PICTURE_TAKEN_FROM_GALLERY_FOR = PICTURE_TAKEN_FROM_GALLERY_OLD;
                    checkPermission(1112);
                }
                break;
            case R.id.img_phone:
                onPhoneBntPressed();
                break;
            case R.id.img_sms:
                onSMSBntPressed();
                break;
            case R.id.img_mail:
                onEmailBntPressed();
                break;
            case R.id.img_ad_mob:
                openBrowser();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_currancy:
                showMemberCurrentBillInfo();
                break;
            // Logout asks for confirmation first; only "Yes" clears the token and leaves, "No"
            // just closes the dialog.
            case R.id.tv_logout: {
                AlertDialog.Builder alart = new AlertDialog.Builder(ProfileForStuffActivity.this);
                alart.setTitle("Are you sure you want to Log out?");
                alart.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onLogOut();
                    }
                });
                alart.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alart.show();
                break;
            }
        }

    }

    /**
     * Builds a three-item list dialog; the dialog is kept in alertDialogForManu so the item
     * listener can dismiss it before starting the chosen action.
     */
    private void onChosePhoto(final int photoType) {
        View manuView = View.inflate(cxt, R.layout.manu_dialog, null);
        ListView manuList = (ListView) manuView.findViewById(R.id.lv_manu_list);
        // Item order must match the switch below: position 0 is camera, 1 is gallery, 2 is cancel.
        String[] talkType = {"Take a Photo", "Choose from Gallery", "Cancel"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, talkType);
        manuList.setAdapter(arrayAdapter);
        manuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        alertDialogForManu.dismiss();
                        // Camera capture goes through the write-permission path, which ends in
                        // dispatchTakePictureIntent.
                        checkPermission(1111);
                        break;
                    case 1:
                        alertDialogForManu.dismiss();
                        checkPermission(1112);
                        break;
                    case 2:
                        alertDialogForManu.dismiss();
                        break;
                }
            }
        });
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(manuView);
        alertDialogForManu = dialogBuilder.create();
        // Tapping outside or pressing back closes the menu with no action taken.
        alertDialogForManu.setCanceledOnTouchOutside(true);
        alertDialogForManu.setCancelable(true);
        alertDialogForManu.show();
    }

    /**
     * Shows progressBar1, which stays visible until onCallBackStatusForSendingMemberProfilePic
     * hides it.
     */
    private void onSendProfilePicDataToWebSevice(String photo) {
        findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        findViewById(R.id.progressBar1).setEnabled(true);
        // The photo is a Base64 JPEG string; the token comes from preferences.
        mProfilePresenter.onSendMemberProfilePicDataToWebSevice(saredPrefsHandler.getToken(), photo);
    }

    /**
     * Same flow as the current photo but for the old photo, using progressBar2 and the old-pic
     * callback.
     */
    private void onSendProfileOLDPicDataToWebSevice(String photo) {
        findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
        findViewById(R.id.progressBar2).setEnabled(true);
        mProfilePresenter.onSendMemberOLDPicDataToWebSevice(saredPrefsHandler.getToken(), photo);
    }

    /**
     * The parameter becomes the request code, so it must be PICTURE_TAKEN_FROM_GALLERY or
     * PICTURE_TAKEN_FROM_GALLERY_OLD for onActivityResult to handle the result.
     */
    protected void onChooseFromGallery(int PICTURE_TAKEN_FROM_GALLERY) {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK);
        pickPhotoIntent.setType("image/*");
        startActivityForResult(pickPhotoIntent, PICTURE_TAKEN_FROM_GALLERY);

    }

    /**
     * Prepares a file in the public Pictures directory and hands the camera app a content URI for
     * it, so the full-size image is written there rather than returned in the result intent.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Cleared first so a stale file from an earlier capture is never reused when file creation
        // fails.
        captureImageFile = null;

        try {
            captureImageFile = createImageFile();
            outputFileUri = null;
            // The authority string must match the FileProvider declared in the app manifest, or
            // getUriForFile throws and no camera is started.
            outputFileUri = FileProvider.getUriForFile(this, "bd.com.cslsoft.ncl.provider", captureImageFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A null file means creation failed, and the capture is skipped without any message.
        if (captureImageFile != null) {
            try {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(takePictureIntent, PICTURE_TAKEN_FROM_CAMERA);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker or camera, are ignored.
        switch (requestCode) {
            case PICTURE_TAKEN_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera result carries no image data here; handleResultCamera reads the
                    // file the camera wrote.
                    handleResultCamera();
                }
                break;
            case PICTURE_TAKEN_FROM_GALLERY_OLD:
                if (resultCode == RESULT_OK) {
                    handleResultFromChooser(data, PICTURE_TAKEN_FROM_GALLERY_OLD);
                }
                break;
            case PICTURE_TAKEN_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    handleResultFromChooser(data, PICTURE_TAKEN_FROM_GALLERY);
                }
                break;
        }
    }

    /**
     * Turns the picked content URI into a filesystem path through the MediaStore DATA column, then
     * encodes the file and uploads it to the matching photo slot. Any exception in this chain ends
     * with no preview and no upload, and a message is shown.
     */
    private void handleResultFromChooser(Intent data, int photoType) {
        outputFileUri = data.getData();
        Log.e("TAG", "handleResultFromChooser");
        if (outputFileUri != null) {
            try {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(outputFileUri, filePathColumn, null, null, null);
                String picturePath;
                try {
                    // Only the first row is read; a picked item maps to a single record.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                captureImageFile = new File(picturePath);
                String photo = getEncodStringFromImagePath(captureImageFile.getAbsolutePath(), photoType);
                // photoType 1 uploads as the current profile photo; any other value, in practice
                // 2, uploads as the old photo.
                if (photoType == PICTURE_TAKEN_FROM_GALLERY) {
                    onSendProfilePicDataToWebSevice(photo);
                } else {
                    onSendProfileOLDPicDataToWebSevice(photo);
                }


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(cxt, "Could not load the selected photo. Try again.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds a file path named from the current time with pattern yyyyMMdd_HHmmss plus ".jpg"; the
     * file itself is written by the camera app, and two captures within the same second get the
     * same name.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = timeStamp + ".jpg";

        // Main directory
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        try {


            // Creates the Pictures directory when missing; a failure is only logged and the path
            // is still returned.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new File(storageDir, imageFileName);
    }

    /**
     * Decodes the captured file, straightens it by its EXIF orientation, compresses it at JPEG
     * quality 60, previews it in imgProfilePic and uploads it Base64-encoded as the current
     * profile photo.
     */
    private void handleResultCamera() {

        if (captureImageFile != null) {
            Bitmap my_btmp;
            File image = new File(captureImageFile.getAbsolutePath());
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(image);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            my_btmp = BitmapFactory.decodeStream(fis);
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (my_btmp == null) {
                Toast.makeText(cxt, "Could not load the captured photo. Try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            try {
                // If reading EXIF or rotating throws, the catch leaves the unrotated bitmap in
                // place and processing continues.
                ExifInterface exif = new ExifInterface(captureImageFile.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                // In the EXIF standard, orientation 6 means the stored image needs a 90-degree
                // turn, 3 a 180-degree turn and 8 a 270-degree turn; every other value, including
                // mirrored ones, leaves the matrix as identity.
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                // Rebuilds the bitmap through the rotation matrix with filtering on; for a
                // 90-degree turn width and height swap.
                my_btmp = Bitmap.createBitmap(my_btmp, 0, 0, my_btmp.getWidth(), my_btmp.getHeight(), matrix, true); // rotating bitmap
            } catch (Exception e) {

            }
            // Quality 60 here versus 40 for gallery picks, so camera uploads keep more detail.
            my_btmp.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            byte[] array = stream.toByteArray();
            ImageView imgProfilePic = (ImageView) findViewById(R.id.imgProfilePic);

            imgProfilePic.setImageBitmap(my_btmp);

            // Base64.DEFAULT inserts line breaks into the encoded text, so the server side
            // receives a multi-line string.
            onSendProfilePicDataToWebSevice(Base64.encodeToString(array, Base64.DEFAULT));

        }
    }

    /**
     * Decodes the image at realPath, applies the same EXIF rotation as the camera path, compresses
     * at JPEG quality 40 and returns it Base64-encoded. As a side effect it previews the result in
     * imgProfilePic for photoType 1 or imgOldProfilePic otherwise.
     */
    private String getEncodStringFromImagePath(String realPath, int photoType) {


        File image = new File(realPath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(image);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        System.out.println("width and height : " + bitmap.getWidth() + "," + bitmap.getHeight());

        try {
            ExifInterface exif = new ExifInterface(realPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
        } catch (Exception e) {

        }

        // Compression runs before the preview is set, but the preview shows the uncompressed
        // rotated bitmap, not the JPEG bytes being sent.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
        if (photoType == PICTURE_TAKEN_FROM_GALLERY) {
            ((ImageView) findViewById(R.id.imgProfilePic)).setImageBitmap(bitmap);
        } else {
            ((ImageView) findViewById(R.id.imgOldProfilePic)).setImageBitmap(bitmap);
        }
        byte[] array = stream.toByteArray();
        return Base64.encodeToString(array, Base64.DEFAULT);
    }

    /**
     * Opens PrifileEditActivity with no extras.
     */
    private void onEditProfilePic() {
        Intent i = new Intent(this, PrifileEditActivity.class);
        startActivity(i);
    }

    /**
     * Reads the shown email text and splits it on commas; one entry sends directly, several go
     * through the picker whose choice reaches the email branch of onPickerResponce. An empty text
     * still splits into one empty entry, so the mail chooser opens with a blank address.
     */
    private void onEmailBntPressed() {
        String emailOption = ((TextView) findViewById(R.id.txt_email)).getText().toString();
        String[] alertItems = emailOption.split(",");
        if (alertItems.length == 1) {
            try {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{alertItems[0]});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                // The chooser lets the user pick the mail app; if none can take the intent, the
                // exception shows the "no email clients" toast.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "There are no email clients installed", Toast.LENGTH_LONG).show();
            }
        } else {
            onButtonAction = "E-mail Through";
            getCellListChangerDialog(alertItems);
        }
    }

    /**
     * Splits the shown cell text on commas; setProfileValue joins cells with ", ", so "111, 222"
     * splits into "111" and " 222" with a leading space. One number opens messaging directly;
     * several open the picker with the SMS action.
     */
    private void onSMSBntPressed() {
        String alertText = ((TextView) findViewById(R.id.txt_cell)).getText().toString();
        String[] alertItems = alertText.split(",");
        if (alertItems.length == 1) {
            try {
                Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
                smsIntent.setType("vnd.android-dir/mms-sms");
                smsIntent.setData(Uri.parse("sms:" + "" + alertItems[0]));
                smsIntent.putExtra("sms_body", "");

                startActivity(smsIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "MSG SMS Fail!",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            onButtonAction = "SMS Through";
            getCellListChangerDialog(alertItems);
        }
    }

    /**
     * The action is set before branching so that the single-number path, which calls
     * onPickerResponce directly, also takes the call branch.
     */
    private void onPhoneBntPressed() {
        onButtonAction = "Call Through";
        String alertText = ((TextView) findViewById(R.id.txt_cell)).getText().toString();
        String[] alertItems = alertText.split(",");
        if (alertItems.length == 1) {
            onPickerResponce(alertItems[0]);
        } else {
            getCellListChangerDialog(alertItems);
        }
    }

    /**
     * Passes the choices and the title under keys read from string resources, which
     * StringPickerDialog must read with the same keys; the selection comes back through
     * onPickerResponce.
     */
    private void getCellListChangerDialog(String[] dialogItem) {
        String tag = StringPickerDialog.class.getSimpleName();
        Bundle dialog_bundle = new Bundle();
        dialog_bundle.putStringArray(getString(R.string.string_picker_dialog_values), dialogItem);
        dialog_bundle.putString(getString(R.string.string_picker_dialog_title), onButtonAction);
        StringPickerDialog mydialog = new StringPickerDialog();
        mydialog.setArguments(dialog_bundle);
        mydialog.show(getFragmentManager(), tag);
    }

    private void getProfileData(String memberId) {
        // Result comes back asynchronously through onPopulateProfileDataToView, or through
        // onLogoutCozTokenExpire when the token is rejected.
        mProfilePresenter.onGetProfileData(saredPrefsHandler.getToken(), memberId);
    }

    private void showMemberCurrentBillInfo() {
        // The bill text is returned through onPopulateMemberCurrentBillDataToView.
        mProfilePresenter.onGetMemberCurrentBillInfo(saredPrefsHandler.getToken());
    }

    /**
     * Must run before any view setup that uses these fields; the presenter gets this activity as
     * its view.
     */
    private void initGlobalVariable() {
        cxt = this;
        mProfilePresenter = new ProfilePresenter(this);
        alterDialogManager = new AlertDialogManager(cxt);
        saredPrefsHandler = new SharedPrefsHandler(cxt);
        img_ad_mob = (ImageView) findViewById(R.id.img_ad_mob);
        imgPhone = (ImageView) findViewById(R.id.img_phone);
        imgSMS = (ImageView) findViewById(R.id.img_sms);
        imgEmail = (ImageView) findViewById(R.id.img_mail);
        progressDialog = new ProgressDialog(cxt);
        // Non-cancelable so the user cannot dismiss the loading dialog while the presenter is
        // working; only hideLoading closes it.
        progressDialog.setCancelable(false);
        allPhoneNumber = new StringBuilder();
        adBannerMasterDAO = new BannerMasterTableDAO(cxt);
        adBannerChildDAO = new BannerChildTableDAO(cxt);
    }

    /**
     * Clears the stored token, then starts login with CLEAR_TASK and NEW_TASK so the whole back
     * stack is dropped and back cannot return to this screen.
     */
    protected void onLogOut() {
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * Fills the screen from one MemberInfo: starts the photo download, then builds education and
     * EC table rows and reveals each personal, other, professional and contact row only when its
     * value is present and non-blank after trimming.
     */
    private void setProfileValue(MemberInfo memberInfo) {
        // The download runs on a background thread and sets imgProfilePic when done, independently
        // of the rows filled below.
        new LoadImage().execute(memberInfo.getMemberPhotoLocation());
        findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_child_user).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(memberInfo.getMemberName());
        // One inflated row per non-null education entry: Field1 is the row title and Field2 to
        // Field5 fill degree, year, address and university; a null or empty field hides its
        // sub-row, which also hides the "null" text that "" + value would produce.
        if (memberInfo.getEducationalList() != null && !memberInfo.getEducationalList().isEmpty()) {
            findViewById(R.id.tl_educational).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_educational).setVisibility(View.VISIBLE);
            String universityPrivate = "";
            for (int i = 0; i < memberInfo.getEducationalList().size(); i++) {
                CommonObj commonObj = memberInfo.getEducationalList().get(i);
                if (commonObj != null) {
                    TableRow tableRowPackage = (TableRow) View.inflate(cxt, R.layout.table_row_for_education_profile, null);
                    ((TextView) tableRowPackage.findViewById(R.id.tv_title)).setText("" + commonObj.getField1());
                    if (commonObj.getField2() == null || commonObj.getField2().isEmpty()) {
                        tableRowPackage.findViewById(R.id.tr_degree).setVisibility(View.GONE);
                    }
                    if (commonObj.getField3() == null || commonObj.getField3().isEmpty()) {
                        tableRowPackage.findViewById(R.id.tr_year).setVisibility(View.GONE);
                    }
                    if (commonObj.getField4() == null || commonObj.getField4().isEmpty()) {
                        tableRowPackage.findViewById(R.id.tr_address).setVisibility(View.GONE);
                    }
                    if (commonObj.getField5() == null || commonObj.getField5().isEmpty()) {
                        tableRowPackage.findViewById(R.id.tr_university).setVisibility(View.GONE);
                    }
                    ((TextView) tableRowPackage.findViewById(R.id.tv_degree)).setText("" + commonObj.getField2());
                    ((TextView) tableRowPackage.findViewById(R.id.tv_year)).setText("" + commonObj.getField3());
                    ((TextView) tableRowPackage.findViewById(R.id.tv_address)).setText("" + commonObj.getField4());
                    ((TextView) tableRowPackage.findViewById(R.id.tv_university)).setText("" + commonObj.getField5());
                    // Keeps the first non-empty Field6 found across the entries.
                    if (universityPrivate.equals("") && commonObj.getField6() != null && !commonObj.getField6().equals("")) {
                        universityPrivate = commonObj.getField6();
                    }
                    ((TableLayout) findViewById(R.id.tl_educational)).addView(tableRowPackage);
                }
            }
        }

        // Every personal field that is shown also makes the ll_personal section visible, so the
        // section appears as soon as any one field has a value.
        if (memberInfo.getMemberName() != null && !memberInfo.getMemberName().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_full_name).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_full_name)).setText("" + memberInfo.getMemberName().trim());
        }
        if (memberInfo.getGender() != null && !memberInfo.getGender().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_gender).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_gender)).setText(memberInfo.getGender());
        }
        // Dates of birth and anniversary are reformatted through DateUtilities; the date of death
        // further down is shown as received.
        if (memberInfo.getMemberDOB() != null && !memberInfo.getMemberDOB().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_dob).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_dob)).setText(DateUtilities.getRequiredDateFormat(memberInfo.getMemberDOB()));
        }
        if (memberInfo.getMaritalStatus() != null && !memberInfo.getMaritalStatus().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_marital_status).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_marital_status)).setText(memberInfo.getMaritalStatus());
        }
        if (memberInfo.getBloodGroup() != null && !memberInfo.getBloodGroup().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_blood_group).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_blood_group)).setText(memberInfo.getBloodGroup());
        }
        if (memberInfo.getHomeAddress() != null && !memberInfo.getHomeAddress().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_home_address).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_home_address)).setText(memberInfo.getHomeAddress());
        }
        if (memberInfo.getMemberAnniversary() != null && !memberInfo.getMemberAnniversary().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_anniversary).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_anniversary)).setText(DateUtilities.getRequiredDateFormat(memberInfo.getMemberAnniversary()));
        }
        if (memberInfo.getSpouseName() != null && !memberInfo.getSpouseName().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_spouse_name).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_spouse_name)).setText(memberInfo.getSpouseName());
        }
        if (memberInfo.getSpouseProfession() != null && !memberInfo.getSpouseProfession().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_spouse_profession).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_spouse_profession)).setText(memberInfo.getSpouseProfession());
        }
        if (memberInfo.getSpouseSpecialist() != null && !memberInfo.getSpouseSpecialist().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_spouse_specialist).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_spouse_specialist)).setText(memberInfo.getSpouseSpecialist());
        }
        // Son and daughter counts are numeric and shown only when greater than zero.
        if (memberInfo.getSon() > 0) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_son).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_son)).setText(String.valueOf(memberInfo.getSon()));
        }
        if (memberInfo.getDaughter() > 0) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_daughter).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_daughter)).setText(String.valueOf(memberInfo.getDaughter()));
        }

        if (memberInfo.getMemberDOD() != null && !memberInfo.getMemberDOD().trim().equals("")) {
            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_dod).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_dod)).setText(memberInfo.getMemberDOD());
        }

        // Professional entries are matched on exact Field1 labels, with Field2 as the value;
        // entries with other labels are ignored.
        if (memberInfo.getProffesionalList() != null && memberInfo.getProffesionalList().size() > 0) {
            String batch = "";
            for (CommonObj commonObj : memberInfo.getProffesionalList()) {
                if (commonObj.getField1().equals("Cadet Name")) {
                    findViewById(R.id.tr_cadet_name).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_cadet_name)).setText(commonObj.getField2());
                }
                if (commonObj.getField1().equals("Batch")) {
                    findViewById(R.id.tr_batch_no).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_batch_no)).setText(commonObj.getField2());
                    // Remembered so a later "Batch Representative" entry can name the batch; with
                    // entries Batch=12 then Batch Representative=1 the label reads "Batch 12", but
                    // if the representative entry comes first it reads "Batch ".
                    batch = commonObj.getField2();
                }
                if (commonObj.getField1().equals("House")) {
                    findViewById(R.id.tr_house).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_house)).setText(commonObj.getField2());
                }
                if (commonObj.getField1().equals("Passing Out Year")) {
                    findViewById(R.id.tr_passing_out_year).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_passing_out_year)).setText(commonObj.getField2());
                }
                // Only the value "1" marks the member as representative.
                if (commonObj.getField1().equals("Batch Representative") && commonObj.getField2().equals("1")) {
                    findViewById(R.id.ll_batch_representative).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_batch_representative).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_batch_representative)).setText("Batch " + batch);
                }
            }
        }


        // Membership data goes into the ll_other section, which any one present field makes
        // visible.
        if (memberInfo.getMemberShipNo() != null && !memberInfo.getMemberShipNo().trim().equals("")) {
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_membership_no).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_member_ship_no)).setText("" + memberInfo.getMemberShipNo());
        }
        if (memberInfo.getClubBranchName() != null && !memberInfo.getClubBranchName().trim().equals("")) {
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_club_branch_name).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txt_club_branch_name)).setText(memberInfo.getClubBranchName());
        }
        if (memberInfo.getMemberType() != null && !memberInfo.getMemberType().trim().equals("")) {
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_member_type).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_member_type)).setText(memberInfo.getMemberType());
        }
        // Joining date uses its own DateUtilities formatter, separate from the one used for birth
        // and anniversary dates.
        if (memberInfo.getJoiningDate() != null && !memberInfo.getJoiningDate().trim().equals("")) {
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_joining_date).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_joining_date)).setText(DateUtilities.getRequiredDateFormatForJoiningDate(memberInfo.getJoiningDate()));
        }
        if (memberInfo.getProposer() != null && !memberInfo.getProposer().trim().equals("")) {
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_proposer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_proposer)).setText(memberInfo.getProposer());
        }
        if (memberInfo.getSecondProposer() != null && !memberInfo.getSecondProposer().trim().equals("")) {
            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_second_proposer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_second_proposer)).setText(memberInfo.getSecondProposer());
        }
        // Profession, specialist, company and work address make up the ll_professional section.
        if (memberInfo.getProfession() != null && !memberInfo.getProfession().trim().equals("")) {
            findViewById(R.id.ll_professional).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_profession).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_profession)).setText(memberInfo.getProfession());
        }
        if (memberInfo.getSpecialist() != null && !memberInfo.getSpecialist().trim().equals("")) {
            findViewById(R.id.ll_professional).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_specialist).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_specialist)).setText(memberInfo.getSpecialist());
        }
        if (memberInfo.getWorkCompany() != null && !memberInfo.getWorkCompany().trim().equals("")) {
            findViewById(R.id.ll_professional).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_work_company).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_work_company)).setText(memberInfo.getWorkCompany());
        }
        if (memberInfo.getWorkAddress() != null && !memberInfo.getWorkAddress().trim().equals("")) {
            findViewById(R.id.ll_professional).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_work_address).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_work_address)).setText(memberInfo.getWorkAddress());
        }

        ////////////////Contact Types///////////////////////////////////////////
        if (memberInfo.getContactList() != null) {
            // Numbers are grouped by type into separate builders: residence and office joined with
            // ",", cell with ", ". Visibility: a master user viewing their own profile sees every
            // row; a non-master user, or anyone viewing through the intent extra, sees a row only
            // when that contact is marked public.
            StringBuilder cellBuilder = new StringBuilder();
            StringBuilder resBuilder = new StringBuilder();
            StringBuilder officeBuilder = new StringBuilder();
            boolean publicPhoneFound = false;
            boolean publicCellFound = false;
            for (ContactInfo cinfo : memberInfo.getContactList()) {
                if (cinfo != null) {
                    if (cinfo.getContactType().equals(StaticValue.RESIDENCE) && !cinfo.getContactValue().equals("")) {
                        // Master users always get the row; the next check can still hide it when
                        // viewing another member through the extra.
                        if (saredPrefsHandler.isMasterUser())
                            findViewById(R.id.ll_res).setVisibility(View.VISIBLE);
                        if (!saredPrefsHandler.isMasterUser() || fromExtra) {
                            if (cinfo.isMadePublic()) {
                                // imgPhone is shared by residence, office and cell contacts, so
                                // it stays visible once any phone-type contact in the list is
                                // public.
                                imgPhone.setVisibility(View.VISIBLE);
                                imgPhone.setAlpha(1.0f);
                                publicPhoneFound = true;
                                findViewById(R.id.ll_res).setVisibility(View.VISIBLE);
                            } else {
                                if (!publicPhoneFound)
                                    imgPhone.setVisibility(View.GONE);
                                findViewById(R.id.ll_res).setVisibility(View.GONE);
                            }
                        }
                        // The comma is added only between values, so two residence numbers become
                        // "a,b" with no trailing separator.
                        if (resBuilder.length() > 0) {
                            resBuilder.append(",");
                        }
                        resBuilder.append(cinfo.getContactValue());

                    } else if (cinfo.getContactType().equals(StaticValue.OFFICE) && !cinfo.getContactValue().equals("")) {

                        if (saredPrefsHandler.isMasterUser())
                            findViewById(R.id.ll_office).setVisibility(View.VISIBLE);

                        if (!saredPrefsHandler.isMasterUser() || fromExtra) {
                            if (cinfo.isMadePublic()) {
                                imgPhone.setVisibility(View.VISIBLE);
                                imgPhone.setAlpha(1.0f);
                                publicPhoneFound = true;
                                findViewById(R.id.ll_office).setVisibility(View.VISIBLE);
                            } else {
                                if (!publicPhoneFound)
                                    imgPhone.setVisibility(View.GONE);
                                findViewById(R.id.ll_office).setVisibility(View.GONE);
                            }
                        }
                        if (officeBuilder.length() > 0) {
                            officeBuilder.append(",");
                        }
                        officeBuilder.append(cinfo.getContactValue());

                    } else if (cinfo.getContactType().equals(StaticValue.CELL) && !cinfo.getContactValue().equals("")) {
                        if (saredPrefsHandler.isMasterUser())
                            findViewById(R.id.ll_cell).setVisibility(View.VISIBLE);

                        if (!saredPrefsHandler.isMasterUser() || fromExtra) {
                            if (cinfo.isMadePublic()) {
                                imgPhone.setVisibility(View.VISIBLE);
                                imgPhone.setAlpha(1.0f);
                                // Only cell contacts control the SMS button, alongside the shared
                                // call button.
                                imgSMS.setVisibility(View.VISIBLE);
                                imgSMS.setAlpha(1.0f);
                                publicPhoneFound = true;
                                publicCellFound = true;
                                findViewById(R.id.ll_cell).setVisibility(View.VISIBLE);
                            } else {
                                if (!publicPhoneFound)
                                    imgPhone.setVisibility(View.GONE);
                                if (!publicCellFound) {
                                    imgSMS.setVisibility(View.GONE);
                                    findViewById(R.id.ll_cell).setVisibility(View.GONE);
                                }
                            }
                        }
                        // The cell separator includes a space, which carries into the values
                        // onSMSBntPressed and onPhoneBntPressed split out.
                        if ((saredPrefsHandler.isMasterUser() && !fromExtra) || cinfo.isMadePublic()) {
                            if (cellBuilder.length() > 0) {
                                cellBuilder.append(", ");
                            }
                            cellBuilder.append(cinfo.getContactValue());
                        }

                    } else if (cinfo.getContactType().equals(StaticValue.FAX) && !cinfo.getContactValue().equals("")) {

                        // Fax visibility follows the master flag on the own profile, else the
                        // public flag, and each fax entry overwrites txt_fax so the last one is
                        // shown.
                        if (saredPrefsHandler.isMasterUser() && !fromExtra)
                            findViewById(R.id.ll_fax).setVisibility(View.VISIBLE);
                        else if (cinfo.isMadePublic()) {
                            findViewById(R.id.ll_fax).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.ll_fax).setVisibility(View.GONE);
                        }
                        ((TextView) findViewById(R.id.txt_fax)).setText(cinfo.getContactValue());

                    } else if (cinfo.getContactType().equals(StaticValue.EMAIL) && !cinfo.getContactValue().equals("")) {
                        // Each email entry overwrites txt_email, so only the last non-empty email
                        // ends up shown and offered by onEmailBntPressed.
                        if (saredPrefsHandler.isMasterUser()) {
                            findViewById(R.id.ll_email).setVisibility(View.VISIBLE);
                        }

                        ((TextView) findViewById(R.id.txt_email)).setText(cinfo.getContactValue());

                        if (!saredPrefsHandler.isMasterUser() || fromExtra) {
                            if (cinfo.isMadePublic()) {
                                imgEmail.setVisibility(View.VISIBLE);
                                imgEmail.setAlpha(1.0f);
                                findViewById(R.id.ll_email).setVisibility(View.VISIBLE);
                            } else {
                                imgEmail.setVisibility(View.GONE);
                                findViewById(R.id.ll_email).setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
            // Collects the groups in the order cell, residence, office, each followed by ", ".
            if (cellBuilder.length() > 0) {
                allPhoneNumber.append(cellBuilder.toString());
                allPhoneNumber.append(", ");
            }
            if (resBuilder.length() > 0) {
                allPhoneNumber.append(resBuilder.toString());
                allPhoneNumber.append(", ");

            }
            if (officeBuilder.length() > 0) {
                allPhoneNumber.append(officeBuilder.toString());
                allPhoneNumber.append(", ");
            }

            ((TextView) findViewById(R.id.txt_res)).setText(resBuilder.toString());
            ((TextView) findViewById(R.id.txt_office)).setText(officeBuilder.toString());
            ((TextView) findViewById(R.id.txt_cell)).setText(cellBuilder.toString());
        }

        // The EC section is shown whenever the list is non-null, even if empty; a president-year
        // row, when present, is added before the per-year rows.
        if (memberInfo.getECDetailList() != null) {
            findViewById(R.id.ll_ec).setVisibility(View.VISIBLE);
            findViewById(R.id.tl_ec).setVisibility(View.VISIBLE);
            if (memberInfo.getPresidentYear() != null && !memberInfo.getPresidentYear().equals("")) {
                TableRow tableRow = (TableRow) View.inflate(cxt, R.layout.table_row_for_profile, null);
                ((TextView) tableRow.findViewById(R.id.tv_title)).setText("President Year");
                ((TextView) tableRow.findViewById(R.id.tv_value1)).setText(memberInfo.getPresidentYear());
                ((TableLayout) findViewById(R.id.tl_ec)).addView(tableRow);
            }
            // One row per non-null EC entry: year as title, position as first value, and facility
            // names joined in the second value.
            for (ECInfo ecInfo : memberInfo.getECDetailList()) {
                if (ecInfo != null) {
                    TableRow tableRowPackage = (TableRow) View.inflate(cxt, R.layout.table_row_for_profile, null);
                    ((TextView) tableRowPackage.findViewById(R.id.tv_title)).setText(ecInfo.getYear());
                    ((TextView) tableRowPackage.findViewById(R.id.tv_value1)).setText(ecInfo.getPosition());
                    if (ecInfo.getECFacilitiesList() != null) {
                        StringBuilder sb = new StringBuilder();
                        for (FacilityInfo facilityInfo : ecInfo.getECFacilitiesList()) {
                            if (sb.length() > 1) {
                                sb.append(" , ");
                            }
                            sb.append(facilityInfo.getFacilityName());
                        }
                        // The second value is revealed only when at least one facility name was
                        // appended.
                        if (sb.length() > 0) {
                            tableRowPackage.findViewById(R.id.tv_value2).setVisibility(View.VISIBLE);
                            ((TextView) tableRowPackage.findViewById(R.id.tv_value2)).setText(sb.toString());
                        }
                    }

                    ((TableLayout) findViewById(R.id.tl_ec)).addView(tableRowPackage);
                }
            }
        }
    }


    @Override
    public void onPopulateProfileDataToView(MemberInfo memberInfo) {
        // Exceptions while filling are caught and logged, so rows set before the failure stay
        // visible; a null member shows the no-records text and stops the photo spinner.
        if (memberInfo != null) {
            try {
                setProfileValue(memberInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            findViewById(R.id.tv_no_records_found).setVisibility(View.VISIBLE);
            findViewById(R.id.progressBar1).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPopulateMemberCurrentBillDataToView(String currentMonthBill) {
        // Posted to the main looper so the presenter may deliver the bill text from any thread;
        // the dialog can be dismissed by back or an outside tap.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
                builder.setTitle(" Current Month Bill");
                builder.setMessage(currentMonthBill);
                AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });

    }

    /**
     * Hides the bar that onSendProfileOLDPicDataToWebSevice showed, then reports the outcome of
     * the old-photo upload.
     */
    @Override
    public void onCallBackStatusForSendingMemberOLDPic(boolean pic) {
        (findViewById(R.id.progressBar2)).setVisibility(View.GONE);
        if (pic) {
            Toast.makeText(cxt, "OLD Cadet Pic Saved Successfully!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(cxt, "OLD Cadet Pic Saved Fail. Try again.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the bar that onSendProfilePicDataToWebSevice showed, then reports the outcome of the
     * current-photo upload.
     */
    @Override
    public void onCallBackStatusForSendingMemberProfilePic(boolean pic) {
        (findViewById(R.id.progressBar1)).setVisibility(View.GONE);

        if (pic) {
            Toast.makeText(cxt, "Profile Pic Saved Successfully!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(cxt, "Profile Pic Saved Fail. Try again.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onLogoutCozTokenExpire() {
        // A rejected token takes the same path as a manual logout, returning to login with a
        // cleared back stack.
        onLogOut();
    }

    @Override
    public void showLoading() {
        // The message is reset on every show, since the same dialog instance is reused.
        progressDialog.setMessage("Data Loading, Please wait...");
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
    public void showErrorMessage(String string) {
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to press call.
     */
    private void onCall() {
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse("tel:" + callPicNumber));
        startActivity(call);
    }

    /**
     * Any action other than "Call Through" and "SMS Through", which in practice is "E-mail
     * Through", lands in the email branch; a failed start only shows a toast.
     */
    @Override
    public void onPickerResponce(String responce) {
        System.out.println(responce);
        if (onButtonAction.equals("Call Through")) {

            // Stored in the field because onCall is also reached from the permission callback,
            // which has no argument to pass the number.
            callPicNumber = responce;
            onCall();
        } else if (onButtonAction.equals("SMS Through")) {

            try {
                Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
                smsIntent.setType("vnd.android-dir/mms-sms");
                smsIntent.setData(Uri.parse("sms:" + responce));
                smsIntent.putExtra("sms_body", "");

                startActivity(smsIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "MSG SMS Fail!",
                        Toast.LENGTH_SHORT).show();
            }

        } else {

            try {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{responce});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "There are no email clients installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Downloads the current profile photo from its URL on a background thread and passes the
     * result through the profileImage field instead of the return value. With no connection the
     * download is skipped, and a failed or skipped download shows the profile_large placeholder.
     */
    private class LoadImage extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... args) {
            String imageURL = args[0];
            if (Connection.isConnectingToInternet(ProfileForStuffActivity.this)) {
                try {
                    URL urlforImage = new URL(imageURL);
                    InputStream is = (InputStream) urlforImage.getContent();
                    try {
                        profileImage = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }
                } catch (Exception e) {
                    profileImage = null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after the download; it hides progressBar1 whether or not the
            // image loaded.
            ImageView pic = (ImageView) findViewById(R.id.imgProfilePic);
            (findViewById(R.id.progressBar1)).setVisibility(View.GONE);
            pic.setVisibility(View.VISIBLE);
            if (profileImage != null) {
                pic.setImageBitmap(profileImage);
            } else {
                pic.setImageResource(R.drawable.profile_large);
            }
        }
    }

    /**
     * Same download as LoadImage but for the old photo: progressBar2 is shown before the work
     * starts, and the bitmap comes back as the task's result rather than through a field.
     */
    private class LoadOLDImage extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            String imageURL = args[0];
            Bitmap bitmapImage = null;
            if (Connection.isConnectingToInternet(ProfileForStuffActivity.this)) {
                try {
                    URL urlforImage = new URL(imageURL);
                    InputStream is = (InputStream) urlforImage.getContent();
                    try {
                        bitmapImage = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }
                } catch (Exception e) {
                    bitmapImage = null;
                }
            }
            return bitmapImage;
        }

        @Override
        protected void onPostExecute(Bitmap bitmapImage) {
            ImageView pic = (ImageView) findViewById(R.id.imgOldProfilePic);
            (findViewById(R.id.progressBar2)).setVisibility(View.GONE);
            pic.setVisibility(View.VISIBLE);
            if (bitmapImage != null) {
                pic.setImageBitmap(bitmapImage);
            } else {
                pic.setImageResource(R.drawable.profile_large);
            }
        }
    }

    private void openBrowser() {
        // The tag is set by setImageBannerInAdBannerView to the current banner's link, so a tap
        // opens whatever banner is showing; a null or empty link does nothing.
        String url = (String) img_ad_mob.getTag();
        if (url != null && !url.equals("")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the master DAO to count banners, records in preferences whether none exist, and either
     * shows the strip and loads the slot chosen from the clock, or hides the strip and starts no
     * timer.
     */
    private void startAdBanner() {
        adBannerMasterDAO.open();
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            // getCurrentSlotBanner opens and closes the master DAO itself before this method's
            // final close.
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    /**
     * Loads the banner for currentAdSlotNo, advances the slot for next time, reads its images and
     * timings, and starts a new timer. If no master record matches, both DAOs are closed and no
     * timer starts, so the rotation stops.
     */
    private void getCurrentSlotBanner() {
        int currentSquenceNo = 0;
        // Wraps to the first slot once the index passes the end, so with three sequences the order
        // is 0, 1, 2, 0.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        try {
            currentSquenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            currentSquenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        currentAdSlotNo++;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentSquenceNo);
        if (adBannerInfo != null) {
            totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();
            totalNumberOfAbBannerImage -= 1;
            int square = adBannerInfo.getDisplayFrequency();
            int brAnimationDuration = adBannerInfo.getAnimationDuration();
            // Total run time is the display frequency in seconds plus one second; a display
            // frequency of 5 gives 6000 ms.
            int frequency = (square * 1000) + 1000;
            // The tick interval is the animation duration in seconds, except that 30 maps to 10000
            // ms; a duration of 3 gives 3000 ms, so a 6000 ms run ticks at the start and again
            // about 3000 ms in.
            int animationDuration = brAnimationDuration == 30 ? 10000 : (brAnimationDuration * 1000);
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
            // Each slot starts from its first image.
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
     * Maps the time of day to a slot that changes every 30 seconds, so devices with the same clock
     * and banner list show the same slot. For 10:15:42 and four sequences: 36000 + 900 + 30 =
     * 36930 seconds, divided by 30 gives 1231, and 1231 % 4 = 3. An empty list gives slot 0.
     */
    private int calculateCurrentSlot(int sizeOfAdSquenceNo) {
        int currentSlot = 0;


        if (sizeOfAdSquenceNo != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String strDate = sdf.format(new Date());
            int currentTimeInSeconds = 0;
            String times[] = strDate.split(":");
            currentTimeInSeconds += (Integer.valueOf(times[0]) * 60 * 60);
            currentTimeInSeconds += (Integer.valueOf(times[1]) * 60);
            // Adding 30 only for seconds 30 and above rounds the time down to its half-minute, so
            // the division by 30 below counts whole half-minutes.
            if (Integer.valueOf(times[2]) >= 30) {
                currentTimeInSeconds += 30;
            } else {
                currentTimeInSeconds += 0;
            }
            currentTimeInSeconds = currentTimeInSeconds / 30;
            currentSlot = currentTimeInSeconds % sizeOfAdSquenceNo;
        }
        return currentSlot;
    }

    /**
     * Starts a CountDownTimer that runs for countDown ms and ticks every animationDuration ms,
     * beginning with a tick at the start. Each tick shows the image at the current position,
     * advances with wrap-around and alternates the entry animation; onFinish loads the next slot,
     * so the chain continues until onPause cancels Timer.
     */
    private void setTimer(int countDown, final int animationDuration) {
        Timer = new CountDownTimer(countDown, animationDuration) {
            public void onTick(long millisUntilFinished) {
                try {
                    // A missing image, for example after onStop emptied the list, throws here; the
                    // catch logs it so the position update and animation still run.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Position resets after the last index; with three images
                // totalNumberOfAbBannerImage is 2, so positions go 0, 1, 2, 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition += 1;
                }

                // The flag starts false, so the first tick uses animateLeft and later ticks
                // alternate.
                if (countDownTimerFlag) {
                    animateRight(img_ad_mob);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(img_ad_mob);
                    countDownTimerFlag = true;
                }
            }

            public void onFinish() {
                // Loads and starts the next slot, which makes the timers a continuous chain.
                reSetAdBanner();
            }


        };
        Timer.start();
    }

    private void animateLeft(ImageView img) {
        // Plays the app's R.anim.up animation on the banner view.
        img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.up));
    }

    private void animateRight(ImageView img) {
        // Plays the platform slide_in_left animation on the banner view.
        img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left));
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    /**
     * Decodes the stored banner image through ImageManipulation and sets it as the view's
     * background, then stores the link URL in the tag for openBrowser. A banner without an image
     * file leaves both the previous picture and the previous link.
     */
    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfoObj) {
        ImageManipulation imageManipulation = new ImageManipulation();
        if (adBannerInfoObj.getBRImageFile() != null) {
            Drawable bmd = new BitmapDrawable(getResources(),
                    imageManipulation.getBitmapImage(adBannerInfoObj.getBRImageFile()));
            // setBackground exists only from API 16; older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                img_ad_mob.setBackground(bmd);
            } else {
                img_ad_mob.setBackgroundDrawable(bmd);
            }
            img_ad_mob.setTag(adBannerInfoObj.getLinkURL());
        }
    }

}
