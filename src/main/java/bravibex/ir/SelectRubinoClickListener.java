/*
 * Applies the third storage choice from the version dialog. Its cache path ends in a differently
 * named folder, and RubikaPack happens to be written last. The flow is otherwise the same as the
 * other two: it commits the settings, deletes the export folder's files and empties the activity's
 * lists. It then redraws, moves to tab 0 and calls _askPermission with MCopy11.
 */
package BraviBex.ir;

import android.content.DialogInterface;

public final class SelectRubinoClickListener implements DialogInterface.OnClickListener {
    public final VersionDialogClickListener this$0;

    public SelectRubinoClickListener(VersionDialogClickListener this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each commit() is synchronous, so the stored settings are current before the later steps
        // run. DIRECT_FOLDER_URI lives in permission and ends in %2F for name concatenation, while
        // RubikaPath and RubikaPrimy hold the same folder as a file path and as a primary: id.
        VersionDialogClickListener outer = this.this$0;
        {
            // Store settings in preference
            outer.outer.permission.edit().putString("DIRECT_FOLDER_URI", "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fapp.rubino.main%2Fcache%2FRubino%2Fru/document/primary%3AAndroid%2Fdata%2Fapp.rubino.main%2Fcache%2FRubino%2Fru%2F").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPackageName", "app.rubino.main").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaName", "روبیکا روبینو").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPath", "/storage/emulated/0/Android/data/app.rubino.main/cache/Rubino/ru").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPrimy", "primary:Android/data/app.rubino.main/cache/Rubino/ru").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPack", "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata%2Fapp.rubino.main%2Fcache%2FRubino%2Fru").commit();
            // Every entry listed into Rubikastr from the export folder is deleted one by one.
            FileUtils.listNames("/storage/emulated/0/Documents/InputRubinoPro/", outer.outer.Rubikastr);
            for (int i = 0; i < outer.outer.Rubikastr.size(); i ++) {
                bravibex.util.FileUtil.INSTANCE.deleteFile(outer.outer.Rubikastr.get(i));
            }
            outer.outer.PaTh.clear();
            outer.outer.RubikaAks.clear();
            outer.outer.RubikaVideo.clear();
            outer.outer.amiFile.clear();
            outer.outer.listmap.clear();
            // The lists are already empty here, so _Tab1 and _Ari draw the cleared state before
            // the tab switch and the permission call.
            outer.outer._Tab1();
            outer.outer._Ari();
            outer.outer.typefile.getTabAt(0).select();
            outer.outer._askPermission(outer.outer.MCopy11);
        }
    }
}
