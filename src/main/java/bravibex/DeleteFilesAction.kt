package bravibex

import androidx.compose.runtime.MutableIntState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.util.FileUtil

class DeleteFilesAction(
        private val activity: RubikaFileManagerActivity,
        private val deletedCount: MutableIntState,
        private val totalFiles: MutableIntState
) : () -> Unit {

        /**
         * The deleting flag keeps a second tap from starting another pass while one is running.
         */
        override fun invoke() {
            if (!activity.deleting.value) {
                activity.deleting.value = true
                // File listing and deletion run on the IO dispatcher, off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val everything = mutableListOf<String>()
                    val storagePermissions = activity.storagePermissions
                    for (perm in storagePermissions) {
                        // Storage paths that no longer exist are skipped rather than listed.
                        if (FileUtil.fileExists(perm.storagePath)) {
                            everything.addAll(FileUtil.listFilePaths(perm.storagePath))
                        }
                    }

                    // deletedCount holds the total number of paths. totalFiles counts how many
                    // have been processed so far. With 40 paths, progress goes from 0/40 to 40/40.
                    deletedCount.intValue = everything.count()
                    totalFiles.intValue = 0
                    everything.forEach { path ->
                        try {
                            // A failed delete is ignored, and the counter still advances, so
                            // progress always reaches the total.
                            File(path).delete()
                        } catch (_: Exception) { }
                        totalFiles.intValue++
                    }

                    activity.deleting.value = false
                    // Once the pass is finished, the flag is cleared and the scoped storage state
                    // is raised.
                    activity.scopedStorageState.value = true
                }
            }
        }
}
