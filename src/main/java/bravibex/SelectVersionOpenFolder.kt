package bravibex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import bravibex.model.rubika.util.RubikaDataPermission

/**
 * Opens the system folder picker at the chosen version's path and closes the dialog at once. The
 * grant comes back through the activity's permissionLauncher.
 */
class SelectVersionOpenFolder(
    private val selectedItem: Ref.ObjectRef<Any?>,
    private val context: Context,
    private val activity: RubikaFileManagerActivity,
    private val dialogOpenState: MutableState<Boolean>
) {

    operator fun invoke() {
        // A null selection only shows a toast and leaves the dialog open. Any other element must
        // be a RubikaDataPermission, or the cast throws.
        if (selectedItem.element == null) {
            // نمایش پیام خطا اگر هیچ مورد انتخابی وجود ندارد
            Toast.makeText(context, "یک مورد را انتخاب کنید", Toast.LENGTH_LONG).show()
        } else {
            // دریافت مسیر انتخاب شده
            val path = (selectedItem.element as RubikaDataPermission).path

            // تبدیل مسیر به Uri
            val uri: Uri = Uri.parse(path)

            // ساخت Intent برای درخواست دسترسی به پوشه
            val intent = Intent()
            intent
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION) // تنظیم دسترسی‌ها
                .action = Intent.ACTION_OPEN_DOCUMENT_TREE // نوع Intent

            // اگر نسخه Android 8.0 و بالاتر باشد، مسیر اولیه مشخص شود
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // selectedPath, set below, is this uri's string with a document-style prefix
                // removed, appended to a tree prefix. For a path of that prefix plus "x", the
                // result ends in "primary%3AAndroid%2Fx". Without the prefix, the whole string is
                // appended.
                intent.putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    uri
                ) // مسیر شروع را تنظیم کنید
            }

            // ذخیره مسیر انتخاب شده
            activity.selectedPath =
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2F" + uri.toString()
                    .replace(
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2F",
                        ""
                    )

            // اجرای درخواست دسترسی
            activity.permissionLauncher.launch(intent)

            // نمایش پیام راهنما
            Toast.makeText(
                context,
                "روی \"Use This Folder\" یا \"استفاده از این پوشه\" کلیک کنید",
                Toast.LENGTH_LONG
            ).show()

            // بستن دیالوگ
            dialogOpenState.value = false
        }
    }
}
