/*
 * Feeds a RecyclerView with gallery album rows: each row shows the folder name, description and
 * date as text and loads the album photo URL into an image with Glide. The hosting activity
 * supplies both the Context and the click callback, so it must implement OnItemClickResponce. Data
 * arrives through setData, which swaps the list and rebinds every row. A tap on a row's
 * LinearLayout hands the bound position back to the activity.
 */
package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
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

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.ViewHolder> {
    private ArrayList<GalleryInfo> galleryInfoList;
    private Context context;
    /**
     * The same activity object as context, cast in the constructor so it can receive row taps.
     */
    private OnItemClickResponce onItemClickResponce;


    /**
     * galleryInfoList starts as an empty list here, so it stays empty until setData is called.
     */
    public PhotoGalleryAdapter(Activity activity) {
        context = activity;
        this.galleryInfoList = new ArrayList<>();
        // The cast throws ClassCastException if the activity does not implement
        // OnItemClickResponce.
        onItemClickResponce = (OnItemClickResponce) activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_row_for_gallery, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        GalleryInfo galleryInfo = galleryInfoList.get(position);

        // Appending "" turns each value into a String before setText, so a null value displays as
        // the text null.
        viewHolder.text.setText(galleryInfo.getGellaryFolderName() + "");
        viewHolder.text2.setText(galleryInfo.getDescription() + "");
        viewHolder.text3.setText(galleryInfo.getGellaryFolderDate() + "");
        ImageView gellaryImageView = viewHolder.image;
        // Glide loads the URL asynchronously into the row's ImageView, and using the activity as
        // context ties the request to that activity's lifecycle.
        Glide.with(context).load(galleryInfo.getAlbumPhotoUrl()).into(viewHolder.image);


        viewHolder.ll.setOnClickListener(view -> onItemClickResponce.onClickResponce(position));


    }


    /**
     * This returns zero if the adapter is attached before setData has supplied a list.
     */
    @Override
    public int getItemCount() {
        return galleryInfoList.size();
    }


    /**
     * Keeps the caller's list object itself, not a copy, and notifyDataSetChanged rebinds every
     * visible row. A null list would make getItemCount throw.
     */
    public void setData(ArrayList<GalleryInfo> galleryInfoArrayList) {
        this.galleryInfoList = galleryInfoArrayList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll;
        public TextView text;
        public TextView text2;
        public TextView text3;
        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            text = (TextView) itemView.findViewById(R.id.text);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            text3 = (TextView) itemView.findViewById(R.id.text3);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    /**
     * Implemented by the hosting activity, where position is the adapter index that was bound to
     * the tapped row.
     */
    public interface OnItemClickResponce {
        void onClickResponce(int position);
    }
}
