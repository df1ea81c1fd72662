/*
 * Shows one document's PDF, taken from a Docs object in the intent, and rotates advertising
 * banners below it. onCreate reads the Docs and starts a background task that downloads the file
 * into a DocsPDF folder on external storage; the download is skipped if a file of that name is
 * already there. The task then hands the file to the PDFView on the main thread. Each onResume
 * picks a banner slot from the time of day, loads that slot's images through the banner DAOs and
 * cycles them with a CountDownTimer, whose finish loads the next slot. initGlobalVariable must run
 * before setOnClickListener, which uses img_ad_mob.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.Docs;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.FileDownloader;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocumentsDetailsActivity extends AppCompatActivity implements View.OnClickListener, OnLoadCompleteListener, OnPageChangeListener {
    private static final String TAG = DocumentsDetailsActivity.class.getSimpleName();
    private String pdfFileName;
    private Docs docs;
    /**
     * Index into adBannerSequenceNoList of the slot to show next; getCurrentSlotBanner wraps it to
     * 0 once it reaches the list size and advances it by one for each slot shown.
     */
    private int currentAdSlotNo = 0;
    private PDFView pdfView;
    private String docFileName;
    /**
     * Flips on every timer tick to alternate between the two entrance animations.
     */
    private boolean countDownTimerFlag = false;
    /**
     * The position is the index of the image shown on the next tick; the total holds the slot's
     * image count minus one, used as the last index when wrapping.
     */
    private int adBannerImageListPosition, totalNumberOfAbBannerImage;
    private List<Integer> adBannerSequenceNoList;
    private List<AdBannerInfo> adBannerImageList;
    private CountDownTimer Timer;
    private SharedPrefsHandler saredPrefsHandler;
    private BannerChildTableDAO adBannerChildDAO;
    private BannerMasterTableDAO adBannerMasterDAO;
    private ImageView img_ad_mob;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_details);
        initGlobalVariable();
        setOnClickListener();

        // Without the extra nothing is downloaded or displayed; only the banner logic runs on
        // resume.
        if (getIntent().hasExtra(ExtraKey.DOC_OBJ_KEY)) {
            System.out.println(" Has EVENT OBJECT Extra!");
            docs = (Docs) getIntent().getSerializableExtra(ExtraKey.DOC_OBJ_KEY);
            docFileName = docs.getDocFileName().trim();
            TextView docName = ((TextView) findViewById(R.id.tv_doc_name));
            docName.setText(docs.getDocDescription());

            // The dialog is shown in DownloadFile.onPreExecute and dismissed in onPostExecute, so
            // it must exist before download is called; it cannot be cancelled by the user.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("PDF");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);

            pdfView = (PDFView) findViewById(R.id.pdfView);

            // A null or empty location starts no download, leaving the PDF view empty.
            if (docs.getDocFileLocation() != null && !docs.getDocFileLocation().equals("")) {
                download(docs.getDocFileLocation());
            }

        } else {
            System.out.println(" DOES NOT Has CLUB OBJECT Extra!");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper runs startAdBanner after onResume has returned rather than
        // inside it.
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                startAdBanner();
            }
        });
    }


    @Override
    protected void onPause() {
        // Cancelling stops further onTick and onFinish calls, so no banners change and no new slot
        // is loaded while paused; onResume starts a fresh cycle.
        if (null != Timer) {
            Timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    private void download(String pdfURL) {
        DownloadFile refreshLastActivationTimeAsyncTask = new DownloadFile();
        refreshLastActivationTimeAsyncTask.execute(pdfURL, docFileName);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Remembered so a later display starts at the last page viewed through defaultPage.
        pageNumber = page;
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        // Only the table of contents is used here; it is logged with one more dash for each level
        // of nesting.
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    private void displayFromUrl() {
        // Reads the same DocsPDF/docFileName path that DownloadFile writes, so the two paths must
        // stay in step.
        Uri coldUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/DocsPDF/" + docFileName));
        pdfView.fromUri(coldUri).defaultPage(pageNumber).enableSwipe(true).swipeHorizontal(false)
                .onPageChange(this).enableAnnotationRendering(true).onLoad(this).scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    int pageNumber = 0;

    private void setOnClickListener() {
        img_ad_mob.setOnClickListener(this);
        LinearLayout mLinearBack = (LinearLayout) findViewById(R.id.ll_back);
        mLinearBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_ad_mob:
                openBrowser();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    private void openBrowser() {
        // The tag holds the link URL of the banner image currently shown, set by
        // setImageBannerInAdBannerView; before any image is shown it is null and a click does
        // nothing.
        String url = (String) img_ad_mob.getTag();
        if (url != null && !url.equals("")) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void startAdBanner() {
        adBannerMasterDAO.open();
        int totalAdBanner = adBannerMasterDAO.countNoOfAdBanner();
        // With no banners stored, the banner area is hidden and the empty flag saved in
        // preferences; otherwise the slot is chosen from the clock, so the starting slot changes
        // every 30 seconds.
        if (totalAdBanner > 0) {
            saredPrefsHandler.setIsEmptyAdBanner(false);
            (findViewById(R.id.ll_ad_mob)).setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            (findViewById(R.id.ll_ad_mob)).setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }


    private void getCurrentSlotBanner() {
        //when all slots are completed - starting at 0
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int currentAdSequenceNo;
        //get current ad banner slot

        try {
            currentAdSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            //reset if an error occurs
            currentAdSlotNo = 0;
            currentAdSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advanced now so the next call, made from the timer's onFinish, moves on to the following
        // slot.
        currentAdSlotNo++;
        //All the banners from this sequence no
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentAdSequenceNo);
        if (adBannerInfo != null) {
            totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();
            // Kept as the last index for the tick code's wrap; for example, 3 images give 2.
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;
            int disFrequency = adBannerInfo.getDisplayFrequency();
            int animationDuration = adBannerInfo.getAnimationDuration();
            int second = 1000;
            // The countdown length is the display frequency in seconds plus one second, in
            // milliseconds; a frequency of 5 gives 6000 ms.
            disFrequency = (disFrequency * second) + second;
            // A duration of 30 becomes a 10 second tick; any other value is taken as seconds, so 4
            // gives 4000 ms.
            if (animationDuration == 30) {
                animationDuration = 10 * second;
            } else {
                animationDuration = animationDuration * second;
            }

            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());

            //set image for ad banner
            adBannerImageListPosition = 0;
            // Both DAOs are closed before the timer starts, since ticks only read the already
            // loaded list.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(disFrequency, animationDuration);
        } else {
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }

    }


    private int calculateCurrentSlot(int size) {
        if (size != 0) {
            // Locale.US keeps the digits ASCII so Integer.valueOf can parse them.
            SimpleDateFormat mdformat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            String strDate = mdformat.format(new java.util.Date());

            String[] array = strDate.split(":");
            int hh = Integer.valueOf(array[0]);
            int mm = Integer.valueOf(array[1]);
            int ss = Integer.valueOf(array[2]);

            // seconds of the day, rounded to a 30 second slot
            hh = hh * 60;
            hh = mm + hh;
            hh = hh * 60;
            if (ss >= 30) {
                hh = hh + 30;
            }
            // Example: at 10:15:42, the minutes are 615 and the seconds 36900. Because ss is 42,
            // the count becomes 36930, and dividing by 30 gives 1231. With 4 slots, 1231 % 4 = 3.
            return (hh / 30) % size;
        }
        return 0;
    }


    private void setTimer(int disfrequency, int animationFrequency) {
        // Runs for disfrequency ms and ticks about every animationFrequency ms, the first tick
        // coming at start; for example, 6000 and 2000 give roughly three image changes before
        // onFinish.
        Timer = new CountDownTimer(disfrequency, animationFrequency) {
            public void onTick(long millisUntilFinished) {
                try {
                    // A failed lookup or image load is only logged; the position still advances
                    // below.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Wraps to 0 after the last index so images cycle in list order; with two images
                // the positions go 0, 1, 0, and so on.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition++;
                }

                if (countDownTimerFlag) {
                    animateRight(img_ad_mob);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(img_ad_mob);
                    countDownTimerFlag = true;
                }

            }

            public void onFinish() {
                // Loads the next slot and starts a new timer, so the rotation continues until
                // onPause cancels it.
                reSetAdBanner();
            }
        };
        Timer.start();
    }


    private void animateLeft(ImageView imgAdBanner) {
        Animation castAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.up);
        imgAdBanner.startAnimation(castAnim);
    }

    private void animateRight(ImageView imgAdBanner) {
        Animation castAnim = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        imgAdBanner.startAnimation(castAnim);
    }

    private void reSetAdBanner() {
        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBannerInfo) {
        if (adBannerInfo.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable bmpDrawable = new BitmapDrawable(getResources(), imageManipulation.getBitmapImage(adBannerInfo.getBRImageFile()));
            // From API 16 the bitmap is set as the view's background; on older versions it is set
            // as the image drawable.
            if (Build.VERSION.SDK_INT >= 16) {
                img_ad_mob.setBackground(bmpDrawable);
            } else {
                img_ad_mob.setImageDrawable(bmpDrawable);
            }
            // Stored so openBrowser can open this image's link when the banner is clicked.
            img_ad_mob.setTag(adBannerInfo.getLinkURL());
        }
    }


    private void initGlobalVariable() {
        img_ad_mob=(ImageView) findViewById(R.id.img_ad_mob);
        saredPrefsHandler = new SharedPrefsHandler(this);
        adBannerMasterDAO = new BannerMasterTableDAO(this);
        adBannerChildDAO = new BannerChildTableDAO(this);

    }

    /**
     * Takes the URL and the file name as its two parameters and returns the absolute path of the
     * local file, or null when the name would resolve outside the DocsPDF folder.
     */
    private class DownloadFile extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "DocsPDF");
            if (!folder.exists()) {
                folder.mkdir();
            }
            File pdfFile = new File(folder, fileName);
            // Canonical paths resolve names containing ".." segments, so a name that would land
            // outside DocsPDF is rejected before anything is created.
            if (!isInsideFolder(folder, pdfFile)) {
                Log.e(TAG, "Invalid document file name: " + fileName);
                return null;
            }
            // An existing file is reused without downloading again, so a file left from an earlier
            // run is shown as it is.
            if (!pdfFile.exists()) {
                File partFile = new File(folder, fileName + ".part");
                try {
                    partFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileDownloader.downloadFile(fileUrl, partFile);
                if (partFile.length() > 0) {
                    partFile.renameTo(pdfFile);
                } else {
                    partFile.delete();
                }
            }
            return pdfFile.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Null means the name was rejected; the dialog is still dismissed above, and nothing
            // is displayed.
            if (result == null) {
                return;
            }
            System.out.println(" Download Complete");
            displayFromUrl();

        }
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator stops a sibling such as DocsPDF2 from passing the prefix
            // test; an IOException while resolving counts as outside.
            String folderPath = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }

}
