/*
 * Applies the second storage choice from the version dialog. It commits a folder URI into
 * permission and package, name, tree URI, file path and document-id values into BraviBex_2. It
 * then deletes everything in the export folder, empties five activity lists, redraws, selects the
 * first tab and asks for access with MCopy11. The steps match the other two choice listeners, and
 * only the stored strings differ.
 */
package BraviBex.ir;

import android.content.DialogInterface;

public final class SelectRbmainClickListener implements DialogInterface.OnClickListener {
    public final VersionDialogClickListener this$0;

    public SelectRbmainClickListener(VersionDialogClickListener this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit() blocks until written, so the values are in place before the clearing and
        // permission steps. The DIRECT_FOLDER_URI value ends in %2F, letting a file name be joined
        // by plain concatenation. RubikaPack points its document id at the cache folder beneath
        // the Android tree.
        VersionDialogClickListener outer = this.this$0;
        {
            // Store settings in preference
            outer.outer.permission.edit().putString("DIRECT_FOLDER_URI", "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fapp.rbmain.a%2Fcache%2FRubika%2Fru/document/primary%3AAndroid%2Fdata%2Fapp.rbmain.a%2Fcache%2FRubika%2Fru%2F").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPackageName", "app.rbmain.a").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaName", "روبیکا نسخه جدید").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPack", "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata%2Fapp.rbmain.a%2Fcache%2FRubika%2Fru").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPath", "/storage/emulated/0/Android/data/app.rbmain.a/cache/Rubika/ru").commit();
            // Store settings in preference
            outer.outer.BraviBex_2.edit().putString("RubikaPrimy", "primary:Android/data/app.rbmain.a/cache/Rubika/ru").commit();
            // The export folder is listed into the shared Rubikastr list and each entry is
            // deleted.
            FileUtils.listNames("/storage/emulated/0/Documents/InputRubinoPro/", outer.outer.Rubikastr);
            for (int i = 0; i < outer.outer.Rubikastr.size(); i ++) {
                bravibex.util.FileUtil.INSTANCE.deleteFile(outer.outer.Rubikastr.get(i));
            }
            outer.outer.PaTh.clear();
            outer.outer.RubikaAks.clear();
            outer.outer.RubikaVideo.clear();
            outer.outer.amiFile.clear();
            outer.outer.listmap.clear();
            // The redraw follows the clearing, so the views are rebuilt from empty lists before
            // the permission request.
            outer.outer._Tab1();
            outer.outer._Ari();
            outer.outer.typefile.getTabAt(0).select();
            outer.outer._askPermission(outer.outer.MCopy11);
        }
    }
}
