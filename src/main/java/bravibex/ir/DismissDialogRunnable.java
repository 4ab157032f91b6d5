/*
 * Runs on the UI thread for DismissDialogTask. It calls the activity's _Ari first, then calls
 * dismiss on mt.
 */
package BraviBex.ir;

public final class DismissDialogRunnable implements Runnable {
    public final DismissDialogTask dismissTask;

    public DismissDialogRunnable(DismissDialogTask dismissTask) {
        this.dismissTask = dismissTask;
    }

    @Override
    public final void run() {
        DismissDialogTask task = dismissTask;
        task.outer._Ari();
        task.outer.mt.dismiss();
    }
}
