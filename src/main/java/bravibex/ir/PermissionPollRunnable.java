/*
 * UI-thread check for each PermissionPollTask tick. Once _CheckPermission passes, it marks both
 * steps done and cancels Check.
 */
package BraviBex.ir;

final class PermissionPollRunnable implements Runnable {
    private final PermissionPollTask task;

    PermissionPollRunnable(PermissionPollTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // _CheckPermission covers every requirement for this API level, so passing it sets both
        // flags at once.
        if (this.task.activity._CheckPermission()) {
            this.task.activity.Check1 = true;
            this.task.activity.Check2 = true;
            this.task.activity.Check.cancel();
        }
    }
}
