/*
 * Wraps a snapshot observer so that dispose removes it, while synchronized on SnapshotKt.c, from
 * the field chosen by kind.
 */
package app.snapshot

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import kotlin.jvm.internal.Lambda

class SnapshotObserverHandle(observer: Lambda<*>, @JvmField val kind: Int) : ObserverHandle {
	@JvmField
	val observer: Function<*> = observer

	private fun removeGlobalObserver() {
		val applyObserver = observer as Function2<*, *, *>
		synchronized(SnapshotKt.c) {
			SnapshotKt.h = SnapshotKt.h.minus(applyObserver)
		}
	}
	
	/**
	 * kind must match the observer's arity: 0 casts it to Function2 and anything else to
	 * Function1, so a mismatched observer throws ClassCastException here.
	 */
	override fun dispose() {
		when (kind) {
			0 -> {
				removeGlobalObserver()
			}
			
			else -> {
				val writeObserver = observer as Function1<*, *>
		        synchronized(SnapshotKt.c) {
		            SnapshotKt.i = SnapshotKt.i.minus(writeObserver)
		        }
		        SnapshotKt.a();
			}
		}
	}
}
