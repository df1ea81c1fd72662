package bd.com.cslsoft.ncl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.DocsTableDAO;
import bd.com.cslsoft.ncl.model.Docs;

import java.util.ArrayList;

/**
 * Lists documents; the host activity must implement OnItemClickListener.
 */
public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.ViewHolder>
{
    // Store a member variable for the documents
    private ArrayList<Docs> docList;
    private Context context;

    public DocumentsAdapter(Activity activity) {
        this.context = activity;
        this.docList = new ArrayList<Docs>();
        onItemClickResponce = (OnItemClickListener) activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_array_adapter_for_docs, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView, onItemClickResponce);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position

        holder.tvDocDesc.setText(docList.get(position).getDocDescription());
        holder.tvDocType.setText(docList.get(position).getDocType());

    }

    @Override
    public int getItemCount() {
        return docList.size();
    }

    /**
     * The document shown at this position of the current (possibly filtered) list.
     */
    public Docs getItem(int position) {
        return docList.get(position);
    }

    /**
     * The DAO argument is not used; only the list is kept, and it is not copied.
     */
    public void setData(ArrayList<Docs> docList, DocsTableDAO docsTableDAO)
    {
        this.docList = docList;
        notifyDataSetChanged();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        // Your holder should contain a member variable for any view that will be set as you render a row
        public TextView tvDocDesc;
        public TextView tvDocType;

        private OnItemClickListener mOnItemClickListener;

        /**
         * The listener is passed in so each holder can report clicks without reaching into the
         * adapter.
         */
        public ViewHolder(View itemView, OnItemClickListener mOnItemClickListener) {
            super(itemView);
            // We also create a constructor that accepts the entire item row and does the view lookups to find each subview
            this.mOnItemClickListener = mOnItemClickListener;
            tvDocDesc = (TextView)itemView.findViewById(R.id.text1);
            tvDocType = (TextView)itemView.findViewById(R.id.text2);

            // Setup the click listener
            itemView.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // Passes the adapter position, which can be NO_POSITION (-1) during a layout change.
            mOnItemClickListener.onClickDocumentItem(getAdapterPosition());
        }
    }

    @FunctionalInterface
    public interface OnItemClickListener
    {
        void onClickDocumentItem(int position);
    }

    private OnItemClickListener onItemClickResponce;

}
