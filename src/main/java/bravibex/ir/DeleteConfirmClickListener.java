/*
 * Confirm-button handler for the dialog built by DeleteConfirmDialogListener: it deletes a fixed
 * file on external storage, refreshes the activity's download list and closes the dialog.
 */
package BraviBex.ir;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final DeleteConfirmDialogListener dialogListener;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        try {
            bravibex.util.FileUtil.INSTANCE.deleteFile("/storage/emulated/0/BraviBex/.list2");
            dialogListener.mainActivity.refreshListDownlaods();
            dialog.dismiss();
        } catch (Exception e) {
            bravibex.util.FileUtil.INSTANCE.deleteFile("/storage/emulated/0/BraviBex/.list2");
            ToastHelper.show(dialogListener.mainActivity.getApplicationContext(), "حذف شد");
        }
    }

    public DeleteConfirmClickListener(DeleteConfirmDialogListener dialogListener, AlertDialog dialog) {
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }
}
