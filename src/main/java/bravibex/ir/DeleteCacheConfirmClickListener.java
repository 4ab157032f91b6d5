package BraviBex.ir;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Builds and shows the delete-confirmation dialog from a custom layout.
 */
public final class DeleteCacheConfirmClickListener implements View.OnClickListener {
    public final RubikaActivity outer;

    public DeleteCacheConfirmClickListener(RubikaActivity outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog dialog2 = new AlertDialog.Builder(outer).create();
        final View inflate = outer.getLayoutInflater().inflate(2131492990, null);
        dialog2.setView(inflate);
        // linear3, linear5 and the lookup without an assignment have no effect here. Removing them
        // does not change behaviour.
        LinearLayout linear3 = inflate.findViewById(2131296482);
        LinearLayout linear5 = inflate.findViewById(2131296601);
        TextView text1 = inflate.findViewById(R.id.text);
        Button canceldelete = inflate.findViewById(2131296491);
        Button confirmdelete = inflate.findViewById(2131296492);
        inflate.findViewById(2131296271);
        // A transparent window background lets the custom layout's own background and shape show
        // through.
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        canceldelete.setText("انصراف");
        confirmdelete.setText("تایید");
        text1.setText("آیا فایل های لیست مشاهده های شما حذف شود حذف شود؟\n\nتوجه : فقط تاریخچه حذف میشود و تمامی دانلود ها باقی میماند");
        canceldelete.setOnClickListener(new CancelDialogClickListener(dialog2));
        // Passing this gives the confirm listener access to the activity through outer.outer.
        confirmdelete.setOnClickListener(new ConfirmDeleteClickListener(this, dialog2));
        dialog2.show();
    }
}
