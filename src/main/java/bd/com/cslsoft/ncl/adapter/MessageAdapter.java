/*
 * Shows messages in a RecyclerView, one row per MessageInfo with sender, date and text. The
 * hosting Activity is both the Context and the click callback. Each ViewHolder reports its adapter
 * position when its row is tapped. onBindViewHolder styles each row by its read flag and fills in
 * fallbacks for missing values. setData replaces the list and redraws all rows.
 */
package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.MessageInfo;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private ArrayList<MessageInfo> messageList;
    private Context context;
    private OnItemClickListener mOnItemClickResponce;

    public interface OnItemClickListener {
        void onClickMessageItem(int position);
    }

    /**
     * The activity must implement OnItemClickListener, or the cast throws ClassCastException. The
     * list starts empty until setData supplies messages.
     */
    public MessageAdapter(Activity activity){
        mOnItemClickResponce = (OnItemClickListener)activity;
        messageList = new ArrayList<>();
        context = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mItemClickListener;
        TextView tvMessageFrom, tvDate, tvMessage;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            mItemClickListener = itemClickListener;
            tvMessageFrom = itemView.findViewById(R.id.tv_message_from);
            tvDate = itemView.findViewById(R.id.tv_date_time);
            tvMessage = itemView.findViewById(R.id.tv_message);

            // ViewHolder.this is the holder itself, so the whole row reports to onClick below.
            itemView.setOnClickListener(ViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            // The position sent can be RecyclerView.NO_POSITION (-1) if the row has no current
            // adapter position.
            mItemClickListener.onClickMessageItem(getAdapterPosition());
        }
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_layout_for_message_activity, viewGroup, false);
        return new MessageAdapter.ViewHolder(view, mOnItemClickResponce);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Read messages get normal type on all three fields and secondColor on the text. Unread
        // ones get bold and megenda. Both branches set every style, so recycled rows are restyled
        // fully.
        if (messageList.get(position).isReadMessage()){
            viewHolder.tvMessageFrom.setTypeface(null, Typeface.NORMAL);
            viewHolder.tvDate.setTypeface(null, Typeface.NORMAL);
            viewHolder.tvMessage.setTypeface(null, Typeface.NORMAL);
            viewHolder.tvMessage.setTextColor(context.getResources().getColor(R.color.secondColor));
        }
        else {
            viewHolder.tvMessageFrom.setTypeface(null, Typeface.BOLD);
            viewHolder.tvDate.setTypeface(null, Typeface.BOLD);
            viewHolder.tvMessage.setTypeface(null, Typeface.BOLD);
            viewHolder.tvMessage.setTextColor(context.getResources().getColor(R.color.megenda));
        }

        String messageFrom = messageList.get(position).getMessageFrom();
        // A null or empty sender is shown as "(No department)" instead of a blank line.
        if (messageFrom == null || messageFrom.isEmpty() || messageFrom.equals("")){
            viewHolder.tvMessageFrom.setText("(No department)");
        }else {
            viewHolder.tvMessageFrom.setText(messageFrom);
        }
        // Appending "" shows a null date as the text "null".
        viewHolder.tvDate.setText(messageList.get(position).getDate()+"");
        String message = messageList.get(position).getMessage();
        // Only a non-null message is trimmed. A null one reaches setText as the text "null"
        // through the + "" below.
        if (message != null){
            message = message.trim();
        }
        viewHolder.tvMessage.setText(message+"");
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Stores the caller's list object, not a copy, so later changes to it reach the rows only
     * after another notify call.
     */
    public void setData(ArrayList<MessageInfo> dataList){
        this.messageList = dataList;
        notifyDataSetChanged();
    }


}
