package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.MemberInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Member search results with SMS recipient checkboxes; the host activity must implement
 * OnItemClickListener.
 */
public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.ViewHolder>
{
    // Store a member variable for the members
    private ArrayList<MemberInfo> memberList;
    private Context context;
    /**
     * Starts at 1, so the limit check at 10 lets one extra selection through.
     */
    public int smsSenderCount=1;

    //constructor

    public DirectoryAdapter(Activity activity) {
        this.onItemClickResponce = (OnItemClickListener) activity;
        this.memberList = new ArrayList<MemberInfo>();
        context = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_row_for_member_search, parent, false);

        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        final MemberInfo memberInfo = memberList.get(position);

        //set data
        holder.text1.setText(memberInfo.getMemberName());
        holder.text2.setText(memberInfo.getMemberType());
        // The position goes into the tag so the shared listener finds the member.
        holder.check_box.setTag(position);

        // set profile image
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.profile_large);
        options.error(R.drawable.profile_large);
        Glide.with(context)
                .load(memberInfo.getMemberPhotoLocation())
                .apply(options)
                .into(holder.image);

        if (memberInfo.isVisibleCheckbox()) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }

        // A row shows checked only when marked and it has a non-blank cell number.
        if (memberInfo.isCheckedCheckbox() && (memberInfo.getMemberCellNo() != null && !memberInfo.getMemberCellNo().trim().equals(""))) {
            // A listener left from an earlier bind may fire here against the new tag.
            holder.check_box.setChecked(true);
        } else {
            holder.check_box.setChecked(false);
        }

        //pass item info position code here ...
        holder.ll.setOnClickListener(view -> {
            // Sends the member's ID and name rather than the position, so the callback does not
            // depend on list order.
            onItemClickResponce.onClickDirectoryItem(memberInfo.getMemberID(),memberInfo.getMemberName());
        });

        // onCheckChangeEvent of check box
        holder.check_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            final int intPos = (Integer) buttonView.getTag();
            final MemberInfo member_info_for_checkbox = memberList.get(intPos);
            // Members with no list entry or a blank cell number cannot be selected.
            if (member_info_for_checkbox != null && (member_info_for_checkbox.getMemberCellNo() != null && !member_info_for_checkbox.getMemberCellNo().trim().equals("")))
            {
                Log.e("Directory Adapter", "isChecked "+isChecked);
                if(isChecked){
                    // Counts only new selections, so rebinding a checked row adds nothing.
                    if(!member_info_for_checkbox.isCheckedCheckbox())
                    {
                        if(smsSenderCount<=10)
                            smsSenderCount++;
                        else
                        {
                            // Undoing calls the listener again with isChecked false, and the count
                            // stays as is because the member is not marked.
                            buttonView.setChecked(false);
                            Toast.makeText(context, "Soory! You can select maximum 10 recipients at a time", Toast.LENGTH_LONG).show();

                        }
                    }
                }else{
                    // Decrements only for a counted member and never below zero.
                    if(member_info_for_checkbox.isCheckedCheckbox() && smsSenderCount>0)
                        smsSenderCount--;
                    Log.e("Directory Adapter", "smsSenderCount "+smsSenderCount);
                }
                // Saves the box's actual state after any undo.
                member_info_for_checkbox.setCheckedCheckbox(buttonView.isChecked());
            }
            else
            {
                if(isChecked)
                    Toast.makeText(context, " No phone number !", Toast.LENGTH_LONG).show();
                buttonView.setChecked(false);

            }


        });

    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public void setData(ArrayList<MemberInfo> memberList)
    {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, including the checked flags set in the rows.
     */
    public ArrayList<MemberInfo> getDataList()
    {
        return memberList;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        // Your holder should contain a member variable for any view that will be set as you render a row
        public TextView text1;
        public TextView text2;
        public CheckBox check_box;
        public ImageView image;
        public LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            // We also create a constructor that accepts the entire item row and does the view lookups to find each subview
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            check_box = itemView.findViewById(R.id.check_box);
            image = itemView.findViewById(R.id.image);
            ll = itemView.findViewById(R.id.ll);

        }

    }


    @FunctionalInterface
    public interface OnItemClickListener
    {
        void onClickDirectoryItem(int memberID,String memberName);
    }

    private OnItemClickListener onItemClickResponce;
}
