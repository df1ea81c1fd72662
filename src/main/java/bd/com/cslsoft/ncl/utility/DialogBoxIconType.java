/*
 * Lists the icon kinds that MyAlertDialog.createAndShow maps to images. fromValue(boolean) turns a
 * result flag into SUCCESS for true or FAIL for false.
 */
package bd.com.cslsoft.ncl.utility;

public enum DialogBoxIconType {
    SUCCESS, FAIL, WARNING, NONE;

    public static DialogBoxIconType fromValue(boolean bool){
        DialogBoxIconType dialogBoxIconType;
        if (bool){
            dialogBoxIconType = SUCCESS;
        }
        else {
            dialogBoxIconType = FAIL;
        }
        return dialogBoxIconType;
    }

    /**
     * Returns its argument unchanged, including null.
     */
    public static DialogBoxIconType fromValue(DialogBoxIconType success){
        return success;
    }
}
