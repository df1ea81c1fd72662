/*
 * Shows members' anniversaries in a RecyclerView, where some list entries act as date headings and
 * the rest as rows with member and spouse names, two photos and a tick box. The hosting activity
 * supplies the list through setData and must implement OnItemClickResponce, which is called with
 * the bound position when a member row is tapped. Ticking a box writes the choice back onto that
 * MemberInfo and moves smsSenderCount. That counter caps accepted ticks at ten, and rows without a
 * cell number can't stay ticked.
 */
package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.utility.DateUtilities;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.ViewHolder>
{
    private Context context;
    private ArrayList<MemberInfo> memberAnniversaryList;
    /**
     * Starts at 1 rather than 0, so ten accepted ticks carry it to 11, and setData puts it back to
     * 1.
     */
    public int smsSenderCount=1;

    //constructor
    public AnniversaryAdapter(Activity activity)
    {
        this.context = activity;
        this.memberAnniversaryList = new ArrayList<MemberInfo>();
        // Throws ClassCastException unless the activity implements OnItemClickResponce, so only
        // such activities can host this adapter.
        onItemClickResponce = (OnItemClickResponce) activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_row_for_anniversary, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MemberInfo m_member_anniversary_info = memberAnniversaryList.get(position);

        // A holder can be reused for a heading after showing a member, or the reverse, so each
        // branch sets the visibility of all three containers.
        if (m_member_anniversary_info.isCategoryDateHeadingAnable())
        {
            holder.ll_check_box.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
            holder.ll_heading.setVisibility(View.VISIBLE);
            holder.tv_heading.setText(" " + DateUtilities.getBirthDayForTitle(m_member_anniversary_info.getMemberAnniversary()));
        } else {
            holder.ll.setVisibility(View.VISIBLE);
            holder.ll_check_box.setVisibility(View.VISIBLE);
            holder.ll_heading.setVisibility(View.GONE);
            // The tag is set before setChecked below, so if a listener left from an earlier bind
            // fires, it reads this row's member, whose flag already matches the new state, and the
            // count stays unchanged.
            holder.check_box.setTag(position);

            //set title
            holder.text.setText(m_member_anniversary_info.getMemberName());
            holder.text1.setText(" " + m_member_anniversary_info.getSpouseName());

            if (m_member_anniversary_info.isVisibleCheckbox())
            {
                holder.check_box.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.check_box.setVisibility(View.GONE);
            }

            // The box appears ticked only when the flag is set and the cell number is non-blank
            // after trimming; a flagged row with no number shows unticked.
            if (m_member_anniversary_info.isCheckedCheckbox()  && (m_member_anniversary_info.getMemberCellNo() != null && !m_member_anniversary_info.getMemberCellNo().trim().equals("")))
            {
                holder.check_box.setChecked(true);
            }
            else
            {
                holder.check_box.setChecked(false);
            }

            ImageView image = holder.image;
            ImageView image2 = holder.image2;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.profile_large);
            options.error(R.drawable.profile_large);
            // Both photos share one options object, so profile_large shows while loading and also
            // when a load fails.
            Glide.with(context)
                    .load(m_member_anniversary_info.getMemberPhotoLocation())
                    .apply(options)
                    .into(holder.image);
            Glide.with(context)
                    .load(m_member_anniversary_info.getMemberSpousePhotoLocation())
                    .apply(options)
                    .into(holder.image2);

            // pass item info position code here ...
            holder.ll.setOnClickListener(view -> onItemClickResponce.onClickResponce(position));

            // onCheck Change event of check box
            holder.check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    // The position comes from the tag, not from the bind, because the holder is
                    // rebound to other rows and the tag is rewritten on each bind.
                    final int intPos = (Integer) buttonView.getTag();

                    final MemberInfo member_info_for_checkbox = memberAnniversaryList.get(intPos);
                    if (member_info_for_checkbox.getMemberCellNo()!=null && !member_info_for_checkbox.getMemberCellNo().trim().equals("") )
                    {
                        Log.e("Directory Adapter", "isChecked "+isChecked);
                        if(isChecked){
                            if(!member_info_for_checkbox.isCheckedCheckbox())
                            {
                                // Example: the count starts at 1, and ticks one to ten each pass
                                // the check and raise it to 11; the eleventh tick finds 11, is
                                // undone and shows the toast.
                                if(smsSenderCount<=10)
                                    smsSenderCount++;
                                else
                                {
                                    buttonView.setChecked(false);
                                    Toast.makeText(context, "Soory! You can select maximum 10 recipients at a time", Toast.LENGTH_LONG).show();

                                }
                            }
                        }else{
                            // Only a row whose flag was set gives back a slot, and the check keeps
                            // the count from going below zero.
                            if(member_info_for_checkbox.isCheckedCheckbox() && smsSenderCount>0)
                                    smsSenderCount--;
                            Log.e("Directory Adapter", "smsSenderCount "+smsSenderCount);
                        }
                        // Stores the box's current state rather than isChecked, because the limit
                        // branch may already have unticked it.
                        member_info_for_checkbox.setCheckedCheckbox(buttonView.isChecked());
                    }
                    else
                    {
                        // The toast appears only when the user tried to tick; the forced untick
                        // fires this listener again with isChecked false, which ends here without
                        // a second toast.
                        if(isChecked)
                            Toast.makeText(context, " No phone number !", Toast.LENGTH_LONG).show();
                        buttonView.setChecked(false);

                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return memberAnniversaryList.size();
    }

    public void setData(ArrayList<MemberInfo> memberAnniversaryList)
    {
        // Keeps the caller's list object itself, not a copy, so the caller and this adapter share
        // it.
        this.memberAnniversaryList = memberAnniversaryList;
        smsSenderCount = 1; // the new rows come unticked
        notifyDataSetChanged();
    }

    // ViewHolder class
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image1;
        public LinearLayout ll_heading,ll_check_box,ll;
        public TextView tv_heading,text,text1,text2;
        public ImageView image,image2;
        public CheckBox check_box;

        public ViewHolder(View view)
        {
            super(view);
            ll_heading=view.findViewById(R.id.ll_heading);
            ll_check_box=view.findViewById(R.id.ll_check_box);
            ll=view.findViewById(R.id.ll);
            tv_heading=view.findViewById(R.id.tv_heading);
            text=view.findViewById(R.id.text);
            text1=view.findViewById(R.id.text1);
            text2=view.findViewById(R.id.text2);
            image=view.findViewById(R.id.image);
            image2=view.findViewById(R.id.image2);
            check_box=view.findViewById(R.id.check_box);
        }

    }

    @FunctionalInterface
    public interface OnItemClickResponce
    {
        /**
         * Implemented by the hosting activity and given the position captured when the tapped row
         * was bound; heading rows hide the container that carries this click handler.
         */
        void onClickResponce(int position);
    }

    private OnItemClickResponce onItemClickResponce;
}
