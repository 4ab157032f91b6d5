/*
 * Continuation that swaps a finished task for the task that FcmBroadcastProcessor.a builds from
 * the same context, intent and flag, when the platform check passes and the result is 402;
 * otherwise it passes the task through unchanged.
 */
package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import continuations.IndexedContinuation;
import tasks.IndexedTaskExecutor;

public final class RetryContinuation implements Continuation {

    public final Context context;
    public final Intent intent;

    public final boolean forceRetry;

    public RetryContinuation(Context context, Intent intent, boolean forceRetry) {
        this.context = context;
        this.intent = intent;
        this.forceRetry = forceRetry;
    }

    @Override
    public final Object then(Task task) {
        Object sharedLock = FcmBroadcastProcessor.c;
        // The && keeps getResult from being read unless PlatformVersion.a() is true; a null result
        // there throws NullPointerException on unboxing.
        return (PlatformVersion.a() && ((Integer) task.getResult()).intValue() == 402) ? FcmBroadcastProcessor.a(this.context, this.intent, this.forceRetry).g(new IndexedTaskExecutor(15), new IndexedContinuation(15)) : task;
    }
}
