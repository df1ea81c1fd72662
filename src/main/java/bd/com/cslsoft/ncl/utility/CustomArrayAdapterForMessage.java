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
import bd.com.cslsoft.ncl.db.dao.MessageTableDAO;
import bd.com.cslsoft.ncl.model.MessageInfo;

import java.util.ArrayList;

/**
 * Lists messages, with unread ones in bold and a megenda body color. Tapping a row passes its
 * message ID to the host activity.
 */
public class CustomArrayAdapterForMessage extends ArrayAdapter<MessageInfo> {

    public interface OnItemClickResponce{
        void onClickResponce(int messageId);
    }

    private LayoutInflater inflater;
    private Activity context;
    private OnItemClickResponce onItemClickResponce;
    private MessageTableDAO messageDAO;

    private ArrayList<MessageInfo> messageList;

    /**
     * The context must be an Activity implementing OnItemClickResponce. The caller supplies the
     * DAO, and it is never opened or closed here, so it must be usable while the list binds.
     */
    public CustomArrayAdapterForMessage(Context context,
                                        ArrayList<MessageInfo> messageInfoList,
                                        MessageTableDAO messageDAO) {
        super(context, R.layout.custom_layout_for_message_activity, messageInfoList);

        onItemClickResponce = (OnItemClickResponce) context;
        this.context = (Activity) context;
        this.messageList = messageInfoList;
        this.messageDAO = messageDAO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.custom_layout_for_message_activity, null);
        }



        TextView textViewFrom = (TextView) convertView.findViewById(R.id.tv_message_from);
        TextView textViewDate = (TextView) convertView.findViewById(R.id.tv_date_time);
        TextView textViewMessage = (TextView) convertView.findViewById(R.id.tv_message);


        // Both branches set all three typefaces and the color, because a recycled row may still
        // carry the other state.
        if(messageDAO.isReadMessage(messageList.get(position).getMessageID())){
            textViewFrom.setTypeface(null, Typeface.NORMAL);
            textViewDate.setTypeface(null, Typeface.NORMAL);
            textViewMessage.setTypeface(null, Typeface.NORMAL);
            textViewMessage.setTextColor(context.getResources().getColor(R.color.secondColor));
        }
        else {
            textViewFrom.setTypeface(null, Typeface.BOLD);
            textViewDate.setTypeface(null, Typeface.BOLD);
            textViewMessage.setTypeface(null, Typeface.BOLD);
            textViewMessage.setTextColor(context.getResources().getColor(R.color.megenda));
        }


        String from = messageList.get(position).getMessageFrom();
        // A null or empty sender shows a placeholder.
        if(from == null || from.isEmpty() || from.equals("")){
            textViewFrom.setText("(No department)");
        }
        else {
            textViewFrom.setText(from);
        }

        // The "" prefix turns the date into text, and a null date shows as "null".
        textViewDate.setText(""+messageList.get(position).getDate());

        String message = messageList.get(position).getMessage();
        if(message != null){
            message.trim();
        }
        textViewMessage.setText(""+message);


        // A new listener is made on each bind, holding this position's ID in place of the one a
        // recycled row held.
        convertView.setOnClickListener(new OnItemClickListener(messageList.get(position).getMessageID()));

        return convertView;

    }




    /**
     * Holds one message ID, fixed when the row is bound.
     */
    private class OnItemClickListener  implements View.OnClickListener {
        private int messageID;

        public OnItemClickListener(int messageId){
            messageID = messageId;
        }

        @Override
        public void onClick(View arg0) {
            onItemClickResponce.onClickResponce(messageID);
        }
    }
}
