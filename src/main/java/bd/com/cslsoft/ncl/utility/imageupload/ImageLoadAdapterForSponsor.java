/*
 * Binds EventInfo sponsor entries to rows that show the sponsor name and logo. For a cached event
 * that carries logo bytes, the logo is decoded locally through ImageManipulation; otherwise the
 * logo location is handed to ImageLoader. A click anywhere on the row reports its position to the
 * host Activity, which must implement OnItemClickResponce.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.utility.ImageManipulation;

import java.util.List;

public class ImageLoadAdapterForSponsor extends BaseAdapter {
    /**
     * Public and per instance, so each adapter inflates with the inflater of its own activity.
     */
    public LayoutInflater inflater = null;
    public Context cxt;
    public OnItemClickResponce onItemClickResponce;
    public List<EventInfo> memberList;
    public ImageLoader imageLoader;
    public ImageManipulation imageManipulation;

    /**
     * The cast throws ClassCastException unless the Activity implements OnItemClickResponce; the
     * ImageManipulation created here decodes cached logos.
     */
    public ImageLoadAdapterForSponsor(Activity a, List<EventInfo> list) {
        this.cxt = a;
        this.onItemClickResponce = (OnItemClickResponce) a;
        this.memberList = list;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(a.getApplicationContext());
        imageManipulation = new ImageManipulation();
    }

    public int getCount() {
        return memberList.size();
    }

    /**
     * Returns the position, not the EventInfo.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder viewHolder = null;
        // Only a null convertView is inflated and gets a new holder in its tag; a recycled row
        // reuses its holder, and both the text and the image are reset below.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listview_row_for_sponsor, null);
            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) vi.findViewById(R.id.text);
            viewHolder.image = (ImageView) vi.findViewById(R.id.image);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) vi.getTag();
        }

        EventInfo eventInfo = memberList.get(position);
        viewHolder.text.setText(eventInfo.getSponsorName());
        ImageView image = viewHolder.image;
        // Both conditions are needed: a cached event with null logo bytes falls through to loading
        // from the logo location.
        if (eventInfo.isCachedEvent() && eventInfo.getSponsorLogoBinaryData() != null) {
            System.out.println("ImageLoadAdapterForSponsor -> is Cached Event");
            image.setImageBitmap(imageManipulation.getBitmapImage(eventInfo.getSponsorLogoBinaryData()));
        } else {
            System.out.println("ImageLoadAdapterForSponsor -> is not Cached Event");
            imageLoader.DisplayImage(eventInfo.getSponsorLogoLocation(), image);
        }

        // The listener goes on the whole row view and is replaced on every bind, so a recycled row
        // reports its current position.
        vi.setOnClickListener(new OnItemClickListener(position));

        return vi;
    }

    private class OnItemClickListener implements View.OnClickListener {
        private int mPosition;

        public OnItemClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View arg0) {
            onItemClickResponce.onClickResponce(mPosition);
        }

    }

    public static class ViewHolder {
        public TextView text;
        public TextView textWide;
        public ImageView image;
    }

    public void clearCache() {
        if (imageLoader != null) imageLoader.clearCache();
    }

    public interface OnItemClickResponce {
        void onClickResponce(int position);
    }

}
