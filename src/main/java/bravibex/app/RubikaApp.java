package bravibex.app;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;

import javax.inject.Singleton;

import kotlin.collections.EmptyList;

@Singleton
public final class RubikaApp {

    public static final Companion companion = new Companion();

    public static final ParcelableSnapshotMutableState currentValue;
    public static final ParcelableSnapshotMutableState itemsState;
    public static final ParcelableSnapshotMutableState listState;

    public static final class Companion {
        private Companion() {}
    }

    static {
        // Starts as null until a value is assigned.
        currentValue = SnapshotStateKt.g(null);
        // Both list states start as the shared empty Kotlin list, never null.
        itemsState = SnapshotStateKt.g(EmptyList.INSTANCE);
        listState = SnapshotStateKt.g(EmptyList.INSTANCE);
    }

}
