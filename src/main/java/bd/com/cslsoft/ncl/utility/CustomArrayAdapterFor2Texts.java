/*
 * Lists EventInfo items as two-line rows: the event type, and a date line built with
 * DateUtilities. For each row it opens an EventInfoTableDAO, asks whether that event was read,
 * then closes the DAO. Read events get normal type and a secondColor date. Unread events get bold
 * type and a megenda date.
 */
package bd.com.cslsoft.ncl.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.EventInfoTableDAO;
import bd.com.cslsoft.ncl.model.EventInfo;

import java.util.List;

public class CustomArrayAdapterFor2Texts extends ArrayAdapter<EventInfo> {

    private LayoutInflater inflater;
    private Activity context;
    /**
     * Created once in the constructor from the same context, then opened and closed around the
     * lookup for each row.
     */
    private EventInfoTableDAO eventDAO;


    private List<EventInfo> eventInfoList;

    public CustomArrayAdapterFor2Texts(Context context,
                                       List<EventInfo> eventInfo) {
        super(context, R.layout.custom_array_adapter_for_2_texts, eventInfo);

        this.context = (Activity) context;
        this.eventInfoList = eventInfo;
        eventDAO = new EventInfoTableDAO(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.custom_array_adapter_for_2_texts, null);
        }


        TextView textViewTitle = (TextView) convertView.findViewById(R.id.text1);
        TextView textViewDate = (TextView) convertView.findViewById(R.id.text2);

        // The open call must come before isReadEvent and the close after it, so the DAO stays open
        // only for one row's lookup.
        eventDAO.open();
        if(eventDAO.isReadEvent(eventInfoList.get(position).getEventID())){
            // Both branches set the typeface and colour of both texts, so a recycled row never
            // keeps the style of the event it showed before.
            textViewTitle.setTypeface(null, Typeface.NORMAL);
            textViewDate.setTypeface(null, Typeface.NORMAL);
            textViewDate.setTextColor(context.getResources().getColor(R.color.secondColor));
        }
        else {
            textViewTitle.setTypeface(null, Typeface.BOLD);
            textViewDate.setTypeface(null, Typeface.BOLD);
            textViewDate.setTextColor(context.getResources().getColor(R.color.megenda));
        }
        eventDAO.close();

        textViewTitle.setText(eventInfoList.get(position).getEventType());
        // A null or empty end date gives a single-moment line. Otherwise the start and end parts
        // are joined by " to ", each part built as weekday, space, time, " , ", date.
        if (eventInfoList.get(position).getEventEndDate() != null && !eventInfoList.get(position).getEventEndDate().isEmpty()) {
            textViewDate.setText(DateUtilities.getWeekDay(eventInfoList.get(position).getEventDate()) + " " + DateUtilities.getDFhhmma(eventInfoList.get(position).getEventTime()) + " , " + DateUtilities.getDFddMMMyyy(eventInfoList.get(position).getEventDate())
                    + " to " + DateUtilities.getWeekDay(eventInfoList.get(position).getEventEndDate()) + " " + DateUtilities.getDFhhmma(eventInfoList.get(position).getEventEndTime()) + " , " + DateUtilities.getDFddMMMyyy(eventInfoList.get(position).getEventEndDate()));
        } else {
            // Same start part as above, with no end part.
            textViewDate.setText(DateUtilities.getWeekDay(eventInfoList.get(position).getEventDate()) + " " + DateUtilities.getDFhhmma(eventInfoList.get(position).getEventTime()) + " , " + DateUtilities.getDFddMMMyyy(eventInfoList.get(position).getEventDate()));
        }

        return convertView;

    }

}
