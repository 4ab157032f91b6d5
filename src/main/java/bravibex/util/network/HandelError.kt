package bravibex.util.network

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * The error display of every server call: turns the error key the callers pass ("SO" for no
 * connection, "HostConnectError", "HttpError" with its status code, "isDataNull"...) into a toast,
 * and with exit set closes the activity, as ActivityUtil.showToast does. Callers run on any
 * thread, so the toast is posted to the main looper.
 */
class HandelError(@SuppressLint("StaticFieldLeak") val context: Context) {

    fun showError(error: String, code: Int = 0, exit: Boolean = false) {
        val text = when (error) {
            "SO" -> "اتصال به اینترنت برقرار نیست"
            "HandlerIsNull" -> "آدرس سرور دریافت نشده است"
            "HostConnectError" -> "سرور در دسترس نیست"
            "TimeOutError" -> "زمان پاسخ سرور به پایان رسید"
            "IoError" -> "خطا در ارتباط با سرور"
            "JsonError" -> "پاسخ سرور نامعتبر است"
            "HttpError" -> "خطای سرور $code"
            "isDataNull" -> "داده‌ای از سرور دریافت نشد"
            "" -> "خطای ناشناخته"
            else -> error
        }
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            if (exit && context is Activity) {
                context.finish()
            }
        }
    }
}
