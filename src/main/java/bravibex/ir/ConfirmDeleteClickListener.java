/*
 * Carries out the confirmed delete. A click closes the confirm dialog, deletes files from one of
 * two folder sets chosen by the activity's Amin flag, empties the activity's file lists and
 * redraws them. The activity is reached through the DeleteCacheConfirmClickListener that built
 * this listener, by way of its outer field. The activity's Rubikastr list is the shared scratch
 * list for every folder listing.
 */
package BraviBex.ir;

import android.app.AlertDialog;
import android.view.View;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final DeleteCacheConfirmClickListener this$0;
    public final AlertDialog dialog;

    public ConfirmDeleteClickListener(DeleteCacheConfirmClickListener this$0, AlertDialog dialog) {
        this.this$0 = this$0;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ConfirmDeleteClickListener binding = this;
        // The dialog is dismissed before any file work, so it is already closed if a later delete
        // throws.
        binding.dialog.dismiss();
        {
            DeleteCacheConfirmClickListener outer = binding.this$0;
            // When Amin is set, only the export folder under Documents is emptied. Otherwise three
            // cache folders under Android/data are emptied in turn, and each is listed into
            // Rubikastr right before its own delete loop.
            if (outer.outer.Amin) {
                FileUtils.listNames("/storage/emulated/0/Documents/InputRubinoPro/", outer.outer.Rubikastr);
                for (int i = 0; i < outer.outer.Rubikastr.size(); i ++) {
                    {
                        bravibex.util.FileUtil.INSTANCE.deleteFile(outer.outer.Rubikastr.get(i));
                    }
                }
            } else {
                FileUtils.listNames("/storage/emulated/0/Android/data/ir.resaneh1.iptv/cache/Rubika/ru/", outer.outer.Rubikastr);
                for (int i2 = 0; i2 < outer.outer.Rubikastr.size(); i2 ++) {
                    {
                        bravibex.util.FileUtil.INSTANCE.deleteFile(outer.outer.Rubikastr.get(i2));
                    }
                }
                FileUtils.listNames("/storage/emulated/0/Android/data/app.rbmain.a/cache/Rubika/ru/", outer.outer.Rubikastr);
                for (int i3 = 0; i3 < outer.outer.Rubikastr.size(); i3 ++) {
                    {
                        bravibex.util.FileUtil.INSTANCE.deleteFile(outer.outer.Rubikastr.get(i3));
                    }
                }
                FileUtils.listNames("/storage/emulated/0/Android/data/app.rubino.main/cache/Rubino/ru/", outer.outer.Rubikastr);
                for (int i4 = 0; i4 < outer.outer.Rubikastr.size(); i4 ++) {
                    {
                        bravibex.util.FileUtil.INSTANCE.deleteFile(outer.outer.Rubikastr.get(i4));
                    }
                }
            }
            // Any exception while emptying the five lists is swallowed, so the toast and _Ari
            // still run afterwards.
            try {
                outer.outer.PaTh.clear();
                outer.outer.RubikaAks.clear();
                outer.outer.RubikaVideo.clear();
                outer.outer.amiFile.clear();
                outer.outer.listmap.clear();
            } catch (Exception e) {
            }
            ToastHelper.showToast(outer.outer.getApplicationContext(), "با موفقیت حذف شد.!!!");
            outer.outer._Ari();
        }
    }
}
