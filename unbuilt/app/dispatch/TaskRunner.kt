/*
 * Defers one of many unrelated library callbacks to whatever executor runs it: opcode picks the
 * branch, and target and argument are cast to the types that branch expects. Branches cover font
 * loading, fragment strict-mode violations, network type, audio renderer events, spherical video
 * surfaces, player view bitmaps, profile installation, Room transactions, window layout,
 * WorkManager limits and constraints, job completion and cache removal. A mismatched pairing fails
 * only when run executes.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.Log
import android.view.Surface
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import app.bandwidth.NetworkTypeListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import java.util.concurrent.CopyOnWriteArrayList

/** Runs one deferred library call, selected by [opcode], on [target] with [argument]. */
class TaskRunner(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Opcode 1 and any value above 12 have no branch of their own and fall through to the
        // RemovalListeners call.
        when (opcode) {
            0 -> (target as ResourcesCompat.FontCallback).d(argument as Typeface?)
            // Logs the violation against the fragment name and rethrows it, so this branch always
            // ends by throwing on whatever thread runs the task.
            2 -> {
                val fragmentName = target as String?
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }

            3 -> {
                val observer = target as NetworkTypeObserver
                val listener = argument as NetworkTypeObserver.Listener
                // Reads the current network type from the observer at run time and hands it to the
                // listener, which must also be a NetworkTypeListener.
                val networkType = observer.c()
                (listener as NetworkTypeListener).a(networkType)
            }

            4 -> (target as AudioRendererEventListener.EventDispatcher).b.i(argument as String?)
            5 -> {
                val view = target as SphericalGLSurfaceView
                val texture = argument as SurfaceTexture?
                val oldTexture = view.o
                val oldSurface = view.p
                val surface = Surface(texture)
                view.o = texture
                view.p = surface
                for (listener in view.c as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                    listener.o(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }

            6 ->
                PlayerView.a(
                    target as PlayerView, argument as Bitmap?
                )

            7 -> ProfileInstallerInitializer.b(
                target as ProfileInstallerInitializer, argument as Context?
            )

            8 -> {
                val command = target as Runnable
                val executor = argument as TransactionExecutor
                // The finally makes executor.a run even when the command throws, and the exception
                // still propagates after it.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }

            9 -> (target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper).c.accept(argument as WindowLayoutInfo)
            10 -> {
                // Passes the token to the limiter's launcher along with the fixed value 3.
                val limiter = target as TimeLimiter
                val token = argument as StartStopToken?
                (limiter.b as WorkLauncherImpl).a(token, 3)
            }

            11 -> {
                val constraintListeners = target as List<ConstraintListener<Any?>>
                val constraintTracker = argument as ConstraintTracker<*>
                // Each listener receives the tracker's current e value, in list order.
                for (listener in constraintListeners) {
                    listener.a(constraintTracker.e)
                }
            }

            // Passing false tells JobScheduler the job needs no reschedule.
            12 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            else -> RemovalListeners.a(
                target as RemovalListener<Any?, Any?>?,
                argument as RemovalNotification<Any?, Any?>?
            )
        }
    }
}
