/*
 * Closes a Hilt RetainedLifecycleImpl. It first requires the call to be on the main thread and
 * only then iterates the lifecycle's collection a.
 */
package app.lifecycle;

import android.os.Looper;

import app.layout.ComposeHelpersKt;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import java.io.Closeable;
import java.util.Iterator;

public final class RetainedLifecycleCloser implements Closeable {
    public final RetainedLifecycleImpl lifecycle;

    public RetainedLifecycleCloser(RetainedLifecycleImpl retainedLifecycleImpl) {
        this.lifecycle = retainedLifecycleImpl;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        RetainedLifecycleImpl retainedLifecycleImpl = this.lifecycle;
        retainedLifecycleImpl.getClass();
        // The main thread is looked up once through the main Looper and cached in ThreadUtil.a, so
        // later calls compare against the cached thread.
        if (ThreadUtil.a == null) {
            ThreadUtil.a = Looper.getMainLooper().getThread();
        }
        // A call from any other thread throws IllegalStateException before a is touched.
        if (Thread.currentThread() != ThreadUtil.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = retainedLifecycleImpl.a.iterator();
        if (it.hasNext()) {
            ComposeHelpersKt.rejectNonNull(it.next());
            throw null;
        }
    }
}
