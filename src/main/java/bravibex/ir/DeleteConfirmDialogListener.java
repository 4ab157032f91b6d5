/*
 * Click handler that builds and shows a custom confirmation AlertDialog on the MainActivity; the
 * cancel button goes to DialogDismissListener, and the confirm button goes to
 * DeleteConfirmClickListener, which does the deletion.
 */
package BraviBex.ir;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.R;

public final class DeleteConfirmDialogListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public DeleteConfirmDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.mainActivity;
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // Layout and view ids are raw resource integers, so they must match the app's generated
        // resources or inflation and lookups fail.
        View view = activity.getLayoutInflater().inflate(2131492990, null);
        dialog.setView(view);
        LinearLayout layout = (LinearLayout) view.findViewById(2131296482);
        LinearLayout ig_icon = (LinearLayout) view.findViewById(2131296601);
        TextView icon = (TextView) view.findViewById(R.id.text);
        Button cancelButton = (Button) view.findViewById(2131296491);
        Button confirmButton = (Button) view.findViewById(2131296492);
        view.findViewById(2131296271);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        cancelButton.setText("انصراف");
        confirmButton.setText("تایید");
        icon.setText("آیا تاریخچه دانلود شما حذف شود؟\n\nتوجه : فقط تاریخچه حذف میشود و تمامی دانلود ها باقی میماند");
        cancelButton.setOnClickListener(new DialogDismissListener(dialog));
        // Passing this listener lets the confirm handler reach mainActivity through it.
        confirmButton.setOnClickListener(new DeleteConfirmClickListener(this, dialog));
        dialog.show();
    }

}
