/*
 * Lists gallery folders in a RecyclerView with a thumbnail, a folder name, a description and a
 * date for each GalleryInfo. The hosting Activity is the Context for Glide and the click callback.
 * Each ViewHolder reports its adapter position when its inner layout is tapped. setData replaces
 * the list and redraws all rows.
 */
package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.GalleryInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GalleryItemAdapter extends RecyclerView.Adapter<GalleryItemAdapter.ViewHolder> {

    private Context context;

    public interface OnGalleryItemClickListener{
        void onGalleyItemClick(int position);
    }

    private List<GalleryInfo> mGalleryItemList;
    private OnGalleryItemClickListener mItemClickResponce;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout ll;
        public TextView text;
        public TextView text2;
        public TextView text3;
        public ImageView image;
        private OnGalleryItemClickListener mListener;
        public ViewHolder(View itemView, OnGalleryItemClickListener listener) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            text = (TextView) itemView.findViewById(R.id.text);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            text3 = (TextView) itemView.findViewById(R.id.text3);
            image = (ImageView) itemView.findViewById(R.id.image);
            mListener = listener;
            // Only the ll layout listens for clicks, so taps on row areas outside it are not
            // reported.
            ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position passed can be RecyclerView.NO_POSITION (-1) when the row is not bound
            // to a current adapter position.
            mListener.onGalleyItemClick(getAdapterPosition());
        }
    }

    @Override
    public GalleryItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_row_for_gallery, viewGroup, false);
        return new GalleryItemAdapter.ViewHolder(view, mItemClickResponce);
    }

    @Override
    public void onBindViewHolder(GalleryItemAdapter.ViewHolder viewHolder, int position) {
        GalleryInfo galleryInfo = mGalleryItemList.get(position);

        // Appending "" shows a null field as the text "null" instead of passing null to setText.
        viewHolder.text.setText(galleryInfo.getGellaryFolderName() + "");
        viewHolder.text2.setText(galleryInfo.getDescription() + "");
        viewHolder.text3.setText(galleryInfo.getGellaryFolderDate()+ "");

        // No placeholder or error drawable is set, so the thumbnail depends only on the load
        // result.
        Glide.with(context)
                .load(galleryInfo.getGellaryThumbnailPhotoUrl()).into(viewHolder.image);
    }

    @Override
    public int getItemCount() {
        return mGalleryItemList.size();
    }

    /**
     * The activity must implement OnGalleryItemClickListener, or the cast throws
     * ClassCastException. The list starts empty, so no rows show before setData.
     */
    public GalleryItemAdapter(Activity activity){
        mItemClickResponce = (GalleryItemAdapter.OnGalleryItemClickListener)activity;
        mGalleryItemList = new ArrayList<>();
        context = activity;
    }

    /**
     * Stores the caller's list itself, so later edits to it reach the rows only after another
     * notify call.
     */
    public void setData(List<GalleryInfo> dataList) {
        this.mGalleryItemList = dataList;
        notifyDataSetChanged();
    }
}
