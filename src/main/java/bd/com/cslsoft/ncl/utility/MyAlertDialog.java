/*
 * Builds and shows a message dialog from a custom layout, with an optional icon and up to two text
 * buttons. One shared instance is returned by getInstence. createAndShow keeps the dialog it
 * creates, so dismiss closes the most recently shown one.
 */
package bd.com.cslsoft.ncl.utility;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

public class MyAlertDialog {

    private Context context;
    /**
     * Each createAndShow call replaces this reference. An earlier dialog that is still showing can
     * then no longer be closed through dismiss().
     */
    private AlertDialog alertDialog;
    private static MyAlertDialog myAlertDialog;

    /**
     * A single instance is shared. Each call points it at the Context passed in, and dialogs
     * are inflated and built from that Context.
     */
    public static MyAlertDialog getInstence(Context context) {
        if (myAlertDialog == null) {
            myAlertDialog = new MyAlertDialog(context);
        }
        myAlertDialog.context = context;
        return myAlertDialog;
    }

    private MyAlertDialog(Context context) {
        this.context = context;
    }

    public void createAndShow(String text, String leftButtonText, String rightButtonText, DialogBoxIconType type,
                              View.OnClickListener onClickListener,View.OnClickListener cancelListener, boolean cancelable) {
        View myView = LayoutInflater.from(context).inflate(R.layout.dialog_message_layout, null);

        ImageView imageView = myView.findViewById(R.id.img_success);
        TextView rightButton = myView.findViewById(R.id.tv_ok);
        TextView leftButton = myView.findViewById(R.id.tv_cancel);
        LinearLayout leftButtonLayout = myView.findViewById(R.id.ll_cancel);

        TextView messageTextView = myView.findViewById(R.id.text);

        messageTextView.setText("" + text);

        // leftButtonText goes on the view held in rightButton (tv_ok), and rightButtonText goes on
        // leftButton (tv_cancel). For the second button, the whole ll_cancel row is hidden when
        // its text is null.
        if (leftButtonText != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("" + leftButtonText);
        } else {
            rightButton.setVisibility(View.GONE);
        }

        if (rightButtonText != null) {
            leftButtonLayout.setVisibility(View.VISIBLE);
            leftButton.setText("" + rightButtonText);
        } else {
            leftButtonLayout.setVisibility(View.GONE);
        }

        // FAIL and WARNING use the same warning drawable. NONE or a null type hides the icon.
        if (DialogBoxIconType.SUCCESS == type) {
            imageView.setImageResource(R.drawable.ic_success);
        } else if (DialogBoxIconType.FAIL == type) {
            imageView.setImageResource(R.drawable.ic_warning);
        } else if(DialogBoxIconType.WARNING == type){
            imageView.setImageResource(R.drawable.ic_warning);
        }
        else {
            imageView.setVisibility(View.GONE);
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setView(myView);

        // The buttons are plain views with no built-in dismissal. A button given no listener does
        // nothing when tapped, so the caller's listener must call dismiss().
        if (onClickListener != null) {
            rightButton.setOnClickListener(onClickListener);
        }
        if (cancelListener != null) {
            leftButton.setOnClickListener(cancelListener);
        }

        alertDialog = alert.create();
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

}
