/*
 * Lists members for search results in a RecyclerView, each row with a name, a member type, a photo
 * and an optional checkbox for picking SMS recipients. A row tap sends the member's ID and name to
 * the hosting Activity. Checkbox changes update each MemberInfo's checked flag and the shared
 * smsSenderCount, which caps the selection. Members without a nonblank cell number cannot stay
 * checked. Callers read the selection back through getDataList.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.MemberInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MemberSearchAdapter extends RecyclerView.Adapter<MemberSearchAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MemberInfo> memberList;
    /**
     * Starts at 1 and is public, so callers can read or reset it. It rises when a member is newly
     * checked and falls when a checked member is unchecked.
     */
    public int smsSenderCount = 1;
    private OnItemClickListener onItemClickResponce;

    public interface OnItemClickListener {
        void onClickDirectoryItem(final int position, String directoryName);
    }

    public MemberSearchAdapter(Activity activity){
        onItemClickResponce = (MemberSearchAdapter.OnItemClickListener) activity;
        memberList = new ArrayList<>();
        context = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView text1;
        public TextView text2;
        public CheckBox check_box;
        public ImageView image;
        public LinearLayout ll;

        public ViewHolder(final View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(R.id.text1);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            check_box = (CheckBox) itemView.findViewById(R.id.check_box);
            image = (ImageView) itemView.findViewById(R.id.image);

            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    @Override
    public MemberSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_row_for_member_search, viewGroup, false);
        return new MemberSearchAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MemberSearchAdapter.ViewHolder viewHolder, final int position) {
        MemberInfo memberInfo = memberList.get(position);

        viewHolder.text1.setText(memberInfo.getMemberName());
        viewHolder.text2.setText(memberInfo.getMemberType());

        // The tag carries the bound position, so the checkbox listener can find the member it
        // belongs to.
        viewHolder.check_box.setTag(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.profile_large);
        options.error(R.drawable.profile_large);

        Glide.with(context)
                .load(memberInfo.getMemberPhotoLocation())
                .apply(options)
                .into(viewHolder.image);

        // Visibility follows each member's flag and is set on every bind, so recycled rows do not
        // keep the previous state.
        if (memberInfo.isVisibleCheckbox() == true){
            viewHolder.check_box.setVisibility(View.VISIBLE);
        }else {
            viewHolder.check_box.setVisibility(View.GONE);
        }

        // A box shows as checked only when the flag is set and the cell number is non-null and not
        // blank after trimming.
        if (memberInfo.isCheckedCheckbox()  == true && memberInfo.getMemberCellNo()!=null && !memberInfo.getMemberCellNo().trim().equals("")){
            viewHolder.check_box.setChecked(true);
        } else {
            viewHolder.check_box.setChecked(false);
        }

        // The first argument is the member's ID, not the adapter position, and the second is the
        // member's name.
        viewHolder.ll.setOnClickListener((View v) -> {
            onItemClickResponce.onClickDirectoryItem(memberInfo.getMemberID(), memberInfo.getMemberName());
        });

        viewHolder.check_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Reads the position from the tag rather than capturing the bind position, so the
            // listener uses the row's current tag.
            int getPosition = (Integer) buttonView.getTag();
            MemberInfo currnetMemberInfo = memberList.get(getPosition);
            if (currnetMemberInfo != null && currnetMemberInfo.getMemberCellNo()!=null && !currnetMemberInfo.getMemberCellNo().trim().equals("")) {
                Log.e("Directory Adapter", "isChecked " + isChecked);

                //When a check box is CHECK
                if (isChecked) {
                    //if not already checked ->
                    if (!currnetMemberInfo.isCheckedCheckbox()){
                        // Worked example: starting at 1, new checks are accepted while the count
                        // is 1 through 10, so ten are accepted and the count reaches 11. The
                        // eleventh attempt sees 11 > 10, so the box is unchecked and the toast is
                        // shown.
                        if (smsSenderCount <= 10){
                            smsSenderCount++;
                        }else {
                            // This setChecked fires the listener again with isChecked false. The
                            // member's flag is still false then, so nothing is decremented and the
                            // flag ends up false.
                            buttonView.setChecked(false);
                            Toast.makeText(context, "Soory! You can select maximum 10 recipients at a time", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // when a check box is UN-CHECK
                else {
                    //if ever this is checked then decrement this
                    if (currnetMemberInfo.isCheckedCheckbox()){
                        // The > 0 guard stops the count from going below zero.
                        if (smsSenderCount > 0) {
                            smsSenderCount--;
                        }
                    }
                    Log.e("Directory Adapter", "smsSenderCount " + smsSenderCount);
                }

                // Saves the box's state after any revert, so the member's flag matches what is
                // shown.
                currnetMemberInfo.setCheckedCheckbox(buttonView.isChecked());
            } else {
                if (isChecked){
                    Toast.makeText(context, " No phone number !", Toast.LENGTH_LONG).show();
                }
                // Without a usable number the box is always forced off; the toast appears only on
                // an attempt to check it.
                buttonView.setChecked(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    /**
     * Keeps the caller's list object, so its checked flags are updated in place by the listener
     * above.
     */
    public void setData(ArrayList<MemberInfo> dataList) {
        this.memberList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so callers see the current checked flags.
     */
    public ArrayList<MemberInfo> getDataList() {
        return memberList;
    }
}
