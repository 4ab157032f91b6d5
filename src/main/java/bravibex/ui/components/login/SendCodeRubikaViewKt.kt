/*
 * Drives a two-step phone-number login against Rubika servers from one screen. SendCodeRubikaView
 * collects an 11-digit number starting with 09 and raises getApiUrls. That flag composes
 * GetAccountRubikaUrls, whose one-shot effect fetches the API server list into
 * LoginRubikaActivity.pending and then swaps getApiUrls for sendCode. sendCode in turn composes
 * SendCodeRubika, which asks a random server from that list for the code and navigates to "verify"
 * or "twoVerify" depending on the reply. Each request composable runs while its flag is true and
 * clears it when finished, and either flag being true shows the spinner and blocks the Done action
 * and the button.
 */
package bravibex.ui.components.login

import BraviBex.ir.R
import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import bravibex.config.ServerSetting
import bravibex.LoginRubikaActivity
import bravibex.model.rubika.api.DataRequestRubika
import bravibex.model.rubika.api.GetAccountUrls
import bravibex.model.rubika.api.GetAccountUrlsResponse
import bravibex.model.rubika.api.methods.SendCode
import bravibex.model.rubika.api.methods.SendCodeResponse
import bravibex.model.rubika.headers.HeaderUtil
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.inputTextColor
import bravibex.ui.theme.onPrimaryColor
import bravibex.ui.theme.primaryColor
import bravibex.util.ActivityUtil
import bravibex.viewmodel.RubikaApiViewModel

/**
 * Fetches the account API server list once per composition: LaunchedEffect(Unit) runs when the
 * composable enters composition, so each false-to-true change of getApiUrls in the view starts one
 * new request. On an OK reply it stores default_api_urls and raises sendCode. Every outcome ends
 * with getApiUrls false, which removes this composable again. If the data is not a
 * GetAccountUrlsResponse or its urls are null, the code throws inside the try, and the error toast
 * is shown instead.
 */
@Composable
fun GetAccountRubikaUrls(model:RubikaApiViewModel = hiltViewModel(),context: Context, sendCode: MutableState<Boolean>, getApiUrls: MutableState<Boolean>){
    LaunchedEffect(Unit) {
        // The range 2..5 is inclusive, so one of four hosts is chosen; for example, a draw of 3
        // gives getdcmess3.iranlms.ir.
        val url = ServerSetting.url("https://getdcmess${((2..5).random())}.iranlms.ir/")
        val header = HeaderUtil.getHeaderRubika(url)
        val loading = mutableStateOf(true)
        val getAccountUrls = GetAccountUrls("")
        model.getBaseApi(
            context, loading,
            url, header, getAccountUrls,
            onFailure={
                showErrorToast(context)
                getApiUrls.value=false},
            onSuccess = {if (it.status=="OK"){ try {
                it.data as GetAccountUrlsResponse
                // Stored before sendCode is raised, because SendCodeRubika picks its server from
                // this list as soon as it is composed.
                bravibex.LoginRubikaActivity.pending=it.data!!.default_api_urls!!
                // the api urls are known now, so the code can be sent
                sendCode.value=true
                getApiUrls.value=false
            }catch (e:Exception){ showErrorToast(context) }
            }else{showErrorToast(context)}
                getApiUrls.value=false
            })


    }
}
/**
 * Requests the login code for phone once per composition, using a server picked at random from
 * LoginRubikaActivity.pending. A reply whose data status is anything other than "SendPassKey"
 * leads to "verify" with the code length and hash stored. "SendPassKey" leads to "twoVerify" with
 * the pass key hint stored in token.
 */
@Composable
fun SendCodeRubika(model:RubikaApiViewModel = hiltViewModel(),phone:String,hash:String?= LoginRubikaActivity.phone,navController: NavHostController,sendCode:MutableState<Boolean>,context: Context){
    LaunchedEffect(Unit) {
        // pending must hold at least one URL here, since random() on an empty range throws.
        val url = LoginRubikaActivity.pending[(0..<LoginRubikaActivity.pending.size).random()]
        // The first character of the typed number is replaced by 98, so 09000000001 becomes
        // 989000000001. The view only triggers this with 11-digit input, so phone is never empty
        // here.
        val dataRequestRubika= DataRequestRubika(
            input = SendCode(phone_number ="98".plus(phone.substring(1)), pass_key = hash, send_type = "SMS"),
            method = "sendCode"
        )
     val loading = mutableStateOf(true)
        // Both callbacks end with sendCode false: onError directly, onSuccess after its try/catch.
        // This removes this composable and re-enables the login button.
        model.sendCodeRubikaRequest(
            context = context,state=loading,
            publicKey=url,requestData = dataRequestRubika,
            onError={
                ActivityUtil(context).showToast("خطا: کد ارسال نشد", Toast.LENGTH_LONG, false)
                sendCode.value=false},
            onSuccess = {
                try { if (it.status=="OK"){
                    it.data as SendCodeResponse
                    // status is unwrapped with !! before the comparison, so a null status throws
                    // and falls to the catch toast.
                    if (it.data!!.status!!!="SendPassKey"){
                        // These statics are written before navigate, so they hold this reply's
                        // values when the next destination is shown. sessionId keeps the number in
                        // its typed 0-prefixed form, not the 98 form that was sent.
                        LoginRubikaActivity.counter = it.data!!.code_digits_count!!
                        LoginRubikaActivity.verification_code = it.data!!.phone_code_hash!!
                        LoginRubikaActivity.sessionId=phone
                        navController.navigate("verify")
                    }else{
                        // A missing hint becomes an empty string.
                        LoginRubikaActivity.token = (it.data as SendCodeResponse).hint_pass_key.orEmpty()
                        LoginRubikaActivity.sessionId=phone
                        navController.navigate("twoVerify")
                    }
                }else{
                    // If any part of client_show_message.link.type is null, the let is skipped and
                    // the elvis branch shows the generic error. Otherwise, only type "alert" shows
                    // the server's own text.
                    it.client_show_message?.link?.type?.let { type ->
                        when (type) {
                            "alert" -> {
                                // A null alert_data throws here and is caught below, showing the
                                // send-failure toast.
                                Toast.makeText(context, it.client_show_message?.link?.alert_data!!.message, Toast.LENGTH_LONG).show()
                            }
                            else -> {
                                showErrorToast(context)
                            }
                        }
                    }?:run {showErrorToast(context)}
                }
                }catch (e:Exception){ActivityUtil(context).showToast("خطا: کد ارسال نشد", Toast.LENGTH_LONG, false) }
                sendCode.value=false
            })



    }
}
/**
 * Login screen that holds the typed number and the two request flags, and composes the request
 * composables ahead of its own layout while their flags are set. It assumes LocalContext is an
 * Activity; the cast throws otherwise.
 */
@Composable
fun SendCodeRubikaView(navController: NavHostController){

     val configuration = LocalContext.current
    val activity = (configuration as Activity)
    val window = activity.window
    // Runs on every recomposition, keeping both system bars white while this screen is shown.
    window.statusBarColor = ContextCompat.getColor(configuration,R.color.white)
    window.navigationBarColor = ContextCompat.getColor(configuration,R.color.white)
    // The flags use remember, not rememberSaveable. After a configuration change they restart as
    // false, while the typed number survives.
    val getApiUrls = remember { mutableStateOf(false) }
    val phone = rememberSaveable { mutableStateOf("") }
    val sendCode = remember { mutableStateOf(false) }

   if (sendCode.value){
       // Cleared before SendCodeRubika is called, because its hash argument defaults to
       // LoginRubikaActivity.phone, read at call time. A fresh login therefore sends no
       // pass_key.
       LoginRubikaActivity.phone=null
       SendCodeRubika(phone=phone.value,navController=navController,sendCode=sendCode,context=configuration)
   }
    // Composing GetAccountRubikaUrls only while the flag is true is what starts its request.
    if (getApiUrls.value){
        GetAccountRubikaUrls(context = configuration, sendCode = sendCode, getApiUrls = getApiUrls)
    }

    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, top = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(painter = painterResource(id = R.drawable.app_icon), contentDescription ="",Modifier.size(180.dp) )
        Spacer(Modifier.height(45.dp))

// Matches one or more digits only. The empty string fails it, which is why the field's filter
// accepts "" separately.
val regex = remember {  Regex("^\\d+\$")}

        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The filter keeps digit-only input of up to 11 characters and cuts longer digit input
            // to its first 11, so pasting 090000000012 leaves 09000000001. Input containing any
            // non-digit is rejected by keeping the old value.
            TextField(
                value = phone.value,
                onValueChange = { phone.value =if(it.trim().length<=11&&regex.matches(it)||it==""){it.trim()}else if(!regex.matches(it)){phone.value}else{it.substring(0,11)}},
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .padding(0.dp),
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center, fontSize = intToSp(15), fontWeight = FontWeight.Bold),
                placeholder = {Text("شماره تلفن خود را وارد کنید")},
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Phone),
                keyboardActions = KeyboardActions(onDone = {

                    if (!sendCode.value && !getApiUrls.value&&phone.value.length==11) {
                        // The Done action applies the same guards as the button's enabled flag
                        // before checking the 09 prefix, so substring(0, 2) always has 11
                        // characters to read.
                        if (phone.value.substring(0, 2)!="09"){
                            Toast.makeText(configuration,"شماره نامعتبر میباشد",Toast.LENGTH_LONG).show()

                        }else{
                            getApiUrls.value=true
                        }
                    } }),
                singleLine = true, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                colors = TextFieldDefaults.colors(focusedTextColor =inputTextColor, focusedContainerColor = primaryColor, unfocusedContainerColor = primaryColor, unfocusedTextColor = inputTextColor)
            )
            // substring(0, 2) relies on enabled below: the button can only be clicked when the
            // number has exactly 11 characters and no request is running.
            Button(onClick = {
                if(phone.value.substring(0, 2)!="09"){
                    Toast.makeText(configuration,"شماره نامعتبر میباشد",Toast.LENGTH_LONG).show()

                }else{
                    getApiUrls.value=true
                }

            }
                , modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp, topEnd = 0.dp, topStart = 0.dp))
                    .fillMaxWidth()
                    .background(primaryColor), shape = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp, topEnd = 0.dp, topStart = 0.dp),
                enabled = !sendCode.value && !getApiUrls.value && phone.value.length == 11,
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor, disabledContainerColor = primaryColor)
            ) {
                // The spinner replaces the label while either request step is in progress.
                if (sendCode.value || getApiUrls.value)
                    CircularProgressIndicator(
                        Modifier
                            .size(25.dp)
                            .background(Color.White, RectangleShape),
                        color = onPrimaryColor,
                        trackColor = primaryColor
                    )
                else Text(text = "ورود", color = onPrimaryColor)
            }
            Text(
                text = "بعد از ورود یک دستگاه با نام دستگاه شما وارد اکانت شما میشود ، آن را خروج نزنید همان رباط روبینو پرو میباشد",
                Modifier
                    .padding(start = 5.dp, end = 5.dp,top = 30.dp)
                    .alpha(0.4f),
                color = primaryColor,
                fontSize = intToSp(14),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows a long error toast. GetAccountRubikaUrls uses it for every failure, and SendCodeRubika
 * uses it when a non-OK reply has no alert to show.
 */
fun showErrorToast(context: Context) {
    if (("").contains("failed to connect to") ||("").contains("Unable to resolve host")) {
        Toast.makeText(context, "خطا در اتصال به اینترنت", Toast.LENGTH_LONG).show()
    } else {
        Toast.makeText(context, "خطایی رخ داد ، مجدد تست کنید", Toast.LENGTH_LONG).show()
    }
}
