/*
 * Shows one row per member with name, member type, photo and a recipient checkbox. It has no
 * heading rows. A tap on a row reports the member's ID and name, not its position, to the host
 * activity through OnItemClickResponce. Checkbox changes set each MemberInfo's checked flag, while
 * smsSenderCount limits how many can be selected. Rows are recycled through ViewHolder tags, so
 * each bind resets text, checkbox visibility and check state.
 */
package bd.com.cslsoft.ncl.utility.imageupload;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.MemberInfo;

import java.util.List;

public class ImageLoadAdapterForDirectory extends BaseAdapter
{
    private LayoutInflater inflater=null;
    /**
     * Starts at 1: a check is accepted while the count is at most 10, so after ten accepted checks
     * it reaches 11 and the next check is refused. Unchecking a member marked checked lowers it,
     * but not below 0.
     */
    public int smsSenderCount =1;
    public ImageLoader imageLoader;
    private List<MemberInfo> memberList;
    private Context activity;
    private OnItemClickResponce onItemClickResponce;

    public ImageLoadAdapterForDirectory(Activity a, List<MemberInfo> memberList)
    {
    	activity = a;
    	// Throws ClassCastException unless the activity implements OnItemClickResponce.
    	onItemClickResponce =  (OnItemClickResponce)a;
    	this.memberList = memberList;
    	inflater = (LayoutInflater)activity.  getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
		// A null list counts as empty here, so the widget asks for no rows.
		if(memberList!=null)
			return memberList.size();
		else
			return 0;
    }

    /**
     * Returns the position, not the member; use getAllData() to reach the item.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder ;
        if (convertView == null)
        {
            // The null root makes the row ignore the layout parameters on its root element; the
            // holder caches the child lookups in the tag.
            convertView = inflater.inflate(R.layout.listview_row_for_member_search, null);
            holder = new ViewHolder();
        	holder.ll = (LinearLayout)convertView.findViewById(R.id.ll);
           	holder.text1=(TextView)convertView.findViewById(R.id.text1);
        	holder.text2=(TextView)convertView.findViewById(R.id.text2);
           	holder.image=(ImageView)convertView.findViewById(R.id.image);
           	holder.check_box =(CheckBox)convertView.findViewById(R.id.check_box);
           	convertView.setTag(holder);
        }
        else
        {
        	holder = (ViewHolder)convertView.getTag();
        }

        MemberInfo singleMemberInfo = memberList.get(position);
            holder.text1.setText(singleMemberInfo.getMemberName());
            holder.text2.setText(singleMemberInfo.getMemberType());
        	// The checkbox listener reads the member's position from this tag, so the tag is
        	// updated on every bind before the check state is set.
        	holder.check_box.setTag(position);
           	ImageView image = holder.image;
        	imageLoader.DisplayImage(singleMemberInfo.getMemberPhotoLocation(), image);
            if(singleMemberInfo.isVisibleCheckbox()){
                holder.check_box.setVisibility(View.VISIBLE);
            }else{
            	holder.check_box.setVisibility(View.GONE);
            }
        	// The box shows as checked only if the model is checked and the cell number is
        	// non-blank, so a checked member whose cell is "" appears unchecked.
        	if(singleMemberInfo.isCheckedCheckbox() && singleMemberInfo.getMemberCellNo()!=null && !singleMemberInfo.getMemberCellNo().trim().equals("")){
                holder.check_box.setChecked(true);  
              }else{
            	  holder.check_box.setChecked(false);
              }
            // The listener captures the member's ID and name at bind time, so the callback gets
            // member data instead of a position.
            holder.ll.setOnClickListener(new OnItemClickListener(singleMemberInfo.getMemberID(), singleMemberInfo.getMemberName()));
            holder.check_box
                    .setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			int checkbox_item_position = (Integer) buttonView.getTag();
			MemberInfo checkedMember = memberList.get(checkbox_item_position);
            // Without a non-blank cell number the box is always cleared, and a toast appears only
            // when the user was checking it.
            if(checkedMember.getMemberCellNo()!= null && !checkedMember.getMemberCellNo().trim().equals("")){
            Log.e("Directory Adapter", "isChecked "+isChecked);
            if(isChecked){
                // The count rises only if the model was unchecked, so rebinding an already checked
                // member doesn't count it again.
                if(!checkedMember.isCheckedCheckbox()){
            	if(smsSenderCount<=10){
            	smsSenderCount++;
            	} else {
            		// This runs the listener again with isChecked false. The model is still
            		// unchecked, so the count stays the same.
            		buttonView.setChecked(false);
            		Toast.makeText(activity, "Soory! You can select maximum 10 recipients at a time", Toast.LENGTH_LONG).show();
            	}
            }
            }else {
            	if(checkedMember.isCheckedCheckbox()){
            	if(smsSenderCount > 0){
            		smsSenderCount--;
            	}
            	}
            	Log.e("Directory Adapter", "smsSenderCount "+smsSenderCount);
            }
            // Stores the box's final state, not isChecked, so a check refused by the limit is
            // saved as false.
            checkedMember.setCheckedCheckbox(buttonView.isChecked());
            }else{
            	if(isChecked){
            	Toast.makeText(activity,  " No phone number !", Toast.LENGTH_LONG).show();
            	}
            	buttonView.setChecked(false);
            }
		}
	});
            
         
       return convertView;
    }
    public static class ViewHolder{
    	public LinearLayout ll;
        public CheckBox check_box;
        public TextView text1;
        public TextView text2;
        public TextView textWide;
        public ImageView image;

    }
    /**
     * The public imageLoader field could be null, hence the check.
     */
    public void clearCache() {
        if (imageLoader != null) {
            imageLoader.clearCache();
        }
    }
    
    /**
     * Returns the field the rows are drawn from, so changes to this list change the rows.
     */
    public List<MemberInfo> getAllData(){
        return memberList;
    }

    public int size() {
        return memberList.size();
    }
   
    private class OnItemClickListener  implements View.OnClickListener {
        private int memberID;
        private String memberName;

        public OnItemClickListener(int memberID, String memberName){
           this.memberID = memberID;
            this.memberName = memberName;
        }


		public void onClick(View arg0) {


            onItemClickResponce.onClickResponce(memberID, memberName);
        }   
    }

    public interface OnItemClickResponce {
        void onClickResponce(int memberID, String memberName);
    }
}
