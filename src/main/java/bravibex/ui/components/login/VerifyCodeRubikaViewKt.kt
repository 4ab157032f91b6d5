/*
 * Shows the screen where a user enters the verification code sent by SMS, signs in to Rubika with
 * it, registers the device and saves the account before moving to MainActivity. Confirming the
 * code sets loadingVerifyCode, which composes SignInRubika; it makes a key pair, calls signIn on a
 * server picked from LoginRubikaActivity.pending, decrypts the returned auth and, on success,
 * calls registerDeviceRequest on the same server. The two steps pass the auth, keys and user
 * through the private top-level variables and LoginRubikaActivity.userInfo. A successful
 * registerDevice raises loadingRegisterDevice, and the view then clears old page and chart data,
 * stores the user and starts MainActivity. The resend button calls sendResendCodeRequest, which
 * refreshes the digit count, code hash and session phone kept on LoginRubikaActivity.
 */
package bravibex.ui.components.login

import BraviBex.ir.R
import android.content.Context
import android.content.Intent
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import kotlin.random.Random
import kotlinx.coroutines.launch
import bravibex.LoginRubikaActivity
import bravibex.MainActivity
import bravibex.db.model.UsersRubikaEntity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.rubika.api.DataRequestRubika
import bravibex.model.rubika.api.methods.RegisterDevice
import bravibex.model.rubika.api.methods.SendCode
import bravibex.model.rubika.api.methods.SendCodeResponse
import bravibex.model.rubika.api.methods.SignIn
import bravibex.model.rubika.api.methods.SignInResponse
import bravibex.model.rubika.api.methods.UserInfoLogin
import bravibex.ui.sreens.intToSp
import bravibex.ui.theme.inputTextColor
import bravibex.ui.theme.onPrimaryColor
import bravibex.ui.theme.primaryColor
import bravibex.util.ActivityUtil
import bravibex.util.rubika.RubikaHelper
import bravibex.viewmodel.RubikaApiViewModel

/**
 * Set by SignInRubika and read by registerDeviceRequest: the auth, the device's private key
 * (lastCode) and public key (lastPhone), and the signed-in user.
 */
private var lastAuth: String = ""
private var lastCode: String? = null
private var lastPhone: String? = null
/**
 * Replaced by the user object from a successful signIn, then given its auth; registerDeviceRequest
 * adds the device and both keys before publishing it as LoginRubikaActivity.userInfo.
 */
private var defaultLogin = UserInfoLogin()

private suspend fun sendResendCodeRequest(
    phoneNumber: String,
    code: String,
    viewModel: RubikaApiViewModel,
    context: Context,
    state: MutableState<Boolean>
) {
    val pending = LoginRubikaActivity.pending
    // nextInt's upper bound is exclusive, so any index of pending can be picked; an empty pending
    // list makes nextInt throw.
    val indexPending: Int = Random.nextInt(0, pending.size)
    val publicKey = pending[indexPending]
    val requestState = mutableStateOf(true)
    // The leading character of the local number is replaced by the country prefix, so "0123456789"
    // becomes "98123456789"; an empty phoneNumber makes substring(1) throw.
    val userInput = "98" + phoneNumber.substring(1)
    val sendCodeRequest: DataRequestRubika<SendCode> = DataRequestRubika(
        input = SendCode(
            send_type = "SMS",
            phone_number = userInput,
            pass_key = code
        ),
        method = "sendCode"
    )
    // state is lowered in both onError and onSuccess, so the resend button is enabled again
    // whatever the result.
    viewModel.sendCodeRubikaRequest(
        context = context,
        state = requestState,
        publicKey = publicKey,
        requestData = sendCodeRequest,
        onError = {
            ActivityUtil(context).showToast("خطا: کد ارسال نشد", Toast.LENGTH_LONG, false)
            state.value = false
        },
        onSuccess = { result ->
            try {
                if (result.status == "OK") {
                    try {
                        // The new digit count and code hash replace the old ones, so the code
                        // field length check and the later signIn use the values from this resend.
                        LoginRubikaActivity.counter = (result.data as SendCodeResponse).code_digits_count!!
                        // A null field or a data object of another type throws here, and the inner
                        // catch shows the generic error instead of the success toast.
                        LoginRubikaActivity.verification_code = (result.data as SendCodeResponse).phone_code_hash!!
                        LoginRubikaActivity.sessionId = phoneNumber

                        Toast.makeText(context, "کد فعال سازی مجدد برای شما ارسال شد", Toast.LENGTH_SHORT)
                            .show()
                    } catch (e: Exception) {
                        showErrorToast(context)
                    }
                } else {
                    // Only a client_show_message whose link type is "alert" shows the server's own
                    // text; every other shape of a failed reply shows the generic error toast.
                    if (result.client_show_message != null) {
                        if (result.client_show_message!!.link != null) {
                            if (result.client_show_message!!.link!!.type != null) {
                                val type = result.client_show_message!!.link!!.type!!
                                if (type == "alert") {
                                    // A missing alert_data throws here and is handled by the outer
                                    // catch, which shows the "code not sent" toast.
                                    val data = result.client_show_message!!.link!!.alert_data!!

                                    Toast.makeText(context, data.message, Toast.LENGTH_LONG)
                                        .show()
                                } else {
                                    showErrorToast(context)
                                }
                            } else {
                                showErrorToast(context)
                            }
                        } else {
                            showErrorToast(context)
                        }
                    } else {
                        showErrorToast(context)
                    }
                }
            } catch (e: Exception) {
                ActivityUtil(context).showToast("خطا: کد ارسال نشد", Toast.LENGTH_LONG, false)
            }
            state.value = false
        })
}

private suspend fun registerDeviceRequest(
    registerDevice: RegisterDevice,
    viewModel: RubikaApiViewModel,
    context: Context,
    pendingCode: String,
    navHostController: NavHostController,
    loadingRegisterDevice: MutableState<Boolean>,
    loadingVerifyCode: MutableState<Boolean>
) {
    // isRegisterDevice is given to the view model as its request state; nothing in this function
    // reads it afterwards.
    val isRegisterDevice = mutableStateOf(false)
    val privateKey = lastAuth
    val publicKey = lastCode ?: ""

    val dataRegisterDeviceRequest = DataRequestRubika(
        input = registerDevice,
        method = "registerDevice"
    )

    // pendingCode is the server chosen in SignInRubika, so registerDevice goes where signIn went;
    // token gets the decrypted auth and privateKey gets lastCode, the key generated for this
    // sign-in.
    viewModel.registerDeviceRequestV6(
        context = context,
        state = isRegisterDevice,
        publicKey = pendingCode,
        token = privateKey,
        privateKey = publicKey,
        requestData = dataRegisterDeviceRequest,
        onError = {
            showErrorToast(context)
            navHostController.navigate("sendCode")
            loadingVerifyCode.value = false
        },
        onSuccess = {
            try {
                // On "OK" the device and both keys are copied into the signed-in user, and raising
                // loadingRegisterDevice makes VerifyCodeRubikaView save the account and leave.
                if (it.status == "OK") {
                    defaultLogin.device = registerDevice
                    defaultLogin.private_key = lastCode
                    defaultLogin.public_key = lastPhone
                    LoginRubikaActivity.userInfo = defaultLogin
                    loadingRegisterDevice.value = true

                } else {
                    if (it.client_show_message != null) {
                        if (it.client_show_message!!.link != null) {
                            if (it.client_show_message!!.link!!.type != null) {
                                val type = it.client_show_message!!.link!!.type!!
                                if (type == "alert") {
                                    val data = it.client_show_message!!.link!!.alert_data!!

                                    Toast.makeText(context, data.message, Toast.LENGTH_LONG)
                                        .show()
                                    // Every failed reply, whatever its message shape, sends the
                                    // user back to the "sendCode" route to start over with a new
                                    // code.
                                    navHostController.navigate("sendCode")
                                } else {
                                    showErrorToast(context)
                                    navHostController.navigate("sendCode")
                                }
                            } else {
                                showErrorToast(context)
                                navHostController.navigate("sendCode")
                            }
                        } else {
                            showErrorToast(context)
                            navHostController.navigate("sendCode")
                        }
                    } else {
                        showErrorToast(context)
                        navHostController.navigate("sendCode")
                    }
                }
            } catch (e: Exception) {
                showErrorToast(context)
                navHostController.navigate("sendCode")
            }
            loadingVerifyCode.value = false

        })
}

/**
 * Clears the page and chart tables before adding the new user, so no data from an earlier account
 * is kept.
 */
private suspend fun saveAccountRubika(
    pageRubikaViewModel: PageRubikaViewModel,
    chartUnfollowYabViewModel: ChartUnfollowYabViewModel,
    activity: LoginRubikaActivity,
    userInfoLogin: UserInfoLogin,
){
    pageRubikaViewModel.deleteAll()
    chartUnfollowYabViewModel.deleteAll()
    // ذخیره در دیتابیس
    val viewModelProvider =
        ViewModelProvider(activity)
    val viewModel =
        viewModelProvider[UsersRubikaViewModel::class.java]
    // auth and user_guid are filled by signIn; if either is null the !! throws before anything is
    // added, but after the two tables were already cleared.
    val userRubikaEntity = UsersRubikaEntity(
        auth = userInfoLogin.auth!!,
        userId = userInfoLogin.user_guid!!
    )
    viewModel.add(
        userRubikaEntity
    )
}

@Composable
fun SignInRubika(model: RubikaApiViewModel = hiltViewModel(), code: String, navController: NavHostController, loadingRegisterDevice: MutableState<Boolean>, loadingVerifyCode: MutableState<Boolean>, context: Context){
    // The effect is keyed on Unit, so it runs once each time SignInRubika enters composition;
    // because the view composes it only while loadingVerifyCode is true, each new attempt gets a
    // new launch and a new key pair.
    LaunchedEffect(Unit) {
        // signIn and registerDevice go to the same server, picked from the list getDCs gave.
        val url = LoginRubikaActivity.pending[(0..<LoginRubikaActivity.pending.size).random()]
        // A new key pair for this device: the public key is sent, the private one signs later
        // requests.
        val keys = RubikaHelper.generateKeys()
        lastPhone = keys.first
        lastCode = keys.second
        val dataRequestRubika = DataRequestRubika(
            input = SignIn(phone_code = code, phone_number = "98".plus(LoginRubikaActivity.sessionId.substring(1)), phone_code_hash = LoginRubikaActivity.verification_code, public_key = keys.first),
            method = "signIn"
        )
        val loading = mutableStateOf(true)
        // Stays false unless onSuccess saw "OK" and the decryption did not throw, so
        // registerDevice is skipped on any failed signIn.
        var signedIn = false
        model.signInRubikaRequest(
            context = context, state = loading,
            publicKey = url, requestData = dataRequestRubika,
            onError = {
                showErrorToast(context)
                loadingVerifyCode.value = false },
            onSuccess = {
                try { if (it.status == "OK") {
                    val signIn = it.data as SignInResponse
                    // The auth comes back encrypted with the public key sent above.
                    signIn.auth = RubikaHelper.decryptAuth(signIn.auth, keys.second)
                    // Kept for registerDeviceRequest, which passes it as the request token.
                    lastAuth = signIn.auth
                    defaultLogin = signIn.user
                    defaultLogin.auth = signIn.auth
                    signedIn = true
                } else {
                    // A wrong code stays on this screen so it can be typed again.
                    if (it.client_show_message?.link?.type == "alert") {
                        // A null alert_data throws here, and the catch below shows the generic
                        // error instead.
                        Toast.makeText(context, it.client_show_message?.link?.alert_data!!.message, Toast.LENGTH_LONG).show()
                    } else {
                        showErrorToast(context)
                    }
                    loadingVerifyCode.value = false
                }
                } catch (e: Exception) {
                    showErrorToast(context)
                    loadingVerifyCode.value = false
                }
            })
        // Checked after signInRubikaRequest returns; registerDevice runs only if onSuccess had
        // already set signedIn by then. On success loadingVerifyCode stays true here, and
        // registerDeviceRequest lowers it.
        if (signedIn) {
            registerDeviceRequest(RegisterDevice(), model, context, url, navController, loadingRegisterDevice, loadingVerifyCode)
        }
    }
}

@Composable
fun VerifyCodeRubikaView(navController: NavHostController, activity: LoginRubikaActivity){
    val context = LocalContext.current
    val model: RubikaApiViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    // The typed code survives configuration changes through rememberSaveable, while the three
    // loading flags are plain remember and start false again.
    val code = rememberSaveable { mutableStateOf("") }
    val loadingVerifyCode = remember { mutableStateOf(false) }
    val loadingRegisterDevice = remember { mutableStateOf(false) }
    val loadingResend = remember { mutableStateOf(false) }

    // Setting loadingVerifyCode starts signIn, then registerDevice; both lower it when they end.
    // registerDevice raises loadingRegisterDevice on success.
    if (loadingVerifyCode.value) {
        SignInRubika(model = model, code = code.value, navController = navController, loadingRegisterDevice = loadingRegisterDevice, loadingVerifyCode = loadingVerifyCode, context = context)
    }
    if (loadingRegisterDevice.value) {
        // Keyed on Unit inside the if, so the save and the switch to MainActivity run once when
        // loadingRegisterDevice becomes true.
        LaunchedEffect(Unit) {
            val viewModelProvider = ViewModelProvider(activity)
            // LoginRubikaActivity.userInfo is set by registerDeviceRequest just before it raises
            // loadingRegisterDevice, so it is present whenever this block is reached that way.
            saveAccountRubika(
                viewModelProvider[PageRubikaViewModel::class.java],
                viewModelProvider[ChartUnfollowYabViewModel::class.java],
                activity,
                LoginRubikaActivity.userInfo!!
            )
            LoginRubikaActivity.loginSuccess = true
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing the login activity removes it from the back stack, so Back from
            // MainActivity does not return to this screen.
            activity.finish()
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, top = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(painter = painterResource(id = R.drawable.app_icon), contentDescription ="",Modifier.size(180.dp) )
        Spacer(Modifier.height(45.dp))

        // Matches only one or more digits, so an empty string does not match and is allowed by its
        // own test in onValueChange.
        val regex = remember {  Regex("^\\d+\$")}

        // The surrounding texts are laid out right to left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The phone step is done, so its prompt and number stay faded above the code prompt.
            VerifyCodeRubikaViewComposables.phoneHintLambda()
            Text(
                text = LoginRubikaActivity.sessionId,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.5f),
                color = primaryColor,
                fontSize = intToSp(15),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(20.dp))
            VerifyCodeRubikaViewComposables.codeHintLambda()
            TextField(
                value = code.value,
                onValueChange = { if (it.trim().length <= LoginRubikaActivity.counter && regex.matches(it.trim()) || it == "") code.value = it.trim() },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .padding(0.dp),
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center, fontSize = intToSp(15), fontWeight = FontWeight.Bold),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(onDone = {
                    if (!loadingVerifyCode.value && !loadingRegisterDevice.value && code.value.length == LoginRubikaActivity.counter) {
                        // The Done key applies the same test as the button's enabled flag, so the
                        // keyboard cannot start a second sign-in while one is running or the code
                        // is short.
                        loadingVerifyCode.value = true
                    } }),
                singleLine = true, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                colors = TextFieldDefaults.colors(focusedTextColor =inputTextColor, focusedContainerColor = primaryColor, unfocusedContainerColor = primaryColor, unfocusedTextColor = inputTextColor)
            )
            // Enabled once the code has the digit count the server gave.
            Button(onClick = { loadingVerifyCode.value = true }
                , modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp, topEnd = 0.dp, topStart = 0.dp))
                    .fillMaxWidth()
                    .background(primaryColor), shape = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp, topEnd = 0.dp, topStart = 0.dp),
                enabled = !loadingVerifyCode.value && !loadingRegisterDevice.value && code.value.length == LoginRubikaActivity.counter,
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor, disabledContainerColor = primaryColor)
            ) {
                // The spinner covers both the signIn and the registerDevice steps, because
                // loadingVerifyCode stays true between them.
                if (loadingVerifyCode.value || loadingRegisterDevice.value)
                    CircularProgressIndicator(
                        Modifier
                            .size(25.dp)
                            .background(Color.White, RectangleShape),
                        color = onPrimaryColor,
                        trackColor = primaryColor
                    )
                else Text(text = "ورود", color = onPrimaryColor)
            }
            // Resending keeps the pass key of a two-step account (LoginRubikaActivity.phone).
            TextButton(
                onClick = {
                    loadingResend.value = true
                    scope.launch { sendResendCodeRequest(LoginRubikaActivity.sessionId, LoginRubikaActivity.phone.orEmpty(), model, context, loadingResend) }
                },
                modifier = Modifier.padding(top = 10.dp),
                enabled = !loadingResend.value && !loadingVerifyCode.value && !loadingRegisterDevice.value
            ) {
                // The button stays disabled while a resend, signIn or registerDevice is in
                // progress.
                Text(text = "ارسال مجدد کد", color = primaryColor, fontSize = intToSp(14))
            }
        }
    }
}
