/*
 * Lets a library callback be posted as a Runnable and run later. The opcode picked at construction
 * decides which casts apply to target and argument and which call receives index. Opcodes 0 and 1
 * report to an ActivityResultRegistry, 2 goes to ListenerSet, 3 to a DRM session listener, 4 to a
 * DeviceProfileWriter field, and any other value to a ProfileInstaller diagnostics callback. A
 * wrong type pairing fails only once run executes.
 */
package app.activity

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.CopyOnWriteArraySet

/** Runs one deferred library call, selected by [opcode], on [target] with [index] and [argument]. */
class DeferredCallTask(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val opcode: Int,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Fixes the opcode at 3 so the DRM branch runs, with the listener stored as argument.
     */
    constructor(
        dispatcher: DrmSessionEventListener.EventDispatcher,
        listener: DrmSessionEventListener,
        index: Int
    ) : this(dispatcher, index, 3, listener)

    override fun run() {
        when (opcode) {
            0 -> {
                val registry = target as ActivityResultRegistry
                val result = argument as ActivityResultContract.SynchronousResult<*>
                registry.a(index, result.a)
            }

            1 -> {
                val registry = target as ActivityResultRegistry
                val exception = argument as IntentSender.SendIntentException
                // Reports the request at index with result code 0 and an intent carrying the send
                // failure under the intent-sender request action.
                registry.b(
                    index,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }

            2 -> ListenerSet.a(
                target as CopyOnWriteArraySet<*>,
                index,
                argument as ListenerSet.Event<*>
            )

            3 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                (argument as DrmSessionEventListener).D(
                    dispatcher.a,
                    dispatcher.b,
                    index
                )
            }

            4 -> (target as DeviceProfileWriter).b.b(index, argument)

            else -> (target as ProfileInstaller.DiagnosticsCallback).b(index, argument)
        }
    }
}
