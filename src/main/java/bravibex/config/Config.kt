/*
 * Builds the ClientRequest describing this install and device: identifier, app version and build
 * code, display metrics, language, manufacturer and model, SDK level, store type and saved tokens.
 * Each lookup has its own fallback, so the method returns a request instead of throwing. When no
 * system identifier is available, a random one is created once and kept in preferences so later
 * calls reuse it.
 */
package bravibex.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Singleton
import bravibex.app.InfoApp
import bravibex.model.request.ClientRequest
import bravibex.util.ActivityUtil

@Singleton
class Config {

    companion object{

        /**
         * Fallback when the first package lookup in getClientRequest fails. On API 33 and above it
         * uses the PackageInfoFlags overload with GET_ACTIVITIES.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getPackageInfo2(context: Context): PackageInfo {
            val packageManager = context.packageManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    context.packageName, PackageManager.PackageInfoFlags.of(
                        PackageManager.GET_ACTIVITIES.toLong()))

            } else {
                packageManager.getPackageInfo(context.packageName, 0)
            }
        }


    }






    @SuppressLint("HardwareIds")
    @Singleton
    fun getClientRequest(): ClientRequest {
        val context = App.getAppContext()
        val toUtil = ActivityUtil(context)

        // ANDROID_ID comes first and the FCM token second. Any exception, or an empty result,
        // becomes the marker NULL_POINTER, which leads to the stored-identifier branch below.
        var androidId = try {

            Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID) ?:
            FirebaseMessaging.getInstance().token.result

        }catch (e:Exception){
            "NULL_POINTER"
        }
        if (androidId.isNullOrEmpty()) androidId = "NULL_POINTER"


        // These stay 0 if the display metrics cannot be read.
        var sdp = 0
        var width = 0
        var height = 0
        try {

            val dm = DisplayMetrics()
            val displayMetrics = context.resources.displayMetrics

            sdp = displayMetrics.densityDpi
            width = displayMetrics.widthPixels
            height = try {
                displayMetrics.heightPixels
            }catch (e:Exception){
                0
            }
        }catch (_:Exception){}



        if (androidId.isNullOrEmpty() || androidId == "NULL_POINTER"){
            if (toUtil.dataPreferences.contains("TOKEN_USER_MOBILE")){
                androidId = toUtil.dataPreferences.getString("TOKEN_USER_MOBILE",
                    "NULL_POINTER") ?: "NULL_POINTER"

                // A stored marker is deleted, so the next call generates a new id, but this call
                // still sends NULL_POINTER.
                if (androidId == "NULL_POINTER") {
                    toUtil.dataPreferences.edit().remove("TOKEN_USER_MOBILE").apply()
                }

            }else{
                // Produces an id such as "eR42" from a random Long in the range.
                val id = "eR${((1..5454546546568565).random())}"
                androidId = id
                toUtil.saveString("TOKEN_USER_MOBILE",id)
            }

        }



        var info: PackageInfo? = null
        try {
            info = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (_: Exception) {
        }

        val packageName = context.packageName
        val version = info?.versionName  ?: "null"

        // On API 28 and above, the long version code is truncated to Int. If info is null or the
        // call throws, it retries through getPackageInfo2 and then falls back to 0.
        val build_version = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info!!.longVersionCode.toInt()
            } else {
                info!!.versionCode
            }
        } catch (e:Exception) {
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getPackageInfo2(context).longVersionCode.toInt()
                } else {
                    getPackageInfo2(context).versionCode
                }

            } catch (e:Exception){
                0
            }
        }
        val lang = try {
            java.util.Locale.getDefault().language.toString().lowercase(java.util.Locale.ROOT)
        }catch (e:Exception){
            "fa"
        }

        val brand = Build.MANUFACTURER + Build.MODEL
        // For example, manufacturer "Foo" and model "A 1" give "FooA-1".
        val brand2 = brand.replace(" ", "-")

        val sdk_version = Build.VERSION.SDK_INT
        val type = InfoApp.storeName.name.lowercase()
        val tokenFCM = toUtil.dataPreferences.getString("token-app", "NULL_POINTER") ?: "NULL_POINTER"
        // This is null until a server token is saved, while tokenFCM defaults to NULL_POINTER.
        val tokenApi = toUtil.dataPreferences.getString("TOKEN_USER_SERVER", null)


        // The arguments are positional, so their order must match the ClientRequest constructor.
        return ClientRequest(
            5,
            "BraviBex",
            packageName,
            build_version,
            version,
            androidId,
            tokenApi,
            brand2,
            sdk_version,
            lang, type, tokenFCM,
            sdp,width,height
        )
    }
}
