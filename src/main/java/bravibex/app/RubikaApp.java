/*
 * Keeps three process-wide Compose snapshot states shared through static fields: a current page
 * value that starts null and two lists that start empty.
 */
package bravibex.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import javax.inject.Singleton;

import bravibex.model.response.methods.GetPageRubika;

import kotlin.collections.EmptyList;

@Singleton
public final class RubikaApp {

    public static final Companion companion = new Companion();

    public static final MutableState<GetPageRubika> currentValue;
    public static final MutableState<List<GetPageRubika>> itemsState;
    public static final MutableState<List<Object>> listState;

    public static final class Companion {
        private Companion() {}
    }

    static {
        currentValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // The raw cast is needed because mutableStateOf infers a state typed to EmptyList, which
        // cannot be assigned to a list-typed field; structural equality means writing an equal
        // list triggers no update.
        itemsState = (MutableState) SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        listState = (MutableState) SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    }

}
