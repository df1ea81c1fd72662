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

import java.util.ArrayList;

/**
 * Shows checked-in members; the host activity must implement OnItemClickListener.
 */
public class CheckInMemberAdapter extends RecyclerView.Adapter<CheckInMemberAdapter.ViewHolder>
{
    // Store a member variable for the members
    private ArrayList<MemberInfo> memberList;
    private Context context;

    //constructor
    public CheckInMemberAdapter(Activity activity) {
        // Set before any holder is made, because each holder copies this listener when it is
        // built.
        this.onItemClickResponce = (OnItemClickListener) activity;
        this.memberList = new ArrayList<MemberInfo>();
        context = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(context).inflate(R.layout.listview_row_for_checked_member, parent, false);

        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        MemberInfo memberInfo = memberList.get(position);
        //set data
        holder.text1.setText(memberInfo.getMemberName());
        // The check-in time is shown as given, with no formatting here.
        holder.text2.setText(memberInfo.getCheckInTime());
        // The message line is hidden when there is no message, so recycled rows do not keep old
        // text.
        if(memberInfo.getMessage()!=null && !memberInfo.getMessage().equals(""))
        {
            holder.text3.setVisibility(View.VISIBLE);
            holder.text3.setText(memberInfo.getMessage());
        }
        else
        {
            holder.text3.setVisibility(View.GONE);
        }

        // No placeholder is set, so a row keeps its old image until the new one loads.
        Glide.with(context)
                .load(memberInfo.getMemberPhotoLocation())
                .into(holder.image);

    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public void setData(ArrayList<MemberInfo> memberList)
    {
        // Keeps the caller's list without copying it.
        this.memberList = memberList;
        this.notifyDataSetChanged();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        // Your holder should contain a member variable for any view that will be set as you render a row
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public ImageView image;

        private OnItemClickListener mListener;

        public ViewHolder(View itemView) {
            super(itemView);
            // We also create a constructor that accepts the entire item row and does the view lookups to find each subview
            mListener = onItemClickResponce;
            text1=(TextView)itemView.findViewById(R.id.text1);
            text2=(TextView)itemView.findViewById(R.id.text2);
            text3=(TextView)itemView.findViewById(R.id.text3);
            image=itemView.findViewById(R.id.image);
            // Setup the click listener
            itemView.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // Triggers click upwards to the adapter on click
            mListener.onClickMemberItem(getAdapterPosition());
        }
    }

    @FunctionalInterface
    public interface OnItemClickListener
    {
        public void onClickMemberItem(int position);
    }

    private OnItemClickListener onItemClickResponce;
}
