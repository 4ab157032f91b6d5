/*
 * Click listener that dismisses the BottomSheetDialog handed to its constructor each time the view
 * it is attached to is clicked.
 */
package BraviBex.ir;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public BottomSheetDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
