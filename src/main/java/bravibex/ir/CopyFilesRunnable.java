/*
 * Runs on the UI thread and walks the activity's listmap. It copies each entry whose name passes
 * _CheckNameFile2 and has no file of that name in the app's own data folder. Source and
 * destination document URIs are built by appending an encoded path to the saved DIRECT_FOLDER_URI
 * preference, then passed to _CopyFile.
 */
package BraviBex.ir;

import android.net.Uri;

import java.util.HashMap;

public final class CopyFilesRunnable implements Runnable {
    public final RefreshTimerTask timerTask;

    public CopyFilesRunnable(RefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        RefreshTimerTask task = timerTask;
        for (int i = 0; i < task.loader.outer.listmap.size(); i ++) {
            // filename and NumPosi are activity fields. Each step overwrites filename and raises
            // NumPosi by one whether or not a copy happened, so three entries add three.
            task.loader.outer.filename = ((HashMap) task.loader.outer.listmap.get(i)).get("name").toString();
            {
                RubikaActivity outer = task.loader.outer;
                if (outer._CheckNameFile2(outer.filename)) {
                    if (!bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/Android/data/BraviBex.ir/".concat(task.loader.outer.filename))) {
                        RubikaActivity outer2 = task.loader.outer;
                        // Uri.encode turns each "/" into "%2F", so the whole relative path is
                        // appended as one encoded string.
                        outer2.muri = Uri.parse(outer2.permission.getString("DIRECT_FOLDER_URI", "").concat(Uri.encode("ir.resaneh1.iptv/cache/Rubika/ru".concat("/".concat(task.loader.outer.filename)))));
                        RubikaActivity outer3 = task.loader.outer;
                        outer3.muri1 = Uri.parse(outer3.permission.getString("DIRECT_FOLDER_URI", "").concat(Uri.encode(task.loader.outer.foldername)));
                        RubikaActivity outer4 = task.loader.outer;
                        outer4._CopyFile(outer4.muri, task.loader.outer.muri1);
                    }
                }
            }
            task.loader.outer.NumPosi ++;
        }
    }
}
