/*
 * Handles the rating prompt's first button by starting one of two store intents, then closes the
 * prompt in every case.
 */
package BraviBex.ir;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a store review page chosen by activity.bazzar, using the package id "BraviBex.ir".
 */
public final class RateDialogRateClickListener implements View.OnClickListener {
    public final RateDialogClickListener listener;

    public final AlertDialog dialog;

    public RateDialogRateClickListener(RateDialogClickListener dialogClicklistener, AlertDialog dialog) {
        this.listener = dialogClicklistener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener.activity.bazzar) {
            try {
                // setPackage pins the intent to a single store app. If that app is absent,
                // startActivity throws ActivityNotFoundException, and the catch shows a toast
                // instead.
                Intent intent = new Intent("android.intent.action.EDIT", Uri.parse("bazaar://details?id=" + "BraviBex.ir"));
                intent.setPackage("com.farsitel.bazaar");
                listener.activity.startActivity(intent);
            } catch (Exception e) {
                ToastHelper.showMessage(listener.activity.getApplicationContext(), "\u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f");
            }
        } else {
            try {
                // No package is set, so any app registered for this scheme can handle the VIEW; if
                // none is, the same catch path shows a toast.
                Intent p = new Intent();
                p.setAction("android.intent.action.VIEW");
                p.setData(Uri.parse("myket://comment?id=" + "BraviBex.ir"));
                listener.activity.startActivity(p);
            } catch (Exception e) {
                ToastHelper.showMessage(listener.activity.getApplicationContext(), "\u0645\u0627\u06cc\u06a9\u062a \u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f");
            }
        }

        // Runs after either attempt, even when no store could be opened.
        dialog.dismiss();
    }
}
