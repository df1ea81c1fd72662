package bd.com.cslsoft.ncl.lib.string_picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import bd.com.cslsoft.ncl.R;

/**
 * Lets the user pick one of the strings passed in the arguments (keys are the
 * string_picker_dialog_* resource strings). Without a button label a tap on a row picks it; with
 * one, the rows are radio choices confirmed by that button. The picked string goes to the host
 * activity, which implements OnClickListener.
 */
public class StringPickerDialog extends DialogFragment {

    public interface OnClickListener {
        void onPickerResponce(String value);
    }

    private int checked;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final String[] values = args.getStringArray(getString(R.string.string_picker_dialog_values));
        String button = args.getString(getString(R.string.string_picker_dialog_call));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(getString(R.string.string_picker_dialog_title)));
        if (button == null) {
            builder.setItems(values, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((OnClickListener) getActivity()).onPickerResponce(values[which]);
                }
            });
        } else {
            builder.setSingleChoiceItems(values, checked, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checked = which;
                }
            }).setPositiveButton(button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((OnClickListener) getActivity()).onPickerResponce(values[checked]);
                }
            }).setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
