/*
 * Click listener that dismisses the bottom sheet dialog passed to its constructor whenever the
 * view it is attached to is tapped.
 */
package BraviBex.ir;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogClickListener implements View.OnClickListener{
	public final BottomSheetDialog dialog;
	
    public DismissDialogClickListener(BottomSheetDialog dialog) {
		this.dialog = dialog;
    }
	
    @Override
    public final void onClick(View v) {
		dialog.dismiss();
    }
}
