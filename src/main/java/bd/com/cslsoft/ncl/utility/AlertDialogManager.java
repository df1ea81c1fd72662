/*
 * Shows a one-button message dialog through a single AlertDialog.Builder that is created once per
 * manager from the given context. Each call sets the title and message on that same builder and
 * then shows a new dialog built from it.
 */
package bd.com.cslsoft.ncl.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import bd.com.cslsoft.ncl.R;

public class AlertDialogManager {

   private AlertDialog.Builder dialogBuilder;
   
   public AlertDialogManager(Context context){
       dialogBuilder = new AlertDialog.Builder(context);
   }
   
   
   /**
    * isSuccess picks the success or fail drawable as the icon. A null Boolean throws
    * NullPointerException when it is unboxed.
    */
   public void showAlertDialog(String header, String message, Boolean isSuccess){

       dialogBuilder.create();
       dialogBuilder.setTitle(header);
       dialogBuilder.setMessage(message);

       // Setting alert dialog icon
       dialogBuilder.setIcon((isSuccess) ? R.drawable.success : R.drawable.fail);

       // Setting OK Button
       dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
           // The listener does nothing, so pressing Ok only dismisses the dialog, which is the
           // AlertDialog button default.
           public void onClick(DialogInterface dialog, int which) {

           }
       });

       // Showing Alert Message
       dialogBuilder.show();
   }
    
   public void showAlertDialog(String header, String message){

       dialogBuilder.create();
       dialogBuilder.setTitle(header);
       dialogBuilder.setMessage(message);


       // Setting OK Button
       dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int which) {

           }
       });

       // Showing Alert Message
       dialogBuilder.show();
   }
    
}
