/*
 * Background thread that waits 100 ms, reloads the activity's directory listing and then schedules
 * the copy pass.
 */
package BraviBex.ir;

public final class DirectoryLoaderThread extends Thread {
    public final RubikaActivity outer;

    public DirectoryLoaderThread(RubikaActivity outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        RubikaActivity outer = this.outer;
        try {
            Thread.sleep(100);
        } catch (Exception e) {
        } finally {
            // The reload sits in finally, so it still runs if the sleep is interrupted.
            try {
                outer.listmap.clear();
            } catch (Exception e) {
            }
            // A failure here also skips setting br and calling _Ari
            try {
                outer.currentLoc = "primary:Android/data/ir.resaneh1.iptv/cache/Rubika/ru";
                if (outer.updateDirectoryEntries(outer.parenturi, outer.currentLoc)) {
                    outer._refresh();
                }
                outer.foldername = "BraviBex.ir";
                // A java.util.Timer task cannot be scheduled twice, so each run builds a fresh
                // RefreshTimerTask, which fires once after 100 ms.
                outer.Per = new RefreshTimerTask(this);
                outer._timer.schedule(outer.Per, 100);
                outer.br = true;
                outer._Ari();
            } catch (Exception e) {
            }
        }
    }
}
