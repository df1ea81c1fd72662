/*
 * Shows members' birthdays in a RecyclerView, mixing date-heading entries with member rows that
 * hold a name, one photo and a tick box. Its ticking rules match the anniversary list: each tick
 * is written onto the row's MemberInfo, a shared smsSenderCount allows ten ticks, and a row with
 * no cell number is unticked again. setData takes a copy of the given list, and the hosting
 * activity must implement OnItemClickResponce to receive taps.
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

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.ViewHolder>
{
    /**
     * Starts at 1, so ten accepted ticks bring it to 11; setData resets it to 1.
     */
    public int smsSenderCount=1;
    private Context context;
    private ArrayList<MemberInfo> memberList;

    public BirthdayAdapter(Activity activity)
    {
        this.context = activity;
        this.memberList = new ArrayList<MemberInfo>();
        // The cast fails with ClassCastException if the activity does not implement
        // OnItemClickResponce.
        onItemClickResponce = (OnItemClickResponce) activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
    {
        // Passing the parent with attachToRoot false lets the row's layout params resolve while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_row_for_birthday, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MemberInfo m_member_birth_info = memberList.get(position);

        // Recycled holders move between heading and member rows, so both branches set every
        // container's visibility.
        if (m_member_birth_info.isCategoryDateHeadingAnable())
        {
            holder.ll_check_box.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
            holder.ll_heading.setVisibility(View.VISIBLE);
            // The heading text is the member's date of birth formatted by DateUtilities.
            holder.tv_heading.setText("" + DateUtilities.getBirthDayForTitle(m_member_birth_info.getMemberDOB()));
        } else {
            holder.ll.setVisibility(View.VISIBLE);
            holder.ll_check_box.setVisibility(View.VISIBLE);
            holder.ll_heading.setVisibility(View.GONE);
            // Setting the tag before setChecked means a listener from an earlier bind reads this
            // row's member, whose flag already equals the new state, so no count change follows.
            holder.check_box.setTag(position);

            //set title
            holder.text.setText(m_member_birth_info.getMemberName());

            if (m_member_birth_info.isVisibleCheckbox())
            {
                holder.check_box.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.check_box.setVisibility(View.GONE);
            }

            // Ticked only when the flag is set and the trimmed cell number is non-empty.
            if (m_member_birth_info.isCheckedCheckbox() && (m_member_birth_info.getMemberCellNo() != null && !m_member_birth_info.getMemberCellNo().trim().equals("")))
            {
                holder.check_box.setChecked(true);
            }
            else
            {
                holder.check_box.setChecked(false);
            }
            ImageView image = holder.image;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.profile_large);
            options.error(R.drawable.profile_large);
            // profile_large stands in while the photo loads and when it can't be loaded.
            Glide.with(context)
                    .load(m_member_birth_info.getMemberPhotoLocation())
                    .apply(options)
                    .into(holder.image);

            // pass item info position code here ...
            holder.ll.setOnClickListener(view -> onItemClickResponce.onClickResponce(position));

            // onCheckChangeEvent of check box
            holder.check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    // Reads the row from the tag because this listener can fire after the holder
                    // has been rebound to a different row.
                    final int intPos = (Integer) buttonView.getTag();
                    final MemberInfo member_info_for_checkbox = memberList.get(intPos);
                    if (member_info_for_checkbox.getMemberCellNo()!=null && !member_info_for_checkbox.getMemberCellNo().trim().equals("") )
                    {
                        Log.e("Directory Adapter", "isChecked "+isChecked);
                        if(isChecked){
                            if(!member_info_for_checkbox.isCheckedCheckbox())
                            {
                                // With the count at 10 a tick still passes and makes it 11; at 11
                                // the next tick is undone and the toast is shown.
                                if(smsSenderCount<=10)
                                    smsSenderCount++;
                                else
                                {
                                    buttonView.setChecked(false);
                                    Toast.makeText(context, "Soory! You can select maximum 10 recipients at a time", Toast.LENGTH_LONG).show();

                                }
                            }
                        }else{
                            // Unticking frees a slot only if the row was counted, and never below
                            // zero.
                            if(member_info_for_checkbox.isCheckedCheckbox() && smsSenderCount>0)
                                smsSenderCount--;
                            Log.e("Directory Adapter", "smsSenderCount "+smsSenderCount);
                        }
                        // Uses the box's actual state, which the limit branch may have reset to
                        // unticked.
                        member_info_for_checkbox.setCheckedCheckbox(buttonView.isChecked());
                    }
                    else
                    {
                        // The forced untick fires the listener again with isChecked false, so the
                        // toast appears once, only for a user tick.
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
        return memberList.size();
    }

    public void setData(ArrayList<MemberInfo> memberList)
    {
        // Clears the adapter's own copy before taking a copy of the new list.
        this.memberList.clear();
        // The new ArrayList is a shallow copy: later adds or removes on the caller's list don't
        // reach this adapter, but the MemberInfo objects are shared, so ticks are written onto the
        // caller's members.
        this.memberList = new ArrayList<MemberInfo>(memberList);
        smsSenderCount = 1; // the new rows come unticked
        notifyDataSetChanged();
    }

    // ViewHolder class
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout ll_heading,ll_check_box,ll;
        public TextView tv_heading,text,text2,textWide;
        public ImageView image;
        public CheckBox check_box;

        public ViewHolder(View view)
        {
            super(view);
            ll_heading=view.findViewById(R.id.ll_heading);
            ll_check_box=view.findViewById(R.id.ll_check_box);
            ll=view.findViewById(R.id.ll);
            check_box=view.findViewById(R.id.check_box);
            tv_heading=view.findViewById(R.id.tv_heading);
            text=view.findViewById(R.id.text);
            text2=view.findViewById(R.id.text2);
            image=view.findViewById(R.id.image);
        }
    }

    @FunctionalInterface
    public interface OnItemClickResponce
    {
        /**
         * Implemented by the hosting activity; receives the position bound to the tapped member
         * row.
         */
        public void onClickResponce(int position);
    }

    private OnItemClickResponce onItemClickResponce;
}
