/*
 * Shows a member's profile screen. The member is either the signed-in user, whose ID comes from
 * SharedPrefsHandler, or another member whose ID arrives as an Intent extra, and the screen is
 * filled from the MemberInfo passed to the ProfileView callbacks after the presenter request in
 * onCreate. In own-profile mode the user can replace the main photo and the old cadet photo: a
 * camera or gallery pick goes through a runtime permission check, onActivityResult, EXIF rotation
 * and JPEG/Base64 encoding, and the presenter then uploads it. Contact rows feed the call, SMS and
 * e-mail buttons, which open a StringPickerDialog when several values exist; onButtonAction tells
 * onPickerResponce which action to run. An ad banner read from the local banner tables rotates on
 * a chain of CountDownTimers that starts in onResume and is cancelled in onPause.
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
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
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

/**
 * Acts as the presenter's view, as the listener for StringPickerDialog selections, and as the
 * single click listener for every clickable view, so all taps arrive in onClick(View) and are
 * routed by view id.
 */
public class ProfileActivity extends AppCompatActivity implements ProfileContractor.ProfileView,
        StringPickerDialog.OnClickListener, View.OnClickListener {
    /**
     * Holds this activity as a Context for dialogs, toasts, the DAOs and SharedPrefsHandler; it is
     * assigned first in initGlobalVariable, so nothing may use it before that call.
     */
    private Context cxt;
    private ProfileContractor.ProfilePresenter mProfilePresenter;
    private ProgressDialog progressDialog;
    /**
     * Collects the cell, residence and office strings in setProfileValue, each group followed by
     * ", "; it is created once in initGlobalVariable, so every call to setProfileValue appends to
     * the text already there.
     */
    private StringBuilder allPhoneNumber;
    private ImageView imgPhone, imgSMS, imgEmail;
    /**
     * Number passed to the dialer by onCall; onPickerResponce sets it just before calling onCall.
     */
    private String callPicNumber ;
    /**
     * Holds one of "Call Through", "SMS Through" or "E-mail Through". It is the picker dialog
     * title and also the key that onPickerResponce compares by exact string, so all three places
     * must keep the same spelling.
     */
    private String onButtonAction ;
    private SharedPrefsHandler saredPrefsHandler;
    /**
     * Written by LoadImage on its background thread and read in onPostExecute on the UI thread; a
     * failed download sets it to null, which selects the placeholder image.
     */
    private Bitmap profileImage;
    private AlertDialogManager alterDialogManager;
    private BannerMasterTableDAO adBannerMasterDAO;
    private BannerChildTableDAO adBannerChildDAO;
    /**
     * Index into adBannerSequenceNoList of the slot to load next. startAdBanner seeds it from the
     * time of day, getCurrentSlotBanner advances it by one per slot and wraps it to 0 past the
     * end.
     */
    private int currentAdSlotNo = 0;
    private ImageView img_ad_mob;
    /**
     * Sequence numbers of all banner slots in the master table, in the order the DAO returns them;
     * the slot index selects one of them.
     */
    private List<Integer> adBannerSequenceNoList;
    /**
     * The countdown for the slot on screen; each slot replaces it with a new timer, and onPause
     * cancels the current one to stop the chain.
     */
    private CountDownTimer Timer;
    /**
     * Images of the current slot, loaded by BRID in getCurrentSlotBanner and cleared in onStop;
     * the next onResume reloads them.
     */
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Index of the image that the next timer tick shows; it is reset to 0 whenever a new slot
     * loads.
     */
    private int adBannerImageListPosition;
    /**
     * Switches on every tick so that successive banner images use alternating animations.
     */
    private boolean countDownTimerFlag = false;
    /**
     * Last valid index into adBannerImageList, which is the slot's image count minus one; the tick
     * handler wraps the cursor when it reaches this value.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * True when another member's profile is shown through Intent extras. It blocks photo changes
     * and makes the per-contact "made public" flags decide which contact rows and buttons appear,
     * even for a master user.
     */
    private boolean fromExtra = false;
    private ProfileApiService profileApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        // Must run before setOnClickListener, which attaches listeners to img_ad_mob, imgPhone,
        // imgSMS and imgEmail; those fields are null until initGlobalVariable assigns them.
        initGlobalVariable();

        setOnClickListener();
        if (savedInstanceState != null) {
            onButtonAction = savedInstanceState.getString("onButtonAction");
        }

        String MemberId;

        // A MEMBER_ID extra selects viewer mode: the title comes from the MEMBER_NAME extra, and
        // the edit-profile button, both photo-edit icons and the logout link are hidden because
        // they only apply to the user's own profile.
        if(getIntent().hasExtra(ExtraKey.MEMBER_ID)){
            fromExtra = true;
            MemberId =  getIntent().getStringExtra(ExtraKey.MEMBER_ID);
            ((TextView)findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(ExtraKey.MEMBER_NAME));
            findViewById(R.id.btn_edit_profile).setVisibility(View.GONE);
            findViewById(R.id.imgEditProfilePic).setVisibility(View.GONE);
            findViewById(R.id.imgEditOldProfilePic).setVisibility(View.GONE);
            findViewById(R.id.tv_logout).setVisibility(View.GONE);
        }else {

            // Own-profile mode reads the signed-in member's ID from shared preferences; only a
            // master user also gets the currency row, whose tap asks for the current month bill.
            MemberId = saredPrefsHandler.getMemberID();

            if(saredPrefsHandler.isMasterUser())
                findViewById(R.id.ll_currancy).setVisibility(View.VISIBLE);

        }

        // The request is sent after all views and listeners are in place, so the data callbacks
        // can fill the views whenever they are called.
        getProfileData(MemberId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("onButtonAction", onButtonAction);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper runs startAdBanner after onResume has returned; every resume
        // builds a fresh timer chain whose starting slot comes from the current time.
        new Handler(getMainLooper()).post(this::startAdBanner);
    }

    @Override
    protected void onPause() {
        // Cancelling stops the tick and onFinish chain; without it, onFinish would keep loading
        // new slots and starting timers while the screen is not visible.
        if(Timer != null)
            Timer.cancel();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Frees the banner images while the screen is stopped; startAdBanner on the next resume
        // reloads them through getCurrentSlotBanner.
        if(adBannerImageList != null)
            adBannerImageList.clear();
        super.onStop();
    }

    /**
     * CODE is also the request code given to requestPermissions, so after the user answers,
     * onRequestPermissionsResult runs the same continuation: 1111 checks storage write and opens
     * the camera, 1112 checks storage read and opens the gallery, and 1113 asks for the call
     * permission.
     */
    private void checkPermission(int CODE) {

        // for marshmallow
        if (CODE == 1111) {
            int readFileCheckPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Below API 23 permissions are granted at install time, so the camera starts straight
            // away without a runtime check.
            if (Build.VERSION.SDK_INT >= 23) {
                if (readFileCheckPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                } else {
                    dispatchTakePictureIntent();
                }
            } else {
                dispatchTakePictureIntent();
            }
        } else if (CODE == 1112) {
            int readFileCheckPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= 23) {
                if (readFileCheckPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1112);
                } else {
                    // The gallery request code is PICTURE_TAKEN_FROM_GALLERY_FOR, which onClick
                    // set beforehand, so onActivityResult knows whether the pick is for the main
                    // photo or the old photo.
                    onChooseFromGallery(PICTURE_TAKEN_FROM_GALLERY_FOR);
                }
            } else {
                onChooseFromGallery(PICTURE_TAKEN_FROM_GALLERY_FOR);
            }
        } else if (CODE == 1113) {
            // This branch only asks for the permission; the call itself is placed by case 1113 in
            // onRequestPermissionsResult when the user grants it.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1113);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is empty when the permission request is interrupted, so the length check
        // treats that case as a denial and shows the toast.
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
                    onCall();
                } else {
                    Toast.makeText(cxt, "Call Denied", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Request codes that this activity does not own go to the superclass so that
                // fragments can still receive their own results.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }




    /**
     * The gallery request code chosen by the last photo tap (1 for the main photo, 2 for the old
     * photo); it is kept in a field because the gallery may open only after the permission prompt
     * returns.
     */
    private int PICTURE_TAKEN_FROM_GALLERY_FOR = 0;
    /**
     * The file the camera writes into, or the file behind a gallery pick. handleResultCamera reads
     * the photo back from this file because a capture with EXTRA_OUTPUT returns no image data.
     */
    private File captureImageFile = null;
    /**
     * Content URI passed to the camera as EXTRA_OUTPUT; handleResultFromChooser overwrites it with
     * the URI of the picked image.
     */
    private Uri outputFileUri;
    /**
     * Request codes for startActivityForResult. They must differ from each other for the
     * onActivityResult switch to work, and the two gallery codes also decide which image view and
     * which upload call are used.
     */
    private final int PICTURE_TAKEN_FROM_CAMERA = 3;
    private final int PICTURE_TAKEN_FROM_GALLERY = 1;
    private final int PICTURE_TAKEN_FROM_GALLERY_OLD = 2;
    /**
     * Kept in a field so that the list's item handler, created before the dialog exists, can
     * dismiss the menu.
     */
    private AlertDialog alertDialogForManu;

    /**
     * Every clickable view gets this activity as its listener, and onClick(View) then branches on
     * the view id; this relies on initGlobalVariable having run first.
     */
    private void setOnClickListener(){

        img_ad_mob.setOnClickListener(this);

        findViewById(R.id.ll_back).setOnClickListener(this);

        findViewById(R.id.ll_currancy).setOnClickListener(this);

        imgPhone.setOnClickListener(this);

        imgSMS.setOnClickListener(this);

        imgEmail.setOnClickListener(this);

        findViewById(R.id.imgProfilePic).setOnClickListener(this);

        findViewById(R.id.imgOldProfilePic).setOnClickListener(this);

        findViewById(R.id.btn_edit_profile).setOnClickListener(this);

        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case maps one view id to its action; a view registered in setOnClickListener
        // without a case here does nothing when tapped.
        switch (v.getId()) {

            case R.id.ll_back:

                onBackPressed();
                break;

            case R.id.ll_currancy:

                showMemberCurrentBillInfo();
                break;

            case R.id.imgProfilePic:

                // The edit icons are hidden in viewer mode but the photo views stay clickable, so
                // this guard stops a tap on another member's photo from opening the picker.
                if(!fromExtra) {
                    // The code is stored before the menu opens so that the gallery choice,
                    // possibly after a permission prompt, returns with the main-photo request
                    // code.
                    PICTURE_TAKEN_FROM_GALLERY_FOR = PICTURE_TAKEN_FROM_GALLERY;
                    onChosePhoto(PICTURE_TAKEN_FROM_GALLERY);
                }

                break;

            case R.id.img_ad_mob:

                openBrowser();

                break;

            case R.id.tv_logout:

                // Logout needs confirmation; only "Yes" reaches onLogOut, which clears the token
                // and clears the task.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Are you sure you want to Log out?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onLogOut();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();

                break;

            case R.id.imgOldProfilePic:

                if(!fromExtra) {
                    // The old photo offers only a gallery pick, with no camera option, and records
                    // its own request code first so the result updates imgOldProfilePic and uses
                    // the old-photo upload.
                    PICTURE_TAKEN_FROM_GALLERY_FOR = PICTURE_TAKEN_FROM_GALLERY_OLD;
                    checkPermission(1112);

                }
                break;

            case R.id.btn_edit_profile:

                onEditProfilePic();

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
        }
    }

    /**
     * The positions in the switch follow the order of MANU_LIST (0 camera, 1 gallery, 2 cancel),
     * so reordering the array means changing the switch too. Each branch dismisses the menu first
     * so the permission prompt or the camera does not open behind it.
     */
    private void onChosePhoto(int CODE) {

        View v = View.inflate(cxt, R.layout.manu_dialog, null);
        ListView listView = (ListView) v.findViewById(R.id.lv_manu_list);
        final String[] MANU_LIST = {"Take a Photo", "Choose from Gallery", "Cancel"};
        listView.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, MANU_LIST));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {

                switch (position) {
                    case 0:

                        alertDialogForManu.dismiss();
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

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v);
        alertDialogForManu = builder.create();
        alertDialogForManu.setCanceledOnTouchOutside(true);
        alertDialogForManu.setCancelable(true);
        alertDialogForManu.show();

    }



    /**
     * The spinner over the main photo stays visible until
     * onCallBackStatusForSendingMemberProfilePic hides it.
     */
    private void onSendProfilePicDataToWebSevice(String encoded) {

        findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);

        findViewById(R.id.progressBar1).setEnabled(true);

        // The stored token identifies the user to the presenter; encoded is the Base64 text of the
        // compressed JPEG.
        mProfilePresenter.onSendMemberProfilePicDataToWebSevice(saredPrefsHandler.getToken(), encoded);
    }


    /**
     * Same as the main-photo upload, but it uses progressBar2, which
     * onCallBackStatusForSendingMemberOLDPic hides.
     */
    private void onSendProfileOLDPicDataToWebSevice(String encoded) {

        findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);

        findViewById(R.id.progressBar2).setEnabled(true);

        mProfilePresenter.onSendMemberOLDPicDataToWebSevice(saredPrefsHandler.getToken(),encoded);

    }

    protected void onChooseFromGallery(int CODE) {
        Intent chooseImageIntent = new Intent(Intent.ACTION_PICK);
        chooseImageIntent.setType("image/*");
        startActivityForResult(chooseImageIntent, CODE);
    }


    /**
     * Starts the camera with a target file so that it saves the full-size photo instead of
     * returning a thumbnail.
     */
    private void dispatchTakePictureIntent() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Cleared first so that a failure in createImageFile leaves it null, which skips the
        // camera launch below.
        captureImageFile = null;
        try {
            captureImageFile = createImageFile();
            outputFileUri = null;

            // FileProvider turns the file into a content URI the camera app may write to; the
            // authority string must match the provider declared in the app manifest, or
            // getUriForFile throws.
            outputFileUri  = FileProvider.getUriForFile(
                    ProfileActivity.this,
                    "bd.com.cslsoft.ncl.provider",
                    captureImageFile );
        }catch (Exception e){
            e.printStackTrace();
        }
        if (captureImageFile != null) {

            try {
                // With EXTRA_OUTPUT set, the camera writes to outputFileUri and returns no bitmap,
                // so handleResultCamera opens captureImageFile instead.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(takePictureIntent, PICTURE_TAKEN_FROM_CAMERA);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled; a cancelled camera or gallery returns without any change or
        // upload.
        switch (requestCode) {
            case PICTURE_TAKEN_FROM_GALLERY:

                if (resultCode == RESULT_OK) {
                    handleResultFromChooser(data, PICTURE_TAKEN_FROM_GALLERY);
                }

                break;

            case PICTURE_TAKEN_FROM_GALLERY_OLD:

                if (resultCode == RESULT_OK) {
                    handleResultFromChooser(data, PICTURE_TAKEN_FROM_GALLERY_OLD);
                }

                break;

            case PICTURE_TAKEN_FROM_CAMERA:

                if (resultCode == RESULT_OK) {
                    handleResultCamera();
                }
                break;
        }
    }

    /**
     * Resolves the picked content URI to a file path through the MediaStore DATA column,
     * re-encodes the file, and sends it to the upload that CODE selects.
     */
    private void handleResultFromChooser(Intent data, int CODE) {

        outputFileUri = data.getData();
        Log.e("TAG","handleResultFromChooser");

        if (outputFileUri != null) {
            // Any failure in the query, decoding or encoding is caught by the catch below, so a
            // bad pick ends with no upload and no preview change, and a message is shown.
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(outputFileUri, proj, null, null, null);
                String selectedImagePath;
                try {
                    cursor.moveToFirst();
                    selectedImagePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                } finally {
                    cursor.close();
                }
                captureImageFile = new File(selectedImagePath);
                String encoded = getEncodStringFromImagePath(captureImageFile.getAbsolutePath(), CODE);

                if (CODE == PICTURE_TAKEN_FROM_GALLERY)
                    onSendProfilePicDataToWebSevice(encoded);
                else
                    onSendProfileOLDPicDataToWebSevice(encoded);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(cxt, "Could not load the selected photo. Try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a name from the time down to the second (pattern yyyyMMdd_HHmmss plus .jpg) inside
     * the public Pictures directory. Only the File object is made here; the camera app creates the
     * file itself.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        try {
            // The directory is created when missing so that the camera has a place to write the
            // file.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File image = new File(storageDir, imageFileName);
        return image;
    }

    /**
     * Reads back the photo the camera saved, turns it upright, previews it in imgProfilePic and
     * uploads it as the main profile photo.
     */
    private void handleResultCamera() {

        if (captureImageFile != null) {
            File imgFile = new File(captureImageFile.getAbsolutePath());
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(imgFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            closeStream(fis);
            if (bitmap == null) {
                Toast.makeText(cxt, "Could not load the captured photo. Try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // Cameras often store pixels unrotated and record the rotation in the EXIF tag. In
                // the EXIF standard the values 6, 3 and 8 mean a clockwise turn of 90, 180 and 270
                // degrees; any other value leaves the matrix unchanged, and an unreadable tag
                // leaves the bitmap as decoded.
                ExifInterface exif = new ExifInterface(captureImageFile.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                // createBitmap with the matrix returns a rotated copy, with width and height
                // swapped for 90 and 270 degrees; the filter flag smooths the resampled pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
            } catch (Exception e) {

            }

            // Camera shots are compressed at JPEG quality 60 (gallery picks use 40), and the
            // preview is set before the upload result is known.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            ((ImageView) findViewById(R.id.imgProfilePic)).setImageBitmap(bitmap);

            // Base64.DEFAULT breaks the output into lines, so the upload receives multi-line
            // Base64 text.
            String encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

            onSendProfilePicDataToWebSevice(encoded);
        }
    }

    /**
     * Same decode, EXIF rotation and Base64 steps as the camera path, but at JPEG quality 40; CODE
     * chooses which image view shows the preview.
     */
    private String getEncodStringFromImagePath(String imgPath, int CODE) {

        File imgFile = new File(imgPath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        closeStream(fis);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        System.out.println("width and height : " + bitmap.getWidth() + "," + bitmap.getHeight());

        try {
            ExifInterface exif = new ExifInterface(imgPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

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

        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        // Any code other than PICTURE_TAKEN_FROM_GALLERY is treated as the old photo.
        if (CODE == PICTURE_TAKEN_FROM_GALLERY)
            ((ImageView) findViewById(R.id.imgProfilePic)).setImageBitmap(bitmap);
        else
            ((ImageView) findViewById(R.id.imgOldProfilePic)).setImageBitmap(bitmap);

        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

    }

    private void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void onEditProfilePic() {

        // Opens the edit screen on top of this one, so Back returns here.
        Intent i = new Intent(ProfileActivity.this, PrifileEditActivity.class);

        startActivity(i);
    }

    private void onEmailBntPressed() {

        // The field shows one address from setProfileValue, and splitting it on commas lets one
        // value hold several addresses. An empty field still splits into one empty element, so the
        // direct branch runs with an empty address.
        String emailCollector = ((TextView) findViewById(R.id.txt_email)).getText().toString();
        String[] emails = emailCollector.split(",");

        // A single address opens a send intent straight away; createChooser lets the user pick the
        // mail app.
        if (emails.length == 1) {

            try {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[0]});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.setType("plain/text");
                email.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(email, "Send mail..."));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "There are no email clients installed", Toast.LENGTH_LONG).show();

            }
        } else {
            // The action is stored before the picker opens; "E-mail Through" matches neither of
            // the first two checks in onPickerResponce, so the chosen value goes to its mail
            // branch.
            this.onButtonAction = "E-mail Through";
            getCellListChangerDialog(emails);
        }
    }

    private void onSMSBntPressed() {

        // setProfileValue joins cell numbers with ", ", so splitting on "," keeps a leading space
        // on every number after the first: "111, 222" gives "111" and " 222".
        String collectorCellNumber = ((TextView) findViewById(R.id.txt_cell)).getText().toString();
        String[] numbers = collectorCellNumber.split(",");

        if (numbers.length == 1) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("vnd.android-dir/mms-sms");
                // The sms: URI carries the recipient, and the empty sms_body starts the message
                // blank.
                intent.setData(Uri.parse("sms:" + numbers[0]));
                intent.putExtra("sms_body", "");
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "MSG SMS Fail!", Toast.LENGTH_SHORT).show();
            }
        } else {
            this.onButtonAction = "SMS Through";
            getCellListChangerDialog(numbers);
        }

    }

    private void onPhoneBntPressed() {

        // The action is set before either branch because the single-number path also goes through
        // onPickerResponce, which reads it.
        onButtonAction = "Call Through";

        String collectorCellNumber = ((TextView) findViewById(R.id.txt_cell)).getText().toString();
        String[] numbers = collectorCellNumber.split(",");

        if (numbers.length == 1)
            onPickerResponce(numbers[0]);
        else
            getCellListChangerDialog(numbers);

    }

    private void getCellListChangerDialog(String[] nap) {

        // Values and title travel in a Bundle under keys taken from string resources, so the
        // dialog must read the same resource keys. The fragment tag is the dialog's class name,
        // and the dialog uses the framework fragment manager rather than the support one.
        String tag = StringPickerDialog.class.getSimpleName();
        Bundle data = new Bundle();
        data.putStringArray(getString(R.string.string_picker_dialog_values), nap);
        data.putString(getString(R.string.string_picker_dialog_title), onButtonAction);
        StringPickerDialog spd = new StringPickerDialog();
        spd.setArguments(data);
        spd.show(getFragmentManager(), tag);
    }

    private void getProfileData(String memberId) {
        // The call returns nothing; the profile reaches this screen only through
        // onPopulateProfileDataToView.
        mProfilePresenter.onGetProfileData(saredPrefsHandler.getToken(), memberId);
    }

    private void showMemberCurrentBillInfo() {

        // The bill text comes back through onPopulateMemberCurrentBillDataToView.
        mProfilePresenter.onGetMemberCurrentBillInfo(saredPrefsHandler.getToken());
    }

    /**
     * Runs after setContentView because the findViewById lookups need the inflated layout; the
     * presenter receives this activity as its view.
     */
    private void initGlobalVariable() {

        cxt = this;

        mProfilePresenter = new ProfilePresenter(this);

        alterDialogManager = new AlertDialogManager(cxt);

        saredPrefsHandler = new SharedPrefsHandler(cxt);

        img_ad_mob = (ImageView)findViewById(R.id.img_ad_mob);

        imgPhone = (ImageView) findViewById(R.id.img_phone);

        imgSMS = (ImageView) findViewById(R.id.img_sms);

        imgEmail = (ImageView) findViewById(R.id.img_mail);

        progressDialog = new ProgressDialog(cxt);

        // A non-cancelable dialog cannot be dismissed with Back, so it closes only when
        // hideLoading is called.
        progressDialog.setCancelable(false);

        allPhoneNumber = new StringBuilder();

        adBannerMasterDAO = new BannerMasterTableDAO(cxt);
        adBannerChildDAO = new BannerChildTableDAO(cxt);

    }

    protected void onLogOut() {

        // Clearing the token signs the user out. CLEAR_TASK together with NEW_TASK removes every
        // activity in the task and makes the login screen the root, and finish() ends this one as
        // well.
        saredPrefsHandler.setToken(null);
        Intent i = new Intent(this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

    }

    /**
     * Downloads the main profile photo off the UI thread and shows it, or a placeholder, when the
     * download finishes.
     */
    private class LoadImage extends AsyncTask<String, Void, Void> {


        @Override
        protected Void doInBackground(String... strings) {

            String imageURL = strings[0];

            // Without a connection nothing is fetched, and profileImage keeps its earlier value
            // (null at first), which leads to the placeholder.
            if (Connection.isConnectingToInternet(ProfileActivity.this)) {
                try {
                    URL url = new URL(imageURL);
                    // The result of getContent is cast to InputStream; a failed cast, a bad URL or
                    // an I/O error is caught and sets profileImage to null.
                    InputStream is = (InputStream) url.getContent();
                    try {
                        profileImage = BitmapFactory.decodeStream(is);
                    } finally {
                        closeStream(is);
                    }
                } catch (Exception e) {
                    profileImage = null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the UI thread, so it may touch views: it hides the spinner over the photo
            // and shows the downloaded image or the default drawable.
            ImageView imgProfilePic = (ImageView) findViewById(R.id.imgProfilePic);
            findViewById(R.id.progressBar1).setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);
            if (profileImage != null) {
                imgProfilePic.setImageBitmap(profileImage);
            } else {
                imgProfilePic.setImageResource(R.drawable.profile_large);
            }
        }
    }


    /**
     * Downloads the old photo and passes the bitmap as the task result instead of through a field;
     * its spinner appears in onPreExecute and disappears in onPostExecute.
     */
    private class LoadOLDImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {

            String imageURL = strings[0];
            Bitmap bitmap = null;

            if (Connection.isConnectingToInternet(ProfileActivity.this)) {
                try {
                    URL url = new URL(imageURL);
                    InputStream is = (InputStream) url.getContent();
                    try {
                        bitmap = BitmapFactory.decodeStream(is);
                    } finally {
                        closeStream(is);
                    }
                } catch (Exception e) {

                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            ImageView imgOldProfilePic = (ImageView) findViewById(R.id.imgOldProfilePic);
            findViewById(R.id.progressBar2).setVisibility(View.GONE);
            imgOldProfilePic.setVisibility(View.VISIBLE);

            if (bitmap != null)
                imgOldProfilePic.setImageBitmap(bitmap);
            else
                imgOldProfilePic.setImageResource(R.drawable.profile_large);
        }
    }


    private void setProfileValue(MemberInfo MemberInfo) {

        // Both downloads are queued as AsyncTasks while the rest of this method fills the views at
        // once; each task updates only its own image view and spinner.
        new LoadImage().execute(MemberInfo.getMemberPhotoLocation());

        new LoadOLDImage().execute(MemberInfo.getSpousePhotoLocation());

        findViewById(R.id.v_line).setVisibility(View.VISIBLE);

        // A login that is not the master user gets a row showing the login name; for the master
        // user the row stays hidden.
        if (!saredPrefsHandler.isMasterUser()) {
            findViewById(R.id.ll_child_user).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_child_user_name)).setText("" + saredPrefsHandler.getLoginName());
        } else
            findViewById(R.id.ll_child_user).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_title)).setText(MemberInfo.getMemberName());

        // One table row is added per non-null entry. Field1 is always the title, and blank Field2
        // to Field5 hide their sub-rows. The "" + concatenation turns a null into the text "null",
        // which only the title can show because the other rows hide on null. Rows are appended, so
        // repeated calls add duplicate rows.
        if (MemberInfo.getEducationalList() != null && !MemberInfo.getEducationalList().isEmpty()) {

            findViewById(R.id.tl_educational).setVisibility(View.VISIBLE);

            findViewById(R.id.ll_educational).setVisibility(View.VISIBLE);

            String degree_reg = "";

            for (int i = 0; i < MemberInfo.getEducationalList().size(); i++) {

                CommonObj obj = MemberInfo.getEducationalList().get(i);
                TableRow tableRow;

                if (obj != null) {

                    tableRow = (TableRow) View.inflate(ProfileActivity.this, R.layout.table_row_for_education_profile, null);

                    ((TextView) tableRow.findViewById(R.id.tv_title)).setText("" + obj.getField1());

                    if (obj.getField2() == null || obj.getField2().isEmpty())
                        tableRow.findViewById(R.id.tr_degree).setVisibility(View.GONE);

                    if (obj.getField3() == null || obj.getField3().isEmpty())
                        tableRow.findViewById(R.id.tr_year).setVisibility(View.GONE);

                    if (obj.getField4() == null || obj.getField4().isEmpty())
                        tableRow.findViewById(R.id.tr_address).setVisibility(View.GONE);

                    if (obj.getField5() == null || obj.getField5().isEmpty())
                        tableRow.findViewById(R.id.tr_university).setVisibility(View.GONE);

                    ((TextView) tableRow.findViewById(R.id.tv_degree)).setText("" + obj.getField2());

                    ((TextView) tableRow.findViewById(R.id.tv_year)).setText("" + obj.getField3());

                    ((TextView) tableRow.findViewById(R.id.tv_address)).setText("" + obj.getField4());

                    ((TextView) tableRow.findViewById(R.id.tv_university)).setText("" + obj.getField5());

                    // Keeps the first non-empty Field6 across all entries; later values do not
                    // replace it.
                    if (degree_reg.equals("") && obj.getField6() != null && !obj.getField6().equals(""))
                        degree_reg = obj.getField6();

                    ((TableLayout) findViewById(R.id.tl_educational)).addView(tableRow);
                }
            }
        }

        // ########################################
        // Personal Info
        // ########################################

        if (MemberInfo.getMemberName() != null && !MemberInfo.getMemberName().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_full_name).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_full_name)).setText("" + MemberInfo.getMemberName().trim());
        }

        // Every personal field uses the same rule: a value that is null or only whitespace leaves
        // its row hidden, and any filled value also shows the whole personal section.
        if (MemberInfo.getGender() != null && !MemberInfo.getGender().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_gender).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_gender)).setText(MemberInfo.getGender());
        }

        // Birth and anniversary dates go through DateUtilities before display, while the date of
        // death at the DOD row is shown as received.
        if (MemberInfo.getMemberDOB() != null && !MemberInfo.getMemberDOB().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_dob).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_dob)).setText(DateUtilities.getRequiredDateFormat(MemberInfo.getMemberDOB()));
        }

        if (MemberInfo.getMaritalStatus() != null && !MemberInfo.getMaritalStatus().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_marital_status).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_marital_status)).setText(MemberInfo.getMaritalStatus());
        }

        if (MemberInfo.getBloodGroup() != null && !MemberInfo.getBloodGroup().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_blood_group).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_blood_group)).setText(MemberInfo.getBloodGroup());
        }

        if (MemberInfo.getHomeAddress() != null && !MemberInfo.getHomeAddress().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_home_address).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_home_address)).setText(MemberInfo.getHomeAddress());
        }

        if (MemberInfo.getMemberAnniversary() != null && !MemberInfo.getMemberAnniversary().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_anniversary).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_anniversary)).setText(DateUtilities.getRequiredDateFormat(MemberInfo.getMemberAnniversary()));
        }

        if (MemberInfo.getSpouseName() != null && !MemberInfo.getSpouseName().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_spouse_name).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_spouse_name)).setText(MemberInfo.getSpouseName());
        }

        if (MemberInfo.getSpouseProfession() != null && !MemberInfo.getSpouseProfession().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_spouse_profession).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_spouse_profession)).setText(MemberInfo.getSpouseProfession());
        }

        if (MemberInfo.getSpouseSpecialist() != null && !MemberInfo.getSpouseSpecialist().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_spouse_specialist).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_spouse_specialist)).setText(MemberInfo.getSpouseSpecialist());
        }

        // Child counts appear only when positive, so zero is shown the same as no data.
        if (MemberInfo.getSon() > 0) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_son).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_son)).setText("" + MemberInfo.getSon());
        }

        if (MemberInfo.getDaughter() > 0) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_daughter).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_daughter)).setText("" + MemberInfo.getDaughter());
        }

        if (MemberInfo.getMemberDOD() != null && !MemberInfo.getMemberDOD().trim().equals("")) {

            findViewById(R.id.ll_personal).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_dod).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_dod)).setText(MemberInfo.getMemberDOD());
        }

        // Entries are matched by exact, case-sensitive Field1 labels, with Field2 as the value. A
        // null Field1 throws here, and the exception is caught in onPopulateProfileDataToView, so
        // the sections after this point stay unfilled.
        if (MemberInfo.getProffesionalList() != null && MemberInfo.getProffesionalList().size() > 0) {
            String batchNo = "";
            for (CommonObj obj : MemberInfo.getProffesionalList()) {

                if (obj.getField1().equals("Cadet Name")) {
                    findViewById(R.id.tr_cadet_name).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_cadet_name)).setText(obj.getField2());
                }
                if (obj.getField1().equals("Batch")) {
                    findViewById(R.id.tr_batch_no).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_batch_no)).setText(obj.getField2());
                    batchNo = obj.getField2();
                }
                if (obj.getField1().equals("House")) {
                    findViewById(R.id.tr_house).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_house)).setText(obj.getField2());
                }
                if (obj.getField1().equals("Passing Out Year")) {
                    findViewById(R.id.tr_passing_out_year).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_passing_out_year)).setText(obj.getField2());
                }

                // batchNo only holds a Batch value already seen in this loop; if the
                // representative entry comes before the Batch entry, the label reads "Batch " with
                // nothing after it.
                if (obj.getField1().equals("Batch Representative") && obj.getField2().equals("1")) {
                    findViewById(R.id.ll_batch_representative).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_batch_representative).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_batch_representative)).setText("Batch " + batchNo);
                }
            }
        }

        // ########################################
        // Make Membership Types
        // ########################################

        if (MemberInfo.getMemberShipNo() != null && !MemberInfo.getMemberShipNo().trim().equals("")) {

            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_membership_no).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_member_ship_no)).setText("" + MemberInfo.getMemberShipNo());
        }

        // The branch text is filled and the section is shown, but this row itself is set to GONE,
        // so the branch name does not appear.
        if (MemberInfo.getClubBranchName() != null && !MemberInfo.getClubBranchName().trim().equals("")) {

            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_club_branch_name).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txt_club_branch_name)).setText(MemberInfo.getClubBranchName());
        }

        if (MemberInfo.getMemberType() != null && !MemberInfo.getMemberType().trim().equals("")) {

            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_member_type).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_member_type)).setText(MemberInfo.getMemberType());
        }

        // Joining dates use their own DateUtilities formatter, separate from the one for birth and
        // anniversary dates.
        if (MemberInfo.getJoiningDate() != null && !MemberInfo.getJoiningDate().trim().equals("")) {

            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_joining_date).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_joining_date)).setText(DateUtilities.getRequiredDateFormatForJoiningDate(MemberInfo.getJoiningDate()));
        }

        if (MemberInfo.getProposer() != null && !MemberInfo.getProposer().trim().equals("")) {

            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_proposer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_proposer)).setText(MemberInfo.getProposer());
        }

        if (MemberInfo.getSecondProposer() != null && !MemberInfo.getSecondProposer().trim().equals("")) {

            findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_second_proposer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_second_proposer)).setText(MemberInfo.getSecondProposer());
        }

        // ########################################
        // Make Professional Type
        // ########################################

        if (MemberInfo.getProfession() != null && !MemberInfo.getProfession().trim().equals("")) {

            findViewById(R.id.ll_professional).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_profession).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_profession)).setText(MemberInfo.getProfession());
        }

        if (MemberInfo.getSpecialist() != null && !MemberInfo.getSpecialist().trim().equals("")) {

            findViewById(R.id.ll_professional).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_specialist).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_specialist)).setText(MemberInfo.getSpecialist());
        }

        if (MemberInfo.getWorkCompany() != null && !MemberInfo.getWorkCompany().trim().equals("")) {

            findViewById(R.id.ll_professional).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_work_company).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_work_company)).setText(MemberInfo.getWorkCompany());
        }

        if (MemberInfo.getWorkAddress() != null && !MemberInfo.getWorkAddress().trim().equals("")) {

            findViewById(R.id.ll_professional).setVisibility(View.VISIBLE);
            findViewById(R.id.tr_work_address).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_work_address)).setText(MemberInfo.getWorkAddress());
        }

        // ########################################
        // Make Contact No List
        // ########################################

        if (MemberInfo.getContactList() != null) {

            // Residence and office numbers are joined with ",", cell numbers with ", "; the phone
            // and SMS buttons split txt_cell on ",".
            StringBuilder cellNo = new StringBuilder();
            StringBuilder resNo = new StringBuilder();
            StringBuilder offcNo = new StringBuilder();
            boolean publicPhoneFound = false;
            boolean publicCellFound = false;

            for (ContactInfo contactInfo : MemberInfo.getContactList()) {

                if (contactInfo != null) {
                    // Res
                    if (contactInfo.getContactType().equals(StaticValue.RESIDENCE)) {

                        if (!contactInfo.getContactValue().equals("")) {

                            // A master user viewing their own profile sees every non-empty row. In
                            // every other case the entry's made-public flag shows or hides the row
                            // and the phone button. imgPhone is shared by residence, office and
                            // cell, so it stays visible once any phone entry in the list is public;
                            // imgSMS and the cell row stay visible once any cell entry is public.
                            if (saredPrefsHandler.isMasterUser()) {
                                findViewById(R.id.ll_res).setVisibility(View.VISIBLE);
                            }

                            if (!saredPrefsHandler.isMasterUser() || fromExtra) {
                                if (contactInfo.isMadePublic()) {
                                    imgPhone.setVisibility(View.VISIBLE);
                                    imgPhone.setAlpha((float) 1.0);
                                    publicPhoneFound = true;
                                    findViewById(R.id.ll_res).setVisibility(View.VISIBLE);
                                } else {
                                    if (!publicPhoneFound)
                                        imgPhone.setVisibility(View.GONE);
                                    findViewById(R.id.ll_res).setVisibility(View.GONE);
                                }
                            }

                            // Numbers are collected whether or not their row is visible, so
                            // txt_res still holds private numbers.
                            if (resNo.length() > 0)
                                resNo.append(",");
                            resNo.append(contactInfo.getContactValue());
                        }
                    }
                    // Off
                    else if (contactInfo.getContactType().equals(StaticValue.OFFICE)) {

                        if (!contactInfo.getContactValue().equals("")) {

                            if (saredPrefsHandler.isMasterUser()) {
                                findViewById(R.id.ll_office).setVisibility(View.VISIBLE);
                            }

                            if (!saredPrefsHandler.isMasterUser() || fromExtra) {
                                if (contactInfo.isMadePublic()) {
                                    imgPhone.setVisibility(View.VISIBLE);
                                    imgPhone.setAlpha((float) 1.0);
                                    publicPhoneFound = true;
                                    findViewById(R.id.ll_office).setVisibility(View.VISIBLE);
                                } else {
                                    if (!publicPhoneFound)
                                        imgPhone.setVisibility(View.GONE);
                                    findViewById(R.id.ll_office).setVisibility(View.GONE);
                                }
                            }

                            if (offcNo.length() > 0)
                                offcNo.append(",");
                            offcNo.append(contactInfo.getContactValue());
                        }
                    }
                    // Cell
                    else if (contactInfo.getContactType().equals(StaticValue.CELL)) {

                        if (!contactInfo.getContactValue().equals("")) {

                            if (saredPrefsHandler.isMasterUser()) {
                                findViewById(R.id.ll_cell).setVisibility(View.VISIBLE);
                            }

                            if (!saredPrefsHandler.isMasterUser() || fromExtra) {
                                if (contactInfo.isMadePublic()) {
                                    imgPhone.setVisibility(View.VISIBLE);
                                    imgPhone.setAlpha((float) 1.0);
                                    imgSMS.setVisibility(View.VISIBLE);
                                    imgSMS.setAlpha((float) 1.0);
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

                            if ((saredPrefsHandler.isMasterUser() && !fromExtra) || contactInfo.isMadePublic()) {
                                if (cellNo.length() > 0)
                                    cellNo.append(", ");
                                cellNo.append(contactInfo.getContactValue());
                            }
                        }
                    }
                    // Fax
                    else if (contactInfo.getContactType().equals(StaticValue.FAX)) {

                        if (!contactInfo.getContactValue().equals("")) {

                            // Fax rows are always visible to a master user on their own profile
                            // and otherwise follow the made-public flag; only the last non-empty
                            // fax value stays in txt_fax.
                            if (saredPrefsHandler.isMasterUser() && !fromExtra)
                                findViewById(R.id.ll_fax).setVisibility(View.VISIBLE);
                            else if (contactInfo.isMadePublic())
                                findViewById(R.id.ll_fax).setVisibility(View.VISIBLE);
                            else
                                findViewById(R.id.ll_fax).setVisibility(View.GONE);

                            ((TextView) findViewById(R.id.txt_fax)).setText(contactInfo.getContactValue());
                        }
                    }
                    // Email
                    else if (contactInfo.getContactType().equals(StaticValue.EMAIL)) {

                        // Each e-mail entry overwrites txt_email, so only the last one is kept;
                        // onEmailBntPressed later splits that text on commas.
                        if (!contactInfo.getContactValue().equals("")) {

                            if (saredPrefsHandler.isMasterUser())
                                findViewById(R.id.ll_email).setVisibility(View.VISIBLE);

                            ((TextView) findViewById(R.id.txt_email)).setText(contactInfo.getContactValue());

                            // For a master user on their own profile this branch does nothing: the
                            // row was made visible just above and the button stays as the layout
                            // set it.
                            if (saredPrefsHandler.isMasterUser() && !fromExtra) {

                            } else if (contactInfo.isMadePublic()) {
                                imgEmail.setVisibility(View.VISIBLE);
                                imgEmail.setAlpha((float) 1.0);
                                findViewById(R.id.ll_email).setVisibility(View.VISIBLE);
                            } else {
                                imgEmail.setVisibility(View.GONE);
                                findViewById(R.id.ll_email).setVisibility(View.GONE);
                            }
                        }
                    }

                }

            }
            // The combined text lists cell, then residence, then office numbers, each group
            // followed by ", ", which leaves a trailing separator.
            if (cellNo.length() > 0) {
                allPhoneNumber.append(cellNo.toString());
                allPhoneNumber.append(", ");
            }
            if (resNo.length() > 0) {
                allPhoneNumber.append(resNo.toString());
                allPhoneNumber.append(", ");
            }
            if (offcNo.length() > 0) {
                allPhoneNumber.append(offcNo.toString());
                allPhoneNumber.append(", ");
            }

            ((TextView) findViewById(R.id.txt_res)).setText("" + resNo.toString());
            ((TextView) findViewById(R.id.txt_office)).setText("" + offcNo.toString());
            ((TextView) findViewById(R.id.txt_cell)).setText("" + cellNo.toString());
        }
        // ########################################
        // EC details
        // ########################################

        if (MemberInfo.getECDetailList() != null) {

            findViewById(R.id.ll_ec).setVisibility(View.VISIBLE);
            findViewById(R.id.tl_ec).setVisibility(View.VISIBLE);

            if (MemberInfo.getPresidentYear() != null && !MemberInfo.getPresidentYear().equals("")) {

                TableRow ProfileSingleRowForECFacility = (TableRow) View.inflate(ProfileActivity.this, R.layout.table_row_for_profile, null);
                ((TextView) ProfileSingleRowForECFacility.findViewById(R.id.tv_title)).setText("President Year");
                ((TextView) ProfileSingleRowForECFacility.findViewById(R.id.tv_value1)).setText(MemberInfo.getPresidentYear());
                ((TableLayout) findViewById(R.id.tl_ec)).addView(ProfileSingleRowForECFacility);
            }

            for (ECInfo ecDetailInfo : MemberInfo.getECDetailList()) {

                if (ecDetailInfo != null) {

                    TableRow ProfileSingleRowForECFacility = (TableRow) View.inflate(ProfileActivity.this, R.layout.table_row_for_profile, null);
                    ((TextView) ProfileSingleRowForECFacility.findViewById(R.id.tv_title)).setText(ecDetailInfo.getYear());
                    ((TextView) ProfileSingleRowForECFacility.findViewById(R.id.tv_value1)).setText(ecDetailInfo.getPosition());

                    String collectedFacilityName = "";
                    if (ecDetailInfo.getECFacilitiesList() != null) {
                        List<FacilityInfo> list = ecDetailInfo.getECFacilitiesList();
                        StringBuilder sb = new StringBuilder();
                        for (FacilityInfo obj : list) {
                            // Names are joined with " , ": facilities "Gym" and "Pool" give "Gym ,
                            // Pool", and the second line appears only when the joined text is
                            // non-empty.
                            if (sb.length() > 1)
                                sb.append(" , ");

                            sb.append(obj.getFacilityName());
                        }
                        if (sb.length() > 0) {
                            collectedFacilityName = sb.toString();
                            ProfileSingleRowForECFacility.findViewById(R.id.tv_value2).setVisibility(View.VISIBLE);
                            ((TextView) ProfileSingleRowForECFacility.findViewById(R.id.tv_value2)).setText(collectedFacilityName);
                        }
                    }
                    ((TableLayout) findViewById(R.id.tl_ec)).addView(ProfileSingleRowForECFacility);
                }
            }
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onPopulateProfileDataToView(MemberInfo MemberInfo) {

        // A null profile shows the no-records text and hides the main photo spinner. An exception
        // in setProfileValue is only printed, which can leave the screen partly filled.
        if (MemberInfo != null) {

            try {

                setProfileValue(MemberInfo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            findViewById(R.id.tv_no_records_found).setVisibility(View.VISIBLE);
            findViewById(R.id.progressBar1).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPopulateMemberCurrentBillDataToView(final String currentMonthBill) {
        // The dialog is built inside a Runnable posted to the main looper, so it is created on the
        // UI thread whichever thread delivers the bill text.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
                builder.setTitle(" Current Month Bill");
                builder.setMessage(currentMonthBill);

                AlertDialog alert = builder.create();
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(true);
                alert.show();
            }
        });
    }

    @Override
    public void onCallBackStatusForSendingMemberOLDPic(boolean result) {

        findViewById(R.id.progressBar2).setVisibility(View.GONE);

        if (result) {
            Toast.makeText(cxt, "OLD Cadet Pic Saved Successfully!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(cxt, "OLD Cadet Pic Saved Fail. Try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCallBackStatusForSendingMemberProfilePic(boolean result) {

        findViewById(R.id.progressBar1).setVisibility(View.GONE);

        if (result) {
            Toast.makeText(cxt, "Profile Pic Saved Successfully!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(cxt, "Profile Pic Saved Fail. Try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLogoutCozTokenExpire() {

        onLogOut();
    }

    @Override
    public void showLoading() {

        // The message is set on every call because the same dialog object is reused for each load.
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
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and the user still confirms the call;
     * this intent needs no CALL_PHONE permission.
     */
    private void onCall() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + callPicNumber));
        startActivity(intent);
    }

    @Override
    public void onPickerResponce(final String setSelection) {
        System.out.println(setSelection);

        // The exact strings from onButtonAction choose the action; any other value, including
        // "E-mail Through", falls through to the e-mail branch.
        if (onButtonAction.equals("Call Through")) {
            callPicNumber = setSelection;
            onCall();
        } else if (onButtonAction.equals("SMS Through")) {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("vnd.android-dir/mms-sms");
                intent.setData(Uri.parse("sms:" + setSelection));
                intent.putExtra("sms_body", "");
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "MSG SMS Fail!", Toast.LENGTH_SHORT).show();
            }

        } else {

            try {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{setSelection});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.setType("plain/text");
                email.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(email, "Send mail..."));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "There are no email clients installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void openBrowser() {
        // The tag holds the link of the banner image on screen, set in
        // setImageBannerInAdBannerView; a null or empty link makes the tap do nothing, and the
        // cast needs the tag to be a String.
        String adBannerUrl = (String)img_ad_mob.getTag();
        if(adBannerUrl != null && !adBannerUrl.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBannerUrl));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the master table only for the count and the sequence list. With banners present it
     * records in preferences that banners exist, shows the strip and starts the slot chain;
     * otherwise it records that there are none and hides the strip.
     */
    private void startAdBanner() {
        adBannerMasterDAO.open();
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {

            saredPrefsHandler.setIsEmptyAdBanner(false);
            findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);

            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();

            // Seeding from the clock makes the first slot depend on the half-minute of the day
            // rather than always being the first slot.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());

            getCurrentSlotBanner();

        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {

        int slotSequence, totalTimerCount, intervalTimer, animationDuration, displayTime;

        // An index at or past the end wraps to 0, and the catch also falls back to slot 0 for any
        // index the list rejects.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }

        try {
            slotSequence = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException ex) {
            currentAdSlotNo = 0;
            slotSequence = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advancing now means the next call, made from the timer's onFinish, loads the following
        // slot.
        currentAdSlotNo++;

        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo obj = null;

        obj = adBannerMasterDAO.findAdBannerMasterDataBySequenc(slotSequence);

        if (obj != null) {

            // The count minus one gives the last valid index: a slot with 3 images stores 2.
            totalNumberOfAbBannerImage = obj.getTotalNumberOfImages();
            totalNumberOfAbBannerImage--;
            displayTime = obj.getDisplayFrequency();
            animationDuration = obj.getAnimationDuration();

            // The total is the display time in seconds plus one extra second: a display frequency
            // of 10 gives 11000 ms.
            totalTimerCount = (displayTime * 1000) + 1000;

            // An animation duration of exactly 30 is replaced by a 10-second interval; any other
            // value is taken as seconds, so 3 gives ticks about every 3000 ms within the 11000 ms
            // total.
            if (animationDuration == 30) {
                intervalTimer = 10 * 1000;
            } else {
                intervalTimer = (animationDuration * 1000);
            }

            // The images are loaded into memory and the cursor restarts at the first one, so both
            // DAOs can close before the timer starts.
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(obj.getBRID());
            adBannerImageListPosition = 0;

            adBannerMasterDAO.close();
            adBannerChildDAO.close();

            setTimer(totalTimerCount, intervalTimer);

        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();

        }

    }

    /**
     * Splits the day into 30-second windows and maps the current window onto the slot count. At
     * 14:05:42, hour gives 840 and minute 5, seconds are capped at 30, so (845*60+30)/30 = 1691,
     * and with 4 slots 1691 % 4 = 3.
     */
    private int calculateCurrentSlot(int totalSlot) {

        int hour = 0;
        int minute = 0;
        int currentSlotNo = 0;
        int second = 0;
        int TOTAL_CUT_TIME = 30;

        // Returns at once when there are no slots, which also avoids dividing by zero in the
        // modulo below.
        if (totalSlot == 0) {
            return 0;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String[] currentTime = dateFormat.format(date).split(":");

        hour = ((Integer.valueOf(currentTime[0])) * 60);
        minute = (Integer.valueOf(currentTime[1]));
        // Any second from 30 to 59 counts as 30, and integer division puts seconds 0 to 29 into
        // the lower window; at 14:05:12 the result is 50712/30 = 1690.
        second = Integer.valueOf(currentTime[2]) >= 30 ? 30 : (Integer.valueOf(currentTime[2]));

        currentSlotNo = (((minute + hour) * 60) + (second)) / TOTAL_CUT_TIME;

        currentSlotNo = (currentSlotNo % totalSlot);

        return currentSlotNo;
    }

    private void setTimer(int totalTimerCount, int intervalTimer) {

        // The timer ticks about every intervalTimer ms until totalTimerCount has passed, then
        // onFinish loads the next slot, which creates and starts a new timer.
        Timer = new CountDownTimer(totalTimerCount, intervalTimer) {

            @Override
            public void onTick(long millisUntilFinished) {

                // display next image
                try {
                    // Shows the image at the cursor; a failed lookup or decode is only printed,
                    // and the cursor and animation still advance.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // will set position curser

                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    // Past the last index, or exactly at it, the cursor returns to 0, otherwise it
                    // moves up by one: with last index 2 it runs 0, 1, 2, 0.
                    adBannerImageListPosition = 0;
                } else {
                    if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                        adBannerImageListPosition = 0;
                    } else {
                        adBannerImageListPosition++;
                    }
                }

                // The flag starts false, so the first tick uses the R.anim.up animation, the
                // second slide_in_left, and so on alternately.
                if (countDownTimerFlag) {
                    animateRight(img_ad_mob);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(img_ad_mob);
                    countDownTimerFlag = true;
                }

            }

            @Override
            public void onFinish() {

                // Each finished slot starts the next, so the banner keeps rotating until onPause
                // cancels the current timer.
                reSetAdBanner();
            }
        };

        Timer.start();
    }

    private void animateLeft(ImageView imgView) {

        // Loads the app's own R.anim.up animation and plays it on the banner view.
        Animation animation2 = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.up);
        imgView.startAnimation(animation2);

    }

    private void animateRight(ImageView imgView) {

        // Uses the platform's slide_in_left animation for the other half of the alternation.
        Animation animation2 = AnimationUtils.loadAnimation(getBaseContext(),
                android.R.anim.slide_in_left);
        imgView.startAnimation(animation2);

    }

    private void reSetAdBanner() {
        // Because currentAdSlotNo was already advanced, this loads the following slot, not the one
        // that just ended.
        getCurrentSlotBanner();
    }

    /**
     * Decodes the stored image through ImageManipulation and sets it as the view's background;
     * setBackground is used on API 16 and later, setBackgroundDrawable below that. A null image
     * file leaves the previous picture and its link in place.
     */
    private void setImageBannerInAdBannerView(AdBannerInfo obj) {

        BitmapDrawable bitMapDb = null;
        ImageManipulation imgManipulation = new ImageManipulation();

        if (obj.getBRImageFile() != null) {
            bitMapDb = new BitmapDrawable(getResources(),imgManipulation.getBitmapImage(obj.getBRImageFile()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                img_ad_mob.setBackground(bitMapDb);
            else
                img_ad_mob.setBackgroundDrawable(bitMapDb);

            // The tag is set with the image, so a tap always opens the link of the picture
            // currently shown.
            img_ad_mob.setTag(obj.getLinkURL());
        }

    }

}
