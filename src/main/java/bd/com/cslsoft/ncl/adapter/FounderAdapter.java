/*
 * Lists founders in a RecyclerView, one row per MemberInfo with a name, a founding position and a
 * photo. The hosting Activity is the Context for Glide and the click callback. Each ViewHolder
 * forwards its adapter position when tapped. Unlike the adapters that store the caller's list,
 * setData copies the items into the adapter's own list before redrawing.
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

public class FounderAdapter  extends RecyclerView.Adapter<FounderAdapter.ViewHolder> {

    private ArrayList<MemberInfo> memberList;
    private Context context;
    private OnItemClickListener onItemClickResponce;

    public interface OnItemClickListener {
        void onClickFounderItem(int position);
    }

    public FounderAdapter(Activity activity){
        context = activity;
        memberList = new ArrayList<>();
        // The activity must implement FounderAdapter.OnItemClickListener, or the cast throws
        // ClassCastException at construction.
        onItemClickResponce = (FounderAdapter.OnItemClickListener) activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private FounderAdapter.OnItemClickListener mOnItemClickListener;
        public TextView text;
        public TextView text2;
        public ImageView image;

        public ViewHolder(View itemView, FounderAdapter.OnItemClickListener onItemClickListener) {
            super(itemView);
            mOnItemClickListener = onItemClickListener;
            text = (TextView) itemView.findViewById(R.id.text);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            image = (ImageView) itemView.findViewById(R.id.image);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sends getAdapterPosition, which is RecyclerView.NO_POSITION (-1) when the row has no
            // current adapter position.
            mOnItemClickListener.onClickFounderItem(getAdapterPosition());
        }
    }

    @Override
    public FounderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_row_for_founder, viewGroup, false);
        return new FounderAdapter.ViewHolder(view, onItemClickResponce);
    }

    @Override
    public void onBindViewHolder(FounderAdapter.ViewHolder viewHolder, int position) {
        MemberInfo memberInfo = memberList.get(position);

        // Appending "" turns a null name or founding position into the text "null" rather than
        // passing null to setText.
        viewHolder.text.setText(memberInfo.getMemberName() + "");
        viewHolder.text2.setText(memberInfo.getFoundingPosition() + "");

        // profile_large is shown while the photo loads and again if loading fails, so the row
        // never stays blank. Glide loads into the recycled ImageView and replaces the previous
        // row's image request.
        Glide.with(context)
                .load(memberInfo.getMemberPhotoLocation())
                .apply(new RequestOptions().placeholder(R.drawable.profile_large).error(R.drawable.profile_large))
                .into(viewHolder.image);
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public void setData(ArrayList<MemberInfo> dataList) {
        // The adapter keeps its own list, so clear() never touches the caller's list; the
        // new items are copied in after it.
        this.memberList.clear();
        // A null dataList throws here, after the old items have already been cleared.
        this.memberList.addAll(dataList);
        notifyDataSetChanged();
    }

}
