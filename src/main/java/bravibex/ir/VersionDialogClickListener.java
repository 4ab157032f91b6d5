/*
 * Builds and shows the choice dialog on the activity's shared AlertDialog.Builder when the view is
 * clicked. When activity.Amin is true, each of three buttons gets a label built from whether its
 * package is installed, and the message shows the stored choice. Otherwise the dialog shows a
 * notice with a single button whose listener does nothing.
 */
package BraviBex.ir;

import android.app.AlertDialog;
import android.view.View;

public final class VersionDialogClickListener implements View.OnClickListener {
    public final RubikaActivity outer;

    public VersionDialogClickListener(RubikaActivity activity) {
        outer = activity;
    }

    @Override
    public final void onClick(View view) {
        RubikaActivity activity = outer;
        if (activity.Amin) {
            activity.TitleRubika1 = activity._CheckInstall("app.rbmain.a") ? "روبیکا نسخه جدید (نصب میباشد)" : "روبیکا نسخه جدید (نصب نمیباشد)";
            activity.TitleRubika2 = activity._CheckInstall("app.rubino.main") ? "روبیکا (فقط روبینو) (نصب میباشد)" : "روبیکا (روبینو) (نصب نمیباشد)";
            activity.TitleRubika3 = activity._CheckInstall("ir.resaneh1.iptv") ? "روبیکا نسخه قدیمی (نصب میباشد)" : "روبیکا نسخه قدیمی (نصب نمیباشد)";
            activity.SetRubika.setTitle("نوع روبیکا");
            AlertDialog.Builder builder1 = activity.SetRubika;
            StringBuilder sb = new StringBuilder();
            sb.append("نسخه روبیکا خود را از لیست زیر انتخاب کنید\n\n(جهت تغییر مجدد روی چرخنده بالا کلیک کنید)\n\nنسخه فعلی شما : ");
            // Falls back to a fixed "none" text when the "RubikaName" key was never saved.
            sb.append(activity.BraviBex_2.contains("RubikaName") ? activity.BraviBex_2.getString("RubikaName", "") : "هیچ کدام");
            builder1.setMessage(sb.toString());
            // Without a cancel option, the user must tap one of the three buttons to dismiss the
            // dialog.
            activity.SetRubika.setCancelable(false);
            activity.SetRubika.setPositiveButton(activity.TitleRubika1, new SelectRbmainClickListener(this));
            activity.SetRubika.setNegativeButton(activity.TitleRubika2, new SelectRubinoClickListener(this));
            activity.SetRubika.setNeutralButton(activity.TitleRubika3, new SelectOldRubikaClickListener(this));
        } else {
            activity.SetRubika.setTitle("نوع روبیکا");
            activity.SetRubika.setMessage("اندروید شما هر 3 روبیکا را همزمان پشتیبانی می‌کند احتیاجی به انتخاب یک مورد نیست.! ");
            activity.SetRubika.setPositiveButton("باشه", new NoOpClickListener());
        }
        // create() builds a new dialog from whatever the builder holds at this point.
        activity.SetRubika.create().show();
    }
}
