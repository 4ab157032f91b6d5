/*
 * Closes the rating dialog when its second button is clicked; RateDialogClickListener attaches it
 * with the dialog it built.
 */
package BraviBex.ir;

import android.app.AlertDialog;
import android.view.View;

public final class RateDialogCancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public RateDialogCancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
