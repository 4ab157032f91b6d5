/*
 * Applies one storage choice from the version dialog. It commits the folder URI and the package,
 * name, path and document-id values into two preference stores, then wipes the export folder and
 * empties the activity's file lists. Finally it returns to the first tab and requests folder
 * access. The two sibling listeners run the same steps with other values, so any change to the
 * steps belongs in all three.
 */
package BraviBex.ir;

import android.content.DialogInterface;

public final class SelectOldRubikaClickListener implements DialogInterface.OnClickListener {
    public final VersionDialogClickListener this$0;

    public SelectOldRubikaClickListener(VersionDialogClickListener this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each commit() writes synchronously, so the new values are stored before the steps below
        // run. DIRECT_FOLDER_URI goes to permission and ends in %2F so names can be appended by
        // concatenation. RubikaPath is a file path, and RubikaPrimy is the matching primary:
        // document id.
        VersionDialogClickListener outer = this.this$0;
        {
            // Store settings in preference
            outer.outer.permission.edit().putString("DIRECT_FOLDER_URI", "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fir.resaneh1.iptv%2Fcache%2FRubika%2Fru/document/primary%3AAndroid%2Fdata%2Fir.resaneh1.iptv%2Fcache%2FRubika%2Fru%2F").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPackageName", "ir.resaneh1.iptv").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaName", "روبیکا قدیمی").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPack", "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata%2Fir.resaneh1.iptv%2Fcache%2FRubika%2Fru").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPath", "/storage/emulated/0/Android/data/ir.resaneh1.iptv/cache/Rubika/ru").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPrimy", "primary:Android/data/ir.resaneh1.iptv/cache/Rubika/ru").commit();
            // Each entry listed into Rubikastr from the export folder is passed to deleteFile.
            FileUtils.listNames("/storage/emulated/0/Documents/InputRubinoPro/", outer.outer.Rubikastr);
            for (int i = 0; i < outer.outer.Rubikastr.size(); i ++) {
                bravibex.util.FileUtil.INSTANCE.deleteFile(outer.outer.Rubikastr.get(i));
            }
            outer.outer.PaTh.clear();
            outer.outer.RubikaAks.clear();
            outer.outer.RubikaVideo.clear();
            outer.outer.amiFile.clear();
            outer.outer.listmap.clear();
            // _Tab1 and _Ari run only after all five lists are empty. Then tab 0 is selected and
            // _askPermission receives MCopy11.
            outer.outer._Tab1();
            outer.outer._Ari();
            outer.outer.typefile.getTabAt(0).select();
            outer.outer._askPermission(outer.outer.MCopy11);
        }
    }
}
