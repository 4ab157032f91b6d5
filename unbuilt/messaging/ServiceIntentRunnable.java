/*
 * Runnable that calls the service's c method with the stored intent and then calls b(null) on the
 * task source. All three references are fixed at construction.
 */
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

public final class ServiceIntentRunnable implements Runnable {
    public final EnhancedIntentService service;
    public final Intent intent;

    public final TaskCompletionSource taskSource;

    public ServiceIntentRunnable(EnhancedIntentService enhancedIntentService, Intent intent, TaskCompletionSource taskCompletionSource) {
        this.service = enhancedIntentService;
        this.intent = intent;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        EnhancedIntentService enhancedIntentService = this.service;
        Intent intent = this.intent;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        int serviceField = EnhancedIntentService.j;
        // With no catch, an exception from c still propagates to the caller of run, but only after
        // the finally block has run.
        try {
            enhancedIntentService.c(intent);
        } finally {
            // Completes the task even when handling the intent fails.
            taskCompletionSource.b(null);
        }
    }
}
