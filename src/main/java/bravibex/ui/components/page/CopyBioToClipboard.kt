/*
 * Copies the loaded page's bio to the system clipboard as plain text and confirms with a toast;
 * because the class is a no-argument function, it can be passed directly as a click handler.
 */
package bravibex.ui.components.page

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import bravibex.model.response.methods.InformationPage
import bravibex.util.ActivityUtil

class CopyBioToClipboard(private val context: Context, private val state: MutableState<InformationPage?>): () -> Unit
{
    override fun invoke() {
        // If the state holds no page, nothing is copied and no toast appears; a missing bio is
        // copied as an empty string.
        state.value?.let {
            val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("BraviBex", it.bio ?: "")
            clipboard.setPrimaryClip(clip)
            ActivityUtil(context).showToast("کپی شد", 1, false)
        }
    }
}
