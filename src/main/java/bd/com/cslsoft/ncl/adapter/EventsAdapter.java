/*
 * Shows events in a RecyclerView, one two-line row per EventInfo. The hosting Activity serves as
 * both the Context and the click callback. Each ViewHolder keeps that callback and reports its
 * adapter position when its row is tapped. setData swaps in a new list and redraws every row.
 * onBindViewHolder styles each row by its read flag and writes the event's start, plus its end
 * when one is set.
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
import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.utility.DateUtilities;

import java.util.ArrayList;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {
    private static String TAG = EventsAdapter.class.getName();
    private ArrayList<EventInfo> eventInfoList;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onClickEventItem(int position);
    }

    /**
     * The activity must implement OnItemClickListener, or the cast throws ClassCastException here.
     * The list starts empty, so getItemCount returns 0 until setData is called.
     */
    public EventsAdapter(Activity activity){
        context = activity;
        eventInfoList = new ArrayList<>();
        mOnItemClickListener = (EventsAdapter.OnItemClickListener)activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mItemClickListener;
        TextView oneField;
        TextView twoField;
        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            this.mItemClickListener = itemClickListener;
            oneField = (TextView) itemView.findViewById(R.id.text1);
            twoField = (TextView) itemView.findViewById(R.id.text2);

            // The whole row view is the click target, with this holder as its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the row has no
            // current adapter position, and that value is passed on unchanged.
            mItemClickListener.onClickEventItem(getAdapterPosition());
        }
    }

    @Override
    public EventsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_array_adapter_for_2_texts, viewGroup, false);
        return new ViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventsAdapter.ViewHolder viewHolder, int position) {
        // Read events get normal type and secondColor on the date line; unread ones get bold type
        // and megenda. Both branches set every style, so a recycled holder never keeps the
        // previous row's look.
        if (eventInfoList.get(position).isReadEvent()){
            viewHolder.oneField.setTypeface(null, Typeface.NORMAL);
            viewHolder.twoField.setTypeface(null, Typeface.NORMAL);
            viewHolder.twoField.setTextColor(context.getResources().getColor(R.color.secondColor));
        }
        else {
            viewHolder.oneField.setTypeface(null, Typeface.BOLD);
            viewHolder.twoField.setTypeface(null, Typeface.BOLD);
            viewHolder.twoField.setTextColor(context.getResources().getColor(R.color.megenda));
        }

        viewHolder.oneField.setText(eventInfoList.get(position).getEventType());

        // A null or empty end date gives one "weekday time , date" string. Otherwise the end's
        // weekday, time and date are appended after " to ", built with the same DateUtilities
        // helpers.
        if (eventInfoList.get(position).getEventEndDate() == null || eventInfoList.get(position).getEventEndDate().isEmpty()) {
            viewHolder.twoField.setText(DateUtilities.getWeekDay(eventInfoList.get(position).getEventDate()) + " "
                    + DateUtilities.getDFhhmma(eventInfoList.get(position).getEventTime()) + " , "
                    + DateUtilities.getDFddMMMyyy(eventInfoList.get(position).getEventDate()));
        } else {
            viewHolder.twoField.setText(DateUtilities.getWeekDay(eventInfoList.get(position).getEventDate()) + " "
                    + DateUtilities.getDFhhmma(eventInfoList.get(position).getEventTime()) + " , "
                    + DateUtilities.getDFddMMMyyy(eventInfoList.get(position).getEventDate())
                    + " to " + DateUtilities.getWeekDay(eventInfoList.get(position).getEventEndDate()) + " " + DateUtilities.getDFhhmma(eventInfoList.get(position).getEventEndTime())
                    + " , " + DateUtilities.getDFddMMMyyy(eventInfoList.get(position).getEventEndDate()));
        }
    }

    @Override
    public int getItemCount() {
        return eventInfoList.size();
    }

    /**
     * Stores the caller's list object itself, not a copy, so later edits to that list reach the
     * rows only after another notify call.
     */
    public void setData(ArrayList<EventInfo> dataList) {
        this.eventInfoList = dataList;
        notifyDataSetChanged();
    }

}
