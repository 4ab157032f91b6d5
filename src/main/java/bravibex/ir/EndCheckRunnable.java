/*
 * Runs on the UI thread for EndCheckTask. Once the test below holds, it cancels m, deletes the
 * end.end marker, lists the export folder into Rubikastr and passes amiFile's size to
 * _StartTavaghof.
 */
package BraviBex.ir;

public final class EndCheckRunnable implements Runnable {
    public final EndCheckTask endCheckTask;

    public EndCheckRunnable(EndCheckTask endCheckTask) {
        this.endCheckTask = endCheckTask;
    }

    @Override
    public final void run() {
        EndCheckTask task = endCheckTask;
        // The first two tests together mean the size is at most Posi. A size of 5 with Posi 5
        // passes, while 6 does not; a true a passes regardless.
        if (task.outer.amiFile.size() < task.outer.Posi || task.outer.amiFile.size() == task.outer.Posi || task.outer.a) {
            task.outer.m.cancel();
            bravibex.util.FileUtil.INSTANCE.deleteFile("/storage/emulated/0/Documents/InputRubinoPro/end.end");
            FileUtils.listNames("/storage/emulated/0/Documents/InputRubinoPro/", task.outer.Rubikastr);
            RubikaActivity outer = task.outer;
            outer._StartTavaghof(outer.amiFile.size());
        }
    }
}
