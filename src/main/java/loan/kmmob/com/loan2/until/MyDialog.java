/*
 * Builds, but does not show, AlertDialogs: a two-button confirm and a one-button message. Each
 * listener runs on its button's tap and the dialog then closes; a null listener just closes it.
 * The caller must call show() on the result.
 */
package loan.kmmob.com.loan2.until;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyDialog {
    public static Dialog createConfirmDialog(Context context, String title, String message, String cancelText, String okText,
                                             DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(cancelText, cancelListener).setPositiveButton(okText, okListener).create();
    }

    public static Dialog createMessageDialog(Context context, String title, String message, String buttonText,
                                             DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, listener).create();
    }
}
