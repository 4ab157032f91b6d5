/*
 * Forces right-to-left layout for the card's body and renders the rows content inside it,
 * forwarding the context, activity and shared state.
 */
package bravibex

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

class SelectVersionDialogCardContent(private val context: Context, private val activity: RubikaFileManagerActivity, private val state: MutableState<Boolean>) {
    @Composable
    fun ColumnScope.Content() {
        // Everything nested here, including Start alignment and item order in rows, is laid out
        // mirrored.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl, content = { SelectVersionDialogRowsContent(context, activity, state).Content() })
    }
}
