package bravibex.model.rubika.api.methods

import android.os.Build

import bravibex.LoginRubikaActivity

/**
 * Defaults read Build and LoginRubikaActivity.clientRubika per construction; device_model drops spaces,
 * e.g. "Xiaomi"+"Redmi Note 8" gives "XiaomiRedmiNote8".
 */
data class RegisterDevice(
    val token_type : String = "Firebase",
    val token : String = "",
    val system_version : String = "SDK ${Build.VERSION.SDK_INT}",
    val lang_code : String = "fa",
    val is_multi_account : Boolean = false,
    val app_version : String = "MA_${LoginRubikaActivity.clientRubika.app_version}",
    val device_model : String = (Build.MANUFACTURER + Build.MODEL).replace(" ",""),
    val device_hash : String = ""
)
