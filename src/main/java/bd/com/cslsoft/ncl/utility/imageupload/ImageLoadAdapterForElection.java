/*
 * Binds a list of ElectionInfo records to list rows, and each row is shown either as a heading row
 * or as a candidate row. The host Activity supplies the inflater and also receives clicks, so it
 * must implement OnItemClickResponce. getView recycles rows through a ViewHolder kept in the view
 * tag. It sets every per-row visibility from the item's flags, asks ImageLoader to put the member
 * photo into the row, and attaches listeners that report the row position and an action string
 * back to the host.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.ElectionInfo;

import java.util.Date;
import java.util.List;

public class ImageLoadAdapterForElection extends BaseAdapter {
    /**
     * Per instance, so each adapter inflates with the inflater of its own activity.
     */
    private LayoutInflater inflater = null;
    private Context activity;
    private OnItemClickResponce onItemClickResponce;
    private List<ElectionInfo> memberList;
    public ImageLoader imageLoader;

    public static class ViewHolder {
        public ImageView img_member_profile;
        public ImageView img_pdf;
        public ImageView img_win_fail;
        public LinearLayout ll;
        public LinearLayout ll_heading;
        public TextView tv_bullot_no;
        public TextView tv_heading;
        public TextView tv_inconvent;
        public TextView tv_memeber_name;
        public TextView tv_panel;
        public TextView tv_votes;
    }

    /**
     * The cast throws ClassCastException unless the Activity implements OnItemClickResponce; the
     * ImageLoader is built from the application context.
     */
    public ImageLoadAdapterForElection(Activity a, List<ElectionInfo> list) {
        this.activity = a;
        this.onItemClickResponce = (OnItemClickResponce) a;
        this.memberList = list;
        inflater = (LayoutInflater) a.getSystemService("layout_inflater");
        this.imageLoader = new ImageLoader(a.getApplicationContext());
    }

    public ImageLoadAdapterForElection(Activity a, List<ElectionInfo> list, List<Date> list2) {
        this.activity = a;
        this.onItemClickResponce = (OnItemClickResponce) a;
        this.memberList = list;
        inflater = (LayoutInflater) a.getSystemService("layout_inflater");
        this.imageLoader = new ImageLoader(a.getApplicationContext());
    }

    public int getCount() {
        return this.memberList.size();
    }

    /**
     * Returns the position itself, not the ElectionInfo; callers that need the record read it from
     * getAllData() at that index.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * A null convertView causes a new row to be inflated, and its child views are looked up once
     * into a ViewHolder stored as the tag; otherwise the holder is read back from the tag. A
     * recycled row keeps the previous item's state, so both branches below set the visibility of
     * every view they toggle.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder viewHolder = null;
        if (vi == null) {
            vi = inflater.inflate(R.layout.listview_row_for_election_candidate, null);
            viewHolder = new ViewHolder();
            viewHolder.ll_heading = (LinearLayout) vi.findViewById(R.id.ll_heading);
            viewHolder.tv_heading = (TextView) vi.findViewById(R.id.tv_heading);
            viewHolder.ll = (LinearLayout) vi.findViewById(R.id.ll);
            viewHolder.tv_memeber_name = (TextView) vi.findViewById(R.id.tv_memeber_name);
            viewHolder.tv_bullot_no = (TextView) vi.findViewById(R.id.tv_bullot_no);
            viewHolder.tv_inconvent = (TextView) vi.findViewById(R.id.tv_inconvent);
            viewHolder.tv_panel = (TextView) vi.findViewById(R.id.tv_panel);
            viewHolder.tv_votes = (TextView) vi.findViewById(R.id.tv_votes);
            viewHolder.img_member_profile = (ImageView) vi.findViewById(R.id.img_member_profile);
            viewHolder.img_pdf = (ImageView) vi.findViewById(R.id.img_pdf);
            viewHolder.img_win_fail = (ImageView) vi.findViewById(R.id.img_win_fail);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) vi.getTag();
        }
        ElectionInfo electionInfo = this.memberList.get(position);
        // A heading row shows only ll_heading (0 is VISIBLE, 8 is GONE) and skips all candidate
        // fields and listeners.
        if (electionInfo.isCategoryDateHeadingAnable()) {
            viewHolder.ll_heading.setVisibility(0);
            viewHolder.ll.setVisibility(8);
            viewHolder.tv_heading.setText(electionInfo.getCategoryHeadLine() + "");
        } else {
            viewHolder.ll_heading.setVisibility(8);
            viewHolder.ll.setVisibility(0);
            // In candidate mode the PDF icon shows only when a PDF location is present, and the
            // result views are hidden. In results mode the PDF icon is hidden, the vote count is
            // shown, and the win icon appears only for winners; for example, a loser in results
            // mode shows votes but neither icon.
            if (electionInfo.isShowingCandidate()) {
                if (electionInfo.getPdfLocation() == null || electionInfo.getPdfLocation().isEmpty() || electionInfo.getPdfLocation().equals("")) {
                    viewHolder.img_pdf.setVisibility(8);
                } else {
                    viewHolder.img_pdf.setVisibility(0);
                }
                viewHolder.img_win_fail.setVisibility(8);
                viewHolder.tv_votes.setVisibility(8);
            } else {
                viewHolder.img_pdf.setVisibility(8);
                if (electionInfo.isWin()) {
                    viewHolder.img_win_fail.setVisibility(0);
                } else {
                    viewHolder.img_win_fail.setVisibility(8);
                }
                viewHolder.tv_votes.setVisibility(0);
            }
            viewHolder.tv_memeber_name.setText(electionInfo.getMemberName() + "");
            // A ballot number of 7, for example, is shown as "Ballot - 7".
            viewHolder.tv_bullot_no.setText("Ballot - " + electionInfo.getBallotNo());
            if (electionInfo.getInconvent() != null && !electionInfo.getInconvent().isEmpty()) {
                viewHolder.tv_inconvent.setText(electionInfo.getInconvent() + "");
                viewHolder.tv_inconvent.setVisibility(0);
            } else {
                viewHolder.tv_inconvent.setVisibility(8);
            }
            if (!(electionInfo.getPanel() == null || electionInfo.getPanel().isEmpty())) {
                viewHolder.tv_panel.setText(electionInfo.getPanel() + "");
                viewHolder.tv_panel.setVisibility(0);
            } else {
                viewHolder.tv_panel.setVisibility(8);
            }
            viewHolder.tv_votes.setText(electionInfo.getVotes() + "");
            this.imageLoader.DisplayImage(electionInfo.getMemberPhotoLocation(), viewHolder.img_member_profile);
            // New listeners are attached on every bind, replacing those from the row's previous
            // item, so a recycled row reports its current position.
            viewHolder.ll.setOnClickListener(new OnItemClickListener(position, "goProfile"));
            viewHolder.img_pdf.setOnClickListener(new OnItemClickListener(position, "loadPDF"));
        }
        return vi;
    }

    /**
     * Forwards a click to the host with the captured position and an action: "goProfile" for the
     * row body, "loadPDF" for the PDF icon.
     */
    private class OnItemClickListener implements View.OnClickListener {
        private String mAction;
        private int mPosition;

        public OnItemClickListener(int position, String action) {
            this.mPosition = position;
            this.mAction = action;
        }

        public void onClick(View arg0) {
            ImageLoadAdapterForElection.this.onItemClickResponce.onClickResponce(this.mPosition, this.mAction);
        }
    }

    /**
     * Clears the cache through the ImageLoader, but only when one exists.
     */
    public void clearCache() {
        if (this.imageLoader != null) {
            this.imageLoader.clearCache();
        }
    }

    public List<ElectionInfo> getAllData() {
        return this.memberList;
    }

    public int size() {
        return this.memberList.size();
    }

    /**
     * Implemented by the host Activity; it receives the row position and the action string.
     */
    public interface OnItemClickResponce {
        void onClickResponce(int i, String str);
    }
}
