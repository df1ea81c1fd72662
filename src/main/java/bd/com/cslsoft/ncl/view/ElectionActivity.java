/*
 * Shows the candidate list or the result of a club election in a ListView, and rotates ad banners
 * stored in a local database through one clickable image. The screen starts either by asking the
 * server for the election status or from an ElectionStatusInfo passed in the intent, and that
 * status decides whether candidates or results are requested. Every request goes through
 * WebServiceRequest with this activity as callback, and onTakenWebServiceResponce branches on the
 * reply's "action" field to fill electionStatusInfo and ellectionInfoList and rebuild the adapter.
 * A candidate row can open a member profile or download a PDF into external storage and open it
 * through a FileProvider. onResume picks a banner group from the clock and a CountDownTimer cycles
 * its images, then moves on to the next group; onPause cancels that timer.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.ElectionInfo;
import bd.com.cslsoft.ncl.model.ElectionStatusInfo;
import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.ExtraKey;
import bd.com.cslsoft.ncl.utility.FileDownloader;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.InternetConnectionManager;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.Sorting;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.utility.imageupload.ImageLoadAdapterForElection;
import bd.com.cslsoft.ncl.webapi.WebServiceCallBack;
import bd.com.cslsoft.ncl.webapi.WebServiceRequest;

import java.io.File;
import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Three callbacks enter the class: onClick for the views wired in setOnClickListener,
 * onTakenWebServiceResponce for replies to every WebServiceRequest sent here, and onClickResponce
 * for taps that the list adapter reports on a row.
 */
public class ElectionActivity extends AppCompatActivity implements View.OnClickListener,
        WebServiceCallBack, ImageLoadAdapterForElection.OnItemClickResponce {
    private String TAG = "ElectionActivity";

    private Context cxt;
    private InternetConnectionManager internetConnection;
    private SharedPrefsHandler saredPrefsHandler;
    /**
     * Flat list that backs the adapter: a heading item for "President", the president candidates,
     * a heading item for "EC", then every other candidate. Positions reported by the adapter index
     * into this list, so heading rows count too.
     */
    private List<ElectionInfo> ellectionInfoList;
    private ImageLoadAdapterForElection adapter;
    /**
     * Comes from the intent or is built from the GetElectionStatus reply. The candidate and result
     * requests send its election ID, and their reply handlers write header fields into it, so it
     * has to be non-null before either request is sent.
     */
    private ElectionStatusInfo electionStatusInfo;
    private AlertDialogManager alterDialogManager;
    /**
     * One non-cancelable dialog shared by the web requests and the PDF download. It is dismissed
     * in onTakenWebServiceResponce and in DownloadFile.onPostExecute.
     */
    private ProgressDialog progressDialog;

    /**
     * Its tag names the view a press will load: "cantidate" loads candidates, and any other tag,
     * null included, loads results.
     */
    private Button bn_view_status;
    private TextView topTitleText;
    private TextView subTitleText;
    private ImageView img_ad_mob;

    /**
     * Index into adBannerSequenceNoList of the banner group to load next. startAdBanner sets it
     * from the clock, and getCurrentSlotBanner increments it and wraps it to 0.
     */
    private int currentAdSlotNo = 0;
    private BannerChildTableDAO adBannerChildDAO;
    private BannerMasterTableDAO adBannerMasterDAO;
    /**
     * Sequence numbers of all banner groups, read from the master table in startAdBanner.
     */
    private List<Integer> adBannerSequenceNoList;
    /**
     * Images of the current banner group; onTick shows them one at a time.
     */
    private List<AdBannerInfo> adBannerImageList;
    /**
     * Index of the next image in adBannerImageList to show.
     */
    private int adBannerImageListPosition;
    /**
     * Last valid index of the current group's images, that is, the image count minus one.
     */
    private int totalNumberOfAbBannerImage;
    /**
     * The timer that is currently running. setTimer replaces it each time a new banner group
     * starts.
     */
    private CountDownTimer Timer;
    /**
     * Flips on every tick so that the two banner animations alternate.
     */
    private boolean countDownTimerFlag = false;
    private LinearLayout llResultPanel;
    private TextView tvCountedVote, tvCastedVote, tvRejectedVote;
    private String showingDataAs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_election);

        initGlobalVariable();
        setOnClickListener();

        // With an "election_id" extra the status is fetched first, and the status reply chooses
        // between the candidate and result views. The extra's value is not read here.
        if (getIntent().hasExtra("election_id")) {
            getElectionStatus();
        } else {
            // A missing extra gives null, and a wrongly typed one throws here and is caught. In
            // both cases electionStatusInfo stays null, no request is sent, and the button keeps
            // no tag.
            try {
                electionStatusInfo = (ElectionStatusInfo) getIntent().getSerializableExtra("election");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (electionStatusInfo != null) {
                // These two branches set up the screen the same way onClick does. Showing
                // candidates leaves the button offering "Result", and showing results leaves it
                // offering "Candidate".
                if (electionStatusInfo.isCandidateShow()) {
                    bn_view_status.setText("Result");
                    bn_view_status.setTag("result");
                    String votingTime = DateUtilities.getVottingTime(electionStatusInfo.getVotingDate(),
                            electionStatusInfo.getStartTime(), electionStatusInfo.getEndTime());
                    topTitleText.setText("" + electionStatusInfo.getClubElectionRef());
                    subTitleText.setText("" + votingTime);
                    llResultPanel.setVisibility(View.GONE);
                    getAllElectionCandidates();
                } else {
                    bn_view_status.setText("Candidate");
                    bn_view_status.setTag("cantidate");
                    String votingTime = DateUtilities.getVoteResultTime();
                    topTitleText.setText("Election Result");
                    subTitleText.setText("" + votingTime);
                    llResultPanel.setVisibility(View.VISIBLE);
                    getElectionResult();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main looper runs startAdBanner on the UI thread once this callback has
        // returned. Each resume picks a fresh slot and starts a new timer.
        Handler mHandler = new Handler(getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                startAdBanner();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The empty-banner flag is written by startAdBanner, so the timer is cancelled only when a
        // banner group was found.
        if (!saredPrefsHandler.isEmptyAdBanner() && Timer != null) {
            Timer.cancel();
        }
    }

    @Override
    protected void onStop() {
        // Drops the adapter's image cache and the current banner images. The images are loaded
        // again by getCurrentSlotBanner on the next resume.
        if (adapter != null) {
            adapter.clearCache();
        }
        if (!saredPrefsHandler.isEmptyAdBanner() && adBannerImageList != null) {
            adBannerImageList.clear();
        }
        super.onStop();
    }

    /**
     * With a connection and a known status this shows the progress dialog and sends the request;
     * onTakenWebServiceResponce dismisses it. A null status goes through getElectionStatus first.
     */
    private void getElectionResult() {
        // Without a connection the "no records" text is shown, the dialog is dismissed and an
        // alert is raised, and nothing is sent.
        if (internetConnection.isConnectingToInternet()) {
            try {
                if (electionStatusInfo == null) {
                    getElectionStatus();
                } else {
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    // The arguments are the service method name followed by name/value pairs. The
                    // reply reaches onTakenWebServiceResponce with action "GetElectionResult".
                    new WebServiceRequest(cxt, this).execute("GetElectionResult", "appKey", "cUXp7cCsvG9w", "strToken", saredPrefsHandler.getToken(), "electionID", "" + electionStatusInfo.getElectionID());
                }
            } catch (Exception e) {
                // Any exception while sending is shown as its text in a long toast.
                Toast.makeText(cxt, "Error caught = " + e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
            tvMessage.setVisibility(View.VISIBLE);
            progressDialog.dismiss();
            alterDialogManager.showAlertDialog(StaticValue.INTERNET_UNAVAILABLE,
                    " Plase check your Internet Connetion", false);
        }
    }

    /**
     * No progress dialog is shown for this request. Its reply fills electionStatusInfo and then
     * calls getAllElectionCandidates or getElectionResult, which send the real data request.
     */
    private void getElectionStatus() {
        internetConnection.isConnectingToInternet();
        new WebServiceRequest(cxt, this).execute("GetElectionStatus", "appKey", "cUXp7cCsvG9w", "strToken", saredPrefsHandler.getToken());
    }

    /**
     * Same flow as getElectionResult but for the candidate list. A null status is fetched first,
     * and the reply arrives with action "GetAllElectionCandidates".
     */
    private void getAllElectionCandidates() {
        if (internetConnection.isConnectingToInternet()) {
            try {
                if (electionStatusInfo == null) {
                    getElectionStatus();
                } else {
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    new WebServiceRequest(cxt, this).execute("GetAllElectionCandidates", "appKey", "cUXp7cCsvG9w", "strToken", saredPrefsHandler.getToken(), "electionID", "" + electionStatusInfo.getElectionID());
                }
            } catch (Exception e) {
                Toast.makeText(cxt, "Error caught = " + e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
            tvMessage.setVisibility(View.VISIBLE);
            progressDialog.dismiss();
            alterDialogManager.showAlertDialog(StaticValue.INTERNET_UNAVAILABLE,
                    " Plase check your Internet Connetion", false);
        }
    }

    /**
     * All three views route to onClick, so it must run after initGlobalVariable has looked up the
     * button and the banner image.
     */
    private void setOnClickListener() {
        img_ad_mob.setOnClickListener(this);
        bn_view_status.setOnClickListener(this);
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_ad_mob:
                openBrowser();
                break;
            case R.id.bn_view_status:

                // A "cantidate" tag switches to the candidate view and leaves the button offering
                // "Result". An untagged button, as after the "election_id" start, falls to the
                // else branch and loads results.
                if ("cantidate".equals(bn_view_status.getTag())) {
                    bn_view_status.setText("Result");
                    bn_view_status.setTag("result");
                    // electionStatusInfo can still be null if the status reply has not arrived.
                    // The titles then stay empty, and getAllElectionCandidates requests the status
                    // first.
                    String votingTime = electionStatusInfo != null ?
                            DateUtilities.getVottingTime(electionStatusInfo.getVotingDate(),
                                    electionStatusInfo.getStartTime(), electionStatusInfo.getEndTime()) :
                            "";
                    topTitleText.setText("" + (electionStatusInfo != null ? electionStatusInfo.getClubElectionRef() : ""));
                    subTitleText.setText("" + votingTime);
                    llResultPanel.setVisibility(View.GONE);
                    getAllElectionCandidates();
                } else {
                    bn_view_status.setText("Candidate");
                    bn_view_status.setTag("cantidate");
                    String votingTime = DateUtilities.getVoteResultTime();
                    topTitleText.setText("Election Result");
                    subTitleText.setText("" + votingTime);
                    llResultPanel.setVisibility(View.VISIBLE);
                    getElectionResult();
                }

                break;
            case R.id.ll_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onClickResponce(int position, String action) {
        // Heading rows are ElectionInfo items too, so a position always maps to some element of
        // the list.
        ElectionInfo electionInfo = ellectionInfoList.get(position);
        if (electionInfo != null) {
            // The "loadPDF" action downloads the candidate's PDF, and any other action opens
            // ProfileActivity for the member.
            if (action.equals("loadPDF")) {
                System.out.println(" ElectionActivity - pdf " + electionInfo.getPdfLocation());
                if (electionInfo.getPdfLocation() != null && !electionInfo.getPdfLocation().isEmpty()
                        && !electionInfo.getPdfLocation().equals("")) {
                    // The local file name is the member ID plus whatever follows "ClubDocument/"
                    // in the location. For example, member 12 with "x/ClubDocument/abc.pdf" gives
                    // "_12abc.pdf", and a location without that segment gives
                    // "_12candidate_pdf.pdf".
                    String[] parts = electionInfo.getPdfLocation().split("ClubDocument/");
                    String pdfName;
                    if (parts.length > 1)
                        pdfName = "_" + electionInfo.getMemberID() + parts[1];
                    else
                        pdfName = "_" + electionInfo.getMemberID() + "candidate_pdf.pdf";
                    downloadPDF(pdfName, electionInfo.getPdfLocation());
                }
            } else {
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra(ExtraKey.MEMBER_ID, "" + electionInfo.getMemberID());
                intent.putExtra(ExtraKey.MEMBER_NAME, "" + electionInfo.getMemberName());
                this.startActivity(intent);
            }
        }
    }

    private void downloadPDF(String pdfName, String pdfUrl) {
        new DownloadFile().execute(pdfUrl, pdfName);
    }

    private void viewPDF(String filePath) {
        File file = new File(filePath);
        // The file is exposed as a content URI under the "bd.com.cslsoft.ncl.provider" authority,
        // and the grants below give each resolving app access to that URI.
        Uri path = FileProvider.getUriForFile(this, "bd.com.cslsoft.ncl.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");

        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // grant every app that can open the PDF access to the file
        for (ResolveInfo resolveInfo : resInfoList)
            grantUriPermission(resolveInfo.activityInfo.packageName, path, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If no installed app handles PDFs, a short toast is shown instead.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Takes the URL and the file name, in that order, and returns the absolute path of the local
     * copy, or null when the name is rejected.
     */
    private class DownloadFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so the shared dialog is showing
            // during the download.
            progressDialog.setMessage("PDF Loading...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];

            System.out.println("ElectionActivity fileUrl " + fileUrl + " fileName " + fileName);

            // Copies live in a "DocsPDF" folder at the root of external storage, which is created
            // on first use.
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "DocsPDF");
            if (!folder.exists()) {
                folder.mkdir();
            }

            final File pdfFile = new File(folder, fileName);
            // A name that resolves outside the folder, for example one containing "../" segments,
            // is refused. onPostExecute then opens nothing.
            if (!isInsideFolder(folder, pdfFile)) {
                return null;
            }
            // A non-empty file that already exists is reused without downloading again. Names
            // include the member ID, so each candidate has its own cached copy.
            if (!pdfFile.exists() || pdfFile.length() == 0) {
                try {
                    // A failure to create the file is only logged, and the download is still
                    // attempted.
                    pdfFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileDownloader.downloadFile(fileUrl, pdfFile);
            }
            return pdfFile.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String message) {
            // The dialog is dismissed in every case, and the viewer opens only when a path came
            // back.
            super.onPostExecute(message);
            progressDialog.dismiss();
            if (message != null) {
                viewPDF(message);
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. Adding the
     * separator keeps a sibling such as "DocsPDF2" from matching. If either path cannot be
     * resolved, the answer is false.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onTakenWebServiceResponce(String taskResult) {
        Log.d(TAG, "" + taskResult);
        // This runs for every reply, including the status reply, which never showed the dialog. A
        // null result stops after this.
        progressDialog.dismiss();
        if (taskResult != null) {
            JSONParser parser = new JSONParser();
            parser.setJSONObject(taskResult);
            // The message holds a JSON array whose first object carries the election header and a
            // nested "candidates" array.
            if (parser.getStringValueFromJsonObj("action").equals("GetAllElectionCandidates")) {
                if (parser.getBooleanValueFromJsonObj("status")) {
                    String message = parser.getStringValueFromJsonObj("message");
                    // When isValidData rejects the message, the list is hidden and the "no
                    // records" text is shown.
                    if (!parser.isValidData(message)) {
                        ListView listView = (ListView) findViewById(R.id.listView);
                        listView.setVisibility(View.GONE);
                        TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                        tvMessage.setVisibility(View.VISIBLE);
                    } else {
                        parser.setJSONArray(message);
                        parser.setJSONObjectFromJSONArrayPosition(0);
                        // These writes need electionStatusInfo to be non-null. That holds because
                        // getAllElectionCandidates sends this request only when it is set.
                        electionStatusInfo.setClubElectionRef(parser.getStringValueFromJsonObj("clubElectionRef"));
                        electionStatusInfo.setStartTime(parser.getStringValueFromJsonObj("startTime"));
                        electionStatusInfo.setEndTime(parser.getStringValueFromJsonObj("endTime"));
                        electionStatusInfo.setVotingDate(parser.getStringValueFromJsonObj("votingDate"));
                        if (parser.isValidData(parser.getStringValueFromJsonObj("candidates"))) {
                            parser.setJSONArray(parser.getStringValueFromJsonObj("candidates"));
                            List<ElectionInfo> positionPresendentList = new ArrayList<>();
                            List<ElectionInfo> positionEcList = new ArrayList<>();
                            ElectionInfo ee = null;
                            for (int i = 0; i < parser.getArrayLength(); i++) {
                                ee = new ElectionInfo();
                                parser.setJSONObjectFromJSONArrayPosition(i);
                                ee.setMemberID(parser.getIntValueFromJsonObj("memberID"));
                                ee.setMemberName(parser.getStringValueFromJsonObj("memberName"));
                                ee.setCandidatePosition(parser.getStringValueFromJsonObj("candidatePosition"));
                                // Only an exact "President" goes into the president group. Any
                                // other value, null included, goes into the EC group.
                                if (ee.getCandidatePosition() != null && ee.getCandidatePosition().equals("President")) {
                                    ee.setPositionPresendent(true);
                                } else {
                                    ee.setPositionPresendent(false);
                                }
                                // Marks the row as part of the candidate view. The result branch
                                // sets false here and fills the votes and win fields instead.
                                ee.setShowingCandidate(true);
                                ee.setBallotNo(parser.getStringValueFromJsonObj("ballotNo"));
                                ee.setInconvent(parser.getStringValueFromJsonObj("inconvent"));
                                ee.setPanel(parser.getStringValueFromJsonObj("panel"));
                                ee.setMemberPhotoLocation(parser.getStringValueFromJsonObj("memberPhotoLocation"));
                                ee.setPdfLocation(parser.getStringValueFromJsonObj("pdfLocation"));
                                if (ee.isPositionPresendent()) {
                                    positionPresendentList.add(ee);
                                } else {
                                    positionEcList.add(ee);
                                }
                            }
                            Sorting.electionMemberSort(positionPresendentList);
                            Sorting.electionMemberSort(positionEcList);
                            llResultPanel.setVisibility(View.GONE);
                            // The list is rebuilt with two heading rows. For example, one
                            // president and three EC candidates give six rows: heading, 1,
                            // heading, 3.
                            if (ellectionInfoList == null)
                                ellectionInfoList = new ArrayList<>();
                            ellectionInfoList.clear();

                            ElectionInfo headline = new ElectionInfo();
                            headline.setCategoryDateHeadingAnable(true);
                            headline.setCategoryHeadLine("President");
                            ellectionInfoList.add(headline);
                            ellectionInfoList.addAll(positionPresendentList);

                            headline = new ElectionInfo();
                            headline.setCategoryDateHeadingAnable(true);
                            headline.setCategoryHeadLine("EC");
                            ellectionInfoList.add(headline);
                            ellectionInfoList.addAll(positionEcList);
                        } else {
                            // With no candidates the old rows are dropped and the existing adapter
                            // is told to refresh. The empty-list check below then shows the "no
                            // records" text as well.
                            ellectionInfoList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            ListView listView = (ListView) findViewById(R.id.listView);
                            listView.setVisibility(View.GONE);
                            TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                            tvMessage.setVisibility(View.VISIBLE);
                        }

                        // A new adapter is created on each successful reply instead of notifying
                        // the old one.
                        if (!ellectionInfoList.isEmpty()) {
                            adapter = new ImageLoadAdapterForElection(ElectionActivity.this, ellectionInfoList);
                            ListView listView = (ListView) findViewById(R.id.listView);
                            listView.setAdapter(adapter);
                            listView.setVisibility(View.VISIBLE);
                            TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                            tvMessage.setVisibility(View.GONE);
                        } else {
                            ListView listView = (ListView) findViewById(R.id.listView);
                            listView.setVisibility(View.GONE);
                            TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                            tvMessage.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (parser.getStringValueFromJsonObj("message").equals(StaticValue.TOKEN_MISMATCH)) {
                    Toast.makeText(cxt, " Token Expired ", Toast.LENGTH_LONG).show();
                    onLogOut();
                } else {
                    ListView listView = (ListView) findViewById(R.id.listView);
                    listView.setVisibility(View.GONE);
                    TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                    tvMessage.setVisibility(View.VISIBLE);
                }
            } else if (parser.getStringValueFromJsonObj("action").equals("GetElectionResult")) {
                if (parser.getBooleanValueFromJsonObj("status")) {
                    String message = parser.getStringValueFromJsonObj("message");
                    if (!parser.isValidData(message)) {
                        ListView listView = (ListView) findViewById(R.id.listView);
                        // The result branch hides the list with INVISIBLE, which keeps its space
                        // in the layout, while the candidate branch uses GONE.
                        listView.setVisibility(View.INVISIBLE);
                        TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                        tvMessage.setVisibility(View.VISIBLE);
                    } else {
                        parser.setJSONArray(message);
                        parser.setJSONObjectFromJSONArrayPosition(0);
                        // The first object carries the vote totals and the result update time.
                        // electionStatusInfo is non-null here for the same reason as in the
                        // candidate branch.
                        electionStatusInfo.setTotalVoteCount(parser.getIntValueFromJsonObj("totalVoteCount"));
                        electionStatusInfo.setTotalVoteCast(parser.getIntValueFromJsonObj("totalVoteCast"));
                        electionStatusInfo.setTotalVoteRejected(parser.getIntValueFromJsonObj("totalVoteRejected"));
                        electionStatusInfo.setResultUpdatedTime(parser.getStringValueFromJsonObj("resultUpdatedTime"));
                        if (parser.isValidData(parser.getStringValueFromJsonObj("candidates"))) {
                            parser.setJSONArray(parser.getStringValueFromJsonObj("candidates"));
                            List<ElectionInfo> positionPresendentList = new ArrayList<>();
                            List<ElectionInfo> positionEcList = new ArrayList<>();
                            ElectionInfo ee = null;
                            for (int i = 0; i < parser.getArrayLength(); i++) {
                                ee = new ElectionInfo();
                                parser.setJSONObjectFromJSONArrayPosition(i);
                                ee.setMemberID(parser.getIntValueFromJsonObj("memberID"));
                                ee.setMemberName(parser.getStringValueFromJsonObj("memberName"));
                                ee.setCandidatePosition(parser.getStringValueFromJsonObj("candidatePosition"));
                                if (ee.getCandidatePosition() != null && ee.getCandidatePosition().equals("President")) {
                                    ee.setPositionPresendent(true);
                                } else {
                                    ee.setPositionPresendent(false);
                                }
                                ee.setBallotNo(parser.getStringValueFromJsonObj("ballotNo"));
                                ee.setInconvent(parser.getStringValueFromJsonObj("inconvent"));
                                ee.setPanel(parser.getStringValueFromJsonObj("panel"));
                                ee.setShowingCandidate(false);
                                ee.setMemberPhotoLocation(parser.getStringValueFromJsonObj("memberPhotoLocation"));
                                // Result rows also carry a vote count and a win flag, and both
                                // groups are sorted with the vote-based sort.
                                ee.setVotes(parser.getIntValueFromJsonObj("votes"));
                                ee.setWin(parser.getBooleanValueFromJsonObj("win"));
                                if (ee.isPositionPresendent()) {
                                    positionPresendentList.add(ee);
                                } else {
                                    positionEcList.add(ee);
                                }
                            }
                            Sorting.electionMemberSortByVote(positionPresendentList);
                            Sorting.electionMemberSortByVote(positionEcList);

                            // The totals panel is filled only when candidates came back. An empty
                            // result leaves whatever the panel showed before.
                            topTitleText.setText("Election Result");
                            llResultPanel.setVisibility(View.VISIBLE);
                            tvCastedVote.setText("" + electionStatusInfo.getTotalVoteCast());
                            tvCountedVote.setText("" + electionStatusInfo.getTotalVoteCount());
                            tvRejectedVote.setText("" + electionStatusInfo.getTotalVoteRejected());

                            if (ellectionInfoList == null)
                                ellectionInfoList = new ArrayList<>();
                            ellectionInfoList.clear();

                            ElectionInfo headline = new ElectionInfo();
                            headline.setCategoryDateHeadingAnable(true);
                            headline.setCategoryHeadLine("President");
                            ellectionInfoList.add(headline);
                            ellectionInfoList.addAll(positionPresendentList);

                            headline = new ElectionInfo();
                            headline.setCategoryDateHeadingAnable(true);
                            headline.setCategoryHeadLine("EC");
                            ellectionInfoList.add(headline);
                            ellectionInfoList.addAll(positionEcList);

                        } else {
                            ellectionInfoList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            ListView listView = (ListView) findViewById(R.id.listView);
                            listView.setVisibility(View.GONE);
                            TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                            tvMessage.setVisibility(View.VISIBLE);
                        }

                        if (!ellectionInfoList.isEmpty()) {
                            adapter = new ImageLoadAdapterForElection(ElectionActivity.this, ellectionInfoList);
                            ListView listView = (ListView) findViewById(R.id.listView);
                            listView.setAdapter(adapter);
                            listView.setVisibility(View.VISIBLE);
                            TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                            tvMessage.setVisibility(View.GONE);
                        } else {
                            ListView listView = (ListView) findViewById(R.id.listView);
                            listView.setVisibility(View.INVISIBLE);
                            TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                            tvMessage.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (parser.getStringValueFromJsonObj("message").equals(StaticValue.TOKEN_MISMATCH)) {
                    Toast.makeText(cxt, " Token Expired ", Toast.LENGTH_LONG).show();
                    onLogOut();
                } else {
                    ListView listView = (ListView) findViewById(R.id.listView);
                    listView.setVisibility(View.INVISIBLE);
                    TextView tvMessage = (TextView) findViewById(R.id.tv_no_records_found);
                    tvMessage.setVisibility(View.VISIBLE);
                }

            } else if (parser.getStringValueFromJsonObj("action").equals("GetElectionStatus")) {
                if (parser.getBooleanValueFromJsonObj("status")) {
                    String message = parser.getStringValueFromJsonObj("message");
                    // A null or invalid status message ends handling silently, and the screen
                    // stays empty.
                    if (message == null || !parser.isValidData(message)) {
                        return;
                    } else {
                        parser.setJSONArray(message);
                        parser.setJSONObjectFromJSONArrayPosition(0);
                        if (electionStatusInfo == null)
                            electionStatusInfo = new ElectionStatusInfo();
                        electionStatusInfo.setElectionID(parser.getIntValueFromJsonObj("electionID"));
                        // These flags arrive as strings, and Boolean.parseBoolean returns true
                        // only for "true" in any letter case, so null or any other text counts as
                        // false.
                        electionStatusInfo.setCandidateShow(Boolean.parseBoolean(parser.getStringValueFromJsonObj("isCandidateShow")));
                        electionStatusInfo.setClubElectionRef(parser.getStringValueFromJsonObj("clubElectionRef"));
                        electionStatusInfo.setElectionIconShow(Boolean.parseBoolean(parser.getStringValueFromJsonObj("isElectionIconShow")));
                        electionStatusInfo.setStartTime(parser.getStringValueFromJsonObj("startTime"));
                        electionStatusInfo.setEndTime(parser.getStringValueFromJsonObj("endTime"));
                        electionStatusInfo.setTotalVoteCount(parser.getIntValueFromJsonObj("totalVoteCount"));
                        electionStatusInfo.setVotingDate(parser.getStringValueFromJsonObj("votingDate"));
                        // Both branches set the static flag on HomeActivity, and then the matching
                        // data request is sent, which can now use the election ID stored above.
                        if (electionStatusInfo.isCandidateShow()) {
                            HomeActivity.isShowingElectionIcon = true;
                            getAllElectionCandidates();
                        } else {
                            HomeActivity.isShowingElectionIcon = true;
                            getElectionResult();
                        }
                        System.out.println("HomeActivity ElectionObject " + electionStatusInfo.toString());
                    }
                }
            } else if (parser.getStringValueFromJsonObj("action")
                    .equals("CheckToken")) {
                // A CheckToken reply with a false status logs the user out. A true status needs no
                // action.
                boolean webResponce = parser.getBooleanValueFromJsonObj("status");
                if (!webResponce) {
                    Toast.makeText(cxt, " Token Expired ", Toast.LENGTH_LONG).show();
                    onLogOut();
                }
            }
        }
    }

    protected void onLogOut() {
        // The token is cleared before LoginActivity starts. CLEAR_TOP together with finish() takes
        // this screen out of the back stack.
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Uses findViewById, so it must run after setContentView and before setOnClickListener and any
     * request.
     */
    private void initGlobalVariable() {
        cxt = ElectionActivity.this;
        bn_view_status = (Button) findViewById(R.id.bn_view_status);
        topTitleText = (TextView) findViewById(R.id.tv_top_title);
        subTitleText = (TextView) findViewById(R.id.tv_sub_title);
        img_ad_mob = (ImageView) findViewById(R.id.img_ad_mob);
        llResultPanel = (LinearLayout) findViewById(R.id.ll_result_panel);
        tvCastedVote = (TextView) findViewById(R.id.tv_casted_vote);
        tvCountedVote = (TextView) findViewById(R.id.tv_counted_vote);
        tvRejectedVote = (TextView) findViewById(R.id.tv_rejected_vote);

        internetConnection = new InternetConnectionManager(cxt);
        saredPrefsHandler = new SharedPrefsHandler(cxt);
        ellectionInfoList = new ArrayList<>();
        alterDialogManager = new AlertDialogManager(cxt);

        img_ad_mob = (ImageView) findViewById(R.id.img_ad_mob);
        progressDialog = new ProgressDialog(cxt);
        // Not cancelable, so the user cannot dismiss it while a request or download is running.
        progressDialog.setCancelable(false);

        adBannerMasterDAO = new BannerMasterTableDAO(cxt);

        adBannerChildDAO = new BannerChildTableDAO(cxt);
    }

    // Ad banner
    private void startAdBanner() {
        // The master DAO is opened only for the count and the sequence list, and closed again at
        // the end.
        adBannerMasterDAO.open();
        if (adBannerMasterDAO.countNoOfAdBanner() > 0) {
            // Stored in shared preferences and read in onPause and onStop to decide whether there
            // is a timer or an image list to clean up.
            saredPrefsHandler.setIsEmptyAdBanner(false);
            LinearLayout llAdBanner = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdBanner.setVisibility(View.VISIBLE);
            adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
            // The starting group depends on the time of day, so each resume starts at the group
            // that calculateCurrentSlot gives for the current 30-second window.
            currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
            getCurrentSlotBanner();
        } else {
            saredPrefsHandler.setIsEmptyAdBanner(true);
            LinearLayout llAdBanner = (LinearLayout) findViewById(R.id.ll_ad_mob);
            llAdBanner.setVisibility(View.GONE);
        }
        adBannerMasterDAO.close();
    }

    private void getCurrentSlotBanner() {

        // Wraps back to the first group after the last one, for example index 3 with three groups
        // becomes 0.
        if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
            currentAdSlotNo = 0;
        }
        int currentAdSequenceNo;
        // A second guard. An index that is still out of range restarts at 0, and an empty list
        // would throw again here.
        try {
            currentAdSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        } catch (IndexOutOfBoundsException e) {
            currentAdSlotNo = 0;
            currentAdSequenceNo = adBannerSequenceNoList.get(currentAdSlotNo);
        }
        // Advanced now so that the next call, made when this group's timer finishes, loads the
        // following group.
        currentAdSlotNo++;
        adBannerMasterDAO.open();
        adBannerChildDAO.open();
        AdBannerInfo adBannerMaster = adBannerMasterDAO.findAdBannerMasterDataBySequenc(currentAdSequenceNo);
        if (adBannerMaster != null) {
            totalNumberOfAbBannerImage = adBannerMaster.getTotalNumberOfImages();
            totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;// here -1 for index convert
            // Display frequency and animation duration arrive in seconds and become milliseconds.
            // For example, 5 and 2 give a 6000 ms run with the extra second and a 2000 ms tick,
            // while a duration of exactly 30 becomes 10000 ms.
            int displayFrequency = adBannerMaster.getDisplayFrequency();
            displayFrequency = 1000 * displayFrequency;
            int animationDuration = adBannerMaster.getAnimationDuration();
            displayFrequency = displayFrequency + 1000;
            if (animationDuration == 30) {
                animationDuration = 10000;
            } else {
                animationDuration = 1000 * animationDuration;
            }
            // Loads this group's images and restarts at its first image before the timer starts.
            adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerMaster.getBRID());
            adBannerImageListPosition = 0;
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
            setTimer(displayFrequency, animationDuration);
        } else {
            // Without a master row no timer is started, so rotation stops on the last image until
            // the next resume.
            adBannerMasterDAO.close();
            adBannerChildDAO.close();
        }
    }

    private int calculateCurrentSlot(int sizeOfAdBanner) {
        // An empty list returns 0, which keeps the modulo below from dividing by zero.
        if (sizeOfAdBanner != 0) {
            Format formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
            String timeStr = formatter.format(new Date());
            String[] timeArray = timeStr.split(":");
            int hour = Integer.valueOf(timeArray[0]);
            int min = Integer.valueOf(timeArray[1]);
            int sec = Integer.valueOf(timeArray[2]);
            if (sec >= 30) {
                sec = 30;
            } else {
                sec = 0;
            }
            // For example, at 10:15:47 the seconds round down to 30 and the total is
            // (600+15)*60+30 = 36930, so 36930/30 = 1231, and with three groups 1231 % 3 gives
            // slot 1. The slot advances every 30 seconds of wall-clock time.
            int totSec = (hour * 60 + min) * 60 + sec;
            return (totSec / 30) % sizeOfAdBanner;
        } else {
            return 0;
        }
    }

    private void setTimer(int displayFrequency, int animationDuration) {
        // onTick fires about every animationDuration ms until displayFrequency ms have passed, and
        // then onFinish loads the next group. With 6000 and 2000 that is about three images per
        // group.
        Timer = new CountDownTimer(displayFrequency, animationDuration) {

            public void onTick(long millisUntilFinished) {
                try {
                    // A missing image, such as an index past the end of an emptied list, is only
                    // logged, so the timer keeps running.
                    setImageBannerInAdBannerView(adBannerImageList.get(adBannerImageListPosition));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The position wraps after the last index, so three images give 0, 1, 2, 0. With
                // no images the last index is -1, and the position stays at 0.
                if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
                    adBannerImageListPosition = 0;
                } else {
                    adBannerImageListPosition++;
                }

                // The two animations alternate on successive ticks.
                if (countDownTimerFlag) {
                    animateRight(img_ad_mob);
                    countDownTimerFlag = false;
                } else {
                    animateLeft(img_ad_mob);
                    countDownTimerFlag = true;
                }
            }

            // Starting the next group from here keeps the banner cycling as a chain of timers
            // until onPause cancels the current one.
            public void onFinish() {
                reSetAdBanner();
            }

        };
        Timer.start();
    }

    private void animateLeft(ImageView img_ad_mob) {
        // Despite the method's name, this plays the app's R.anim.up animation.
        Animation animation2 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.up);
        img_ad_mob.startAnimation(animation2); //to start animation
    }

    private void animateRight(ImageView img_ad_mob) {
        // Plays the platform slide_in_left animation.
        Animation animation1 = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        img_ad_mob.startAnimation(animation1); //to start animation
    }

    private void reSetAdBanner() {
        // getCurrentSlotBanner moves to the next group and starts its timer.
        getCurrentSlotBanner();
    }

    private void setImageBannerInAdBannerView(AdBannerInfo adBanner) {
        // An entry without image data changes nothing, and it leaves the previous link in the tag.
        if (adBanner.getBRImageFile() != null) {
            ImageManipulation imageManipulation = new ImageManipulation();
            BitmapDrawable backgroundB = new BitmapDrawable(getResources(), imageManipulation.getBitmapImage(adBanner.getBRImageFile()));
            // On API 16 and later the bitmap is set as the background, and on older versions as
            // the image drawable.
            if (Build.VERSION.SDK_INT >= 16) {
                img_ad_mob.setBackground(backgroundB);
            } else {
                img_ad_mob.setImageDrawable(backgroundB);
            }
            // The link is kept in the view's tag, where openBrowser reads it when the banner is
            // tapped.
            img_ad_mob.setTag(adBanner.getLinkURL());
        }
    }

    private void openBrowser() {
        String link = (String) img_ad_mob.getTag();
        // A null or empty link does nothing. A link with no app to open it is only logged.
        if (link != null && !link.equals("")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
