/*
 * Holds one process-wide Compose snapshot state that starts as null and only notifies readers when
 * a structurally unequal value is written.
 */
package bravibex.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PageView {

    public static final Companion companion = new Companion();

    public static final MutableState<Object> pageState;

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        pageState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }


}
