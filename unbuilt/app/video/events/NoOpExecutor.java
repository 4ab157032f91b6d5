/*
 * Executor whose execute drops every submitted task without running it.
 */
package app.video.events;

import java.util.concurrent.Executor;

public final class NoOpExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
    }
}
