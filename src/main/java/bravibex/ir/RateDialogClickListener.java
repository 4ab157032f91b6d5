/*
 * On click, dismisses the dialog it holds and shows a rating prompt in its place. The prompt is a
 * new AlertDialog built from R.layout.rate, with the button labels and the prompt text filled in.
 * The first button gets a RateDialogRateClickListener, which reaches activity.bazzar through this
 * object. The second gets a RateDialogCancelClickListener, and both receive the new dialog so they
 * can close it.
 */
package BraviBex.ir;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RateDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final AlertDialog dialog;

    public RateDialogClickListener(MainActivity mainactivity, AlertDialog dialog) {
        activity = mainactivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        AlertDialog.Builder rateBuilder = new AlertDialog.Builder(activity);
        AlertDialog mratedialog = rateBuilder.create();

        View view = activity
                .getLayoutInflater()
                .inflate(R.layout.rate, null);
        mratedialog.setView(view);

        LinearLayout rate_a = view.findViewById(R.id.rate_a);
        LinearLayout rate_b = view.findViewById(R.id.rate_b);
        TextView emsg = view.findViewById(R.id.text);
        Button rate = view.findViewById(R.id.rate);
        Button alrate = view.findViewById(R.id.alrate);
        view.findViewById(R.id.exit);

        // Fully transparent ARGB, so only the inflated layout draws around the content.
        mratedialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        rate.setText("\u0646\u0638\u0631 \u0645\u06cc\u062f\u0645");
        alrate.setText("\u0628\u0639\u062f\u0627");

        String txt = "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0638\u0631 5 \u0633\u062a\u0627\u0631\u0647 \u062f\u0631 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u062f\u0647\u06cc\u062f!!!!!!";
        // The prompt text defaults to the first string and is replaced when activity.bazzar is
        // false, the same flag the rate button later checks.
        if (!activity.bazzar) {
            txt = "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0638\u0631 5 \u0633\u062a\u0627\u0631\u0647 \u062f\u0631 \u0645\u0627\u06cc\u06a9\u062a \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u062f\u0647\u06cc\u062f!!!!!!";
        }

        // Passing this listener rather than the activity lets the rate handler read
        // activity.bazzar through it.
        rate.setOnClickListener(
                new RateDialogRateClickListener(
                        this, mratedialog)
        );

        alrate.setOnClickListener(new RateDialogCancelClickListener(mratedialog));
        emsg.setText(txt);
        mratedialog.show();
    }
}
