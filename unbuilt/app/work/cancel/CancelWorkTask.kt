/*
 * When run, passes the work ID in string form, with the WorkManager, to CancelWorkRunnable.a.
 */
package app.work.cancel

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import java.util.UUID

class CancelWorkTask(
    @JvmField val workManager: WorkManagerImpl,
    @JvmField val workId: UUID
) : Runnable {

    override fun run() {
        CancelWorkRunnable.a(workManager, workId.toString())
    }
}
