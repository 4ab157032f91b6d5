/*
 * Handles a tap on one version entry. It selects the entry only if the package named at that index
 * of activity.storagePermissions is installed. Otherwise it shows a long toast and returns,
 * leaving the current selection unchanged.
 */
package bravibex

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref

class SelectVersionItemClick(
    private val context: Context,
    private val activity: RubikaFileManagerActivity,
    private val index: Int,
    private val selectedItem: Ref.ObjectRef<Any?>,
    private val selectedIndex: MutableIntState
) {

    operator fun invoke() {
        val packageManager = context.packageManager
        val packageName = activity.storagePermissions.get(index).packageName
        try {
            // getPackageInfo with flags 0 is used only as an existence check, and its result is
            // discarded.
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "این نسخه در گوشی شما نصب نیست", Toast.LENGTH_LONG).show()
            return
        }
        // Both shared holders are updated together: SelectVersionItemContent compares
        // selectedIndex for highlighting, while selectedItem keeps the chosen entry itself.
        selectedIndex.intValue = index
        selectedItem.element = activity.storagePermissions.get(index)
    }
}
