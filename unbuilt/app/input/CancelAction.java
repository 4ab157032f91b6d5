/*
 * Acts on a CancellationSignal by running one of three cancellations, picked by kind, on a target
 * whose type depends on kind. With kind 0 the target is a TextFieldSelectionManager, and
 * TextRange.c is passed to both f and g of its LegacyTextFieldState d. With any kind other than 0
 * and 1, the target is treated as a Job and f(null) is called on it.
 */
package app.input;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import app.layout.ComposeHelpersKt;

import kotlinx.coroutines.Job;

public final class CancelAction implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj;
                HandwritingGestureApi34 handwritingGestureApi34 = HandwritingGestureApi34.a;
                // A null manager or a null d returns with nothing changed; d is read again before
                // the second call instead of being reused.
                if (textFieldSelectionManager != null) {
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                    if (legacyTextFieldState != null) {
                        TextRange.b.getClass();
                        legacyTextFieldState.f(TextRange.c);
                    }
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                    if (legacyTextFieldState2 != null) {
                        TextRange.b.getClass();
                        legacyTextFieldState2.g(TextRange.c);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ComposeHelpersKt.rejectNonNull(obj);
                HandwritingGestureApi34 handwritingGestureApi342 = HandwritingGestureApi34.a;
                int i2 = TransformedTextFieldState.a;
                throw null;
            // Every kind except 0 and 1 lands here, so the target must then be a Job or the cast
            // throws ClassCastException.
            default:
                ((Job) obj).f(null);
                return;
        }
    }
}
