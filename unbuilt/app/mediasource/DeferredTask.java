/*
 * Serves three callback interfaces, and the meaning of primary, secondary and tertiary depends on
 * which one is used. As a Consumer it calls j on a MediaSourceEventListener with the dispatcher's
 * a, a period id and MediaLoadData. As a Resolver it either passes a coroutine context, start mode
 * and block to ListenableFutureKt.a (type 1) or runs a Function0 on an Executor with a shared flag
 * (any other type). As a CriticalSection it passes the context and event to the store's s, then
 * calls the scheduler's a with the context, 1 and false.
 */
package app.mediasource;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.work.DirectExecutor;
import androidx.work.ListenableFutureKt;

import app.work.CancelFlagSetter;
import app.work.CompleterTask;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;

public final class DeferredTask implements Consumer, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection {
    /**
     * Only b reads this field; accept and execute ignore it.
     */
    public final int type;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DeferredTask(Object obj, int i, Object obj2, Object obj3) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((MediaSourceEventListener) obj).j(((MediaSourceEventListener.EventDispatcher) this.primary).a, (MediaSource.MediaPeriodId) this.secondary, (MediaLoadData) this.tertiary);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object b(CallbackToFutureAdapter.Completer completer) {
        int i = this.type;
        Object obj = this.tertiary;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        switch (i) {
            case 1:
                return ListenableFutureKt.a((CoroutineContext) obj3, (CoroutineStart) obj2, (Function2) obj, completer);
            default:
                Executor executor = (Executor) obj3;
                String str = (String) obj2;
                Function0 function0 = (Function0) obj;
                // The same AtomicBoolean instance, starting false, goes to both CancelFlagSetter
                // and CompleterTask, which is how the two share state.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                CancelFlagSetter cancelFlagSetter = new CancelFlagSetter(atomicBoolean, 0);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                AbstractResolvableFuture future = completer.c;
                // When the completer has no future c, no listener is attached, but the task is
                // still submitted.
                if (future != null) {
                    future.addListener(cancelFlagSetter, directExecutor);
                }
                // The Function0 runs on the executor from primary, not on the thread that called
                // b.
                executor.execute(new CompleterTask(atomicBoolean, completer, function0, 0));
                // The returned value is the string from secondary, not the computed result; the
                // result reaches the future only through the completer.
                return str;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.primary;
        TransportContext transportContext = (TransportContext) this.secondary;
        EventInternal eventInternal = (EventInternal) this.tertiary;
        ((SQLiteEventStore) defaultScheduler.d).s(transportContext, eventInternal);
        ((JobInfoScheduler) defaultScheduler.a).a(transportContext, 1, false);
        // The critical section produces no value, so only its two side effects matter.
        return null;
    }
}
