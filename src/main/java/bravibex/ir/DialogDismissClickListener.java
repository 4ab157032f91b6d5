/*
 * Dismisses the AlertDialog given to the constructor each time the view it is attached to is
 * clicked.
 */
package BraviBex.ir;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog _dialog) {
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
