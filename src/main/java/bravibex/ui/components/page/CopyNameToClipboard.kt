/*
 * Copies the current page's name to the clipboard as plain text, following the same steps as the
 * bio copier, then shows a confirmation toast.
 */
package bravibex.ui.components.page

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import bravibex.model.response.methods.InformationPage
import bravibex.util.ActivityUtil

class CopyNameToClipboard(private val context: Context, private val state: MutableState<InformationPage?>) : () -> Unit
{
    override fun invoke() {
        // If the state holds no page, both the copy and the toast are skipped; a null name becomes
        // an empty clip.
        state.value?.let {
            val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("BraviBex", it.name ?: "")
            clipboard.setPrimaryClip(clip)
            ActivityUtil(context).showToast("کپی شد", 1, false)
        }
    }
}
