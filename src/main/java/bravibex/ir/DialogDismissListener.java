/*
 * Click listener that dismisses the AlertDialog given to its constructor; the delete-confirm
 * dialog uses it for its cancel button.
 */
package BraviBex.ir;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
