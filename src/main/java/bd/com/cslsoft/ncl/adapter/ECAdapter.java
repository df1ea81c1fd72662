/*
 * Lists members in a RecyclerView, each row with a trimmed name, the text from getECPosition and a
 * photo. The hosting activity supplies rows through setData and must implement
 * OnItemClickListener. Each holder keeps that listener and reports the tapped row's current
 * adapter position to it.
 */
package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.MemberInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ECAdapter extends RecyclerView.Adapter<ECAdapter.ViewHolder>
{
    private Context context;
    private ArrayList<MemberInfo> memberList;

    //constructor
    public ECAdapter(Activity activity)
    {
        this.context = activity;
        this.memberList = new ArrayList<MemberInfo>();
        // Throws ClassCastException unless the activity implements OnItemClickListener.
        onItemClickResponce = (OnItemClickListener) activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_row_for_ec, parent, false);
        // The listener is handed to each holder so its onClick can report taps without reaching
        // back into the adapter.
        ViewHolder viewHolder = new ViewHolder(view, onItemClickResponce);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Get the data model based on position
        final MemberInfo memberInfo = memberList.get(position);

        //set data
        holder.text.setText(memberInfo.getMemberName().trim());
        holder.text2.setText(memberInfo.getECPosition());

        // set profile image
        RequestOptions options = new RequestOptions();
        // profile_large is shown while the photo loads and in place of a failed load.
        options.placeholder(R.drawable.profile_large);
        options.error(R.drawable.profile_large);
        Glide.with(context)
                .load(memberInfo.getMemberPhotoLocation())
                .apply(options)
                .into(holder.image);

    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public void setData(ArrayList<MemberInfo> memberList)
    {
        // Keeps the caller's list object, not a copy.
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    // ViewHolder class
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView text;
        public TextView text2;
        public ImageView image;
        private OnItemClickListener mOnItemClickListener;

        public ViewHolder(View view, OnItemClickListener onItemClickListener)
        {
            super(view);
            mOnItemClickListener = onItemClickListener;
            text=view.findViewById(R.id.text);
            text2=view.findViewById(R.id.text2);
            image=view.findViewById(R.id.image);
            // The whole row view is the click target.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position at tap time, which can be
            // RecyclerView.NO_POSITION while a data change is still pending layout.
            mOnItemClickListener.onClickECItem(getAdapterPosition());
        }
    }

    @FunctionalInterface
    public interface OnItemClickListener
    {
        void onClickECItem(int position);
    }

    private OnItemClickListener onItemClickResponce;
}
