/*
 * Sets the shared dialog flag to false, closing it, then shows a fixed long toast message.
 */
package bravibex

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

class ShowPostUriSecond(private val context: Context, private val state: MutableState<Boolean>) {
    fun show() {
        state.value = false
        Toast.makeText(context, "ذخیره شد", Toast.LENGTH_LONG).show()
    }
}
