/*
 * Shows each Docs item as a two-text row: its description on top and its type beneath.
 */
package bd.com.cslsoft.ncl.utility;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.model.Docs;

import java.util.List;

public class CustomArrayAdapterForDocs extends ArrayAdapter<Docs> {

    private LayoutInflater inflater;
    private Activity context;


    private List<Docs> docList;

    public CustomArrayAdapterForDocs(Context context,
                                                    List<Docs> docList) {
        super(context, R.layout.custom_array_adapter_for_docs, docList);

        // The context must be an Activity so that getView can obtain its layout inflater. Any
        // other context throws ClassCastException here.
        this.context = (Activity) context;
        this.docList = docList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated only when the list offers no recycled view.
        if (convertView == null) {

            inflater = context.getLayoutInflater();
            convertView = inflater.inflate(R.layout.custom_array_adapter_for_docs, null);
        }


        TextView textDocDescription = (TextView) convertView.findViewById(R.id.text1);
        TextView textDocType = (TextView) convertView.findViewById(R.id.text2);


        // Both texts are reset on every call, so a recycled row never keeps the previous
        // document's values.
        textDocDescription.setText(docList.get(position).getDocDescription());
        textDocType.setText(docList.get(position).getDocType());
        return convertView;

    }

}
