/*
 * Fills a list with two kinds of row: date heading rows, and member rows that show the member's
 * and spouse's names and photos plus a recipient checkbox. A tap on a member row is passed to the
 * host activity through OnItemClickResponce. A checkbox change updates that MemberInfo's checked
 * flag, and smsSenderCount limits how many members can be selected. Rows are recycled through
 * ViewHolder tags, so each bind must reset visibility, text and check state.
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
import bd.com.cslsoft.ncl.utility.DateUtilities;

import java.util.List;

public class ImageLoadAdapterForAnniversary extends BaseAdapter 
{
    /**
     * Per instance, so each adapter inflates with the inflater of its own activity.
     */
    private LayoutInflater inflater=null;
    private List<MemberInfo> memberList;
    private Context activity;
    /**
     * Starts at 1, not 0. A check is accepted while the count is at most 10, so ten checks take it
     * from 1 to 11 and the eleventh is refused. Unchecking a member that is marked checked lowers
     * the count, but never below 0.
     */
    public int smsSenderCount =1;
    public ImageLoader imageLoader; 
    private OnItemClickResponce onItemClickResponce;

    public ImageLoadAdapterForAnniversary(Activity a, List<MemberInfo> memberList) 
    {
    	activity = a;
    	// Throws ClassCastException unless the activity implements OnItemClickResponce; row taps
    	// are sent to that activity.
    	onItemClickResponce =  (OnItemClickResponce)a;
    	this.memberList = memberList;
    	inflater = (LayoutInflater)activity.  getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        return memberList.size();
    }

    /**
     * Returns the position, not the MemberInfo; use getAllData() to reach the item.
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
            // A null root means the layout parameters on the row's root element are ignored. The
            // holder keeps every child lookup in the view's tag, so a recycled row skips
            // findViewById.
            convertView = inflater.inflate(R.layout.listview_row_for_anniversary, null);
            holder = new ViewHolder();
            holder.ll_heading = (LinearLayout)convertView.findViewById(R.id.ll_heading);
            holder.ll_check_box = (LinearLayout)convertView.findViewById(R.id.ll_check_box);
        	holder.ll = (LinearLayout)convertView.findViewById(R.id.ll); 
        	holder.check_box =(CheckBox)convertView.findViewById(R.id.check_box);
        	holder.tv_heading = (TextView)convertView.findViewById(R.id.tv_heading);
           	holder.text =(TextView)convertView.findViewById(R.id.text);
        	holder.text1=(TextView)convertView.findViewById(R.id.text1);
        	holder.text2=(TextView)convertView.findViewById(R.id.text2);
           	holder.image=(ImageView)convertView.findViewById(R.id.image);
           	holder.image2=(ImageView)convertView.findViewById(R.id.image2);
           	convertView.setTag(holder);
        }
        else
        {
        	holder = (ViewHolder)convertView.getTag();
        }
        
        MemberInfo singleMemberInfo = memberList.get(position);
        // A heading row hides the member and checkbox areas and shows only the date title built
        // from getMemberAnniversary. Rows are recycled, so each branch sets all three
        // visibilities.
        if(singleMemberInfo.isCategoryDateHeadingAnable()){
        	holder.ll_check_box.setVisibility(View.GONE);
        	holder.ll.setVisibility(View.GONE);
        	holder.ll_heading.setVisibility(View.VISIBLE);
        	holder.tv_heading.setText(" "+ DateUtilities.getBirthDayForTitle(singleMemberInfo.getMemberAnniversary()));
        }else {
            	holder.ll.setVisibility(View.VISIBLE);
            	holder.ll_check_box.setVisibility(View.VISIBLE);
            	holder.ll_heading.setVisibility(View.GONE);
            	// The checkbox listener reads the member's position back from this tag, so the tag
            	// must be set on every bind; otherwise a recycled checkbox would still point at
            	// its earlier row.
            	holder.check_box.setTag(position);

            	holder.text.setText(singleMemberInfo.getMemberName());
            	holder.text1.setText(" "+singleMemberInfo.getSpouseName());
            	ImageView image = holder.image;
            	ImageView image2 = holder.image2;
            	imageLoader.DisplayImage(singleMemberInfo.getMemberPhotoLocation(), image);
            	imageLoader.DisplayImage(singleMemberInfo.getMemberSpousePhotoLocation(), image2);
            	if(singleMemberInfo.isVisibleCheckbox()){
            		holder.check_box.setVisibility(View.VISIBLE);
            	}else{
            		holder.check_box.setVisibility(View.GONE);
            	}
            	// The box shows as checked only if the model is checked and the cell number is
            	// non-blank. For example, a checked member whose cell is "  " shows unchecked.
            	if(singleMemberInfo.isCheckedCheckbox() && singleMemberInfo.getMemberCellNo()!=null && !singleMemberInfo.getMemberCellNo().trim().equals("")){
            		holder.check_box.setChecked(true);  
            	}else{
            		holder.check_box.setChecked(false);
            	}
            	// A new listener on each bind captures this row's position and passes it to
            	// onClickResponce when the row is tapped.
            	holder.ll.setOnClickListener(new OnItemClickListener(position));
            	holder.check_box
            	.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            		@Override
            		public void onCheckedChanged(CompoundButton buttonView,
            				boolean isChecked) {
            			int checkbox_item_position = (Integer) buttonView.getTag();
            			MemberInfo checkedMember = memberList.get(checkbox_item_position);
            			// A member with a null or blank cell number can never stay checked: the
            			// else branch unchecks the box and shows a toast if the user tried to
            			// check it.
            			if(checkedMember.getMemberCellNo()!= null && !checkedMember.getMemberCellNo().trim().equals("")){
            				Log.e("Directory Adapter", "isChecked "+isChecked);
            				if(isChecked){
            					// The count rises only when the model was unchecked. Binding a
            					// member that is already checked, which calls setChecked(true),
            					// therefore doesn't count that member twice.
            					if(!checkedMember.isCheckedCheckbox()){
            						if(smsSenderCount<=10){
            							smsSenderCount++;
            						} else {
            							// Unchecking here calls this listener again with isChecked
            							// false. The member is still not marked checked, so that
            							// nested call leaves the count unchanged.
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
            				// Saves the box's final state rather than isChecked, so a check
            				// refused by the limit is stored as false.
            				checkedMember.setCheckedCheckbox(buttonView.isChecked());
            			}else {
            				if(isChecked){
            					Toast.makeText(activity,  " No phone number !", Toast.LENGTH_LONG).show();
            				}
            				// CompoundButton fires no callback when the state doesn't change, so
            				// unchecking a box that is already unchecked doesn't loop.
            				buttonView.setChecked(false);
            			}
            		}
            	});
        }
       return convertView;
    }
    public static class ViewHolder
    {
    	public LinearLayout ll_check_box;
        public LinearLayout ll_heading;
    	public LinearLayout ll;
		public TextView tv_heading;
        public CheckBox check_box;
        public TextView text;
        public TextView text1;
        public TextView text2;
        public TextView textWide;
        public ImageView image;
        public ImageView image2;

    }
    /**
     * The imageLoader field is public and could have been set to null, hence the check before
     * clearing its cache.
     */
    public void clearCache() {
        if (imageLoader != null) {
            imageLoader.clearCache();
        }
    }

    /**
     * Returns the field the rows are drawn from, so changes to this list change what the adapter
     * shows.
     */
    public List<MemberInfo> getAllData(){
        return memberList;
    }

    public int size() {
        return memberList.size();
    }

    private class OnItemClickListener  implements View.OnClickListener {
        private int mPosition;

        public OnItemClickListener(int position){
        	mPosition = position;
        }


        public void onClick(View arg0) {


            onItemClickResponce.onClickResponce(mPosition);
        }   
    }



    /**
     * Implemented by the activity passed to the constructor, which receives the position of the
     * tapped member row.
     */
    public interface OnItemClickResponce {
        public void onClickResponce(int mPosition);
    }
}
