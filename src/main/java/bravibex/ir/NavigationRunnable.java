/*
 * Leaves the permission screen once the required steps are flagged done: it creates the app's data
 * folder, stops its own poll and opens MainActivity.
 */
package BraviBex.ir;

final class NavigationRunnable implements Runnable {
    private final NavigationPollTask task;

    NavigationRunnable(NavigationPollTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        NavigationPollTask pollTask = this.task;
        // on Android 10+ both steps must be done, otherwise only the runtime permissions
        boolean melody = pollTask.activity.Amin ? pollTask.activity.Check1 && pollTask.activity.Check2 : pollTask.activity.Check2;
        if (melody) {
            // Creates the app's folder under shared storage before MainActivity starts.
            FileUtils.createDir("/storage/emulated/0/Android/data/BraviBex.ir/");
            // Cancelling first keeps a later tick from launching MainActivity a second time.
            pollTask.activity.Permission.cancel();
            pollTask.activity.mainIntent.setClass(pollTask.activity.getApplicationContext(), MainActivity.class);
            pollTask.activity.startActivity(pollTask.activity.mainIntent);
            // Finishing removes this screen, so Back from MainActivity does not return to it.
            pollTask.activity.finish();
        }
    }
}
