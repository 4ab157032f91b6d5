package bravibex.ui.components.login

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import kotlin.random.Random
import bravibex.LoginRubikaActivity
import bravibex.db.model.UsersRubikaEntity
import bravibex.db.viewmodel.ChartUnfollowYabViewModel
import bravibex.db.viewmodel.PageRubikaViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.rubika.api.DataRequestRubika
import bravibex.model.rubika.api.methods.RegisterDevice
import bravibex.model.rubika.api.methods.SendCode
import bravibex.model.rubika.api.methods.SendCodeResponse
import bravibex.model.rubika.api.methods.UserInfoLogin
import bravibex.util.ActivityUtil
import bravibex.viewmodel.RubikaApiViewModel

private suspend fun sendResendCodeRequest(
    phoneNumber: String,
    code: String,
    viewModel: RubikaApiViewModel,
    context: Context,
    state: MutableState<Boolean>
) {
    val pending = LoginRubikaActivity.pending
    // The pending list must not be empty, because Random.nextInt throws IllegalArgumentException
    // when the range is empty. Each resend uses a randomly chosen key from it.
    val indexPending: Int = Random.nextInt(0, pending.size)
    val publicKey = pending[indexPending]
    val requestState = mutableStateOf(true)
    // This drops the first character and prefixes 98, so "09121234567" becomes "989121234567". An
    // empty phoneNumber makes substring(1) throw.
    val userInput = "98" + phoneNumber.substring(1)
    val sendCodeRequest: DataRequestRubika<SendCode> = DataRequestRubika(
        data = SendCode(
            type = "SMS",
            phone_number = userInput,
            send_internal = code
        ),
        method = "sendCode"
    )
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
                        // A null code_digits_count or phone_code_hash throws here. The inner catch
                        // turns that into the generic error toast, and none of the three login
                        // fields are set.
                        LoginRubikaActivity.counter = (result.data as SendCodeResponse).code_digits_count!!
                        LoginRubikaActivity.pendingHash = (result.data as SendCodeResponse).phone_code_hash!!
                        // sessionId keeps the local number as entered, not the 98-prefixed form
                        // that was sent.
                        LoginRubikaActivity.sessionId = phoneNumber

                        Toast.makeText(context, "کد فعال سازی مجدد برای شما ارسال شد", Toast.LENGTH_SHORT)
                            .show()
                    } catch (e: Exception) {
                        showErrorToast(context)
                    }
                } else {
                    // Only an "alert" link with a message is shown to the user. Every other shape
                    // of non-OK reply gets the generic error toast.
                    if (result.client_show_message != null) {
                        if (result.client_show_message!!.link != null) {
                            if (result.client_show_message!!.link!!.type != null) {
                                val type = result.client_show_message!!.link!!.type!!
                                if (type == "alert") {
                                    // A null alert_data throws here and is caught by the outer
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
                // Whatever happens in onSuccess, the state flag is reset to false once this block
                // finishes, so the caller's loading indicator always stops.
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
    val isRegisterDevice = mutableStateOf(false)
    // Note the crossing below: pendingCode goes to publicKey, lastAuth to token, and lastCode to
    // privateKey. Keep these argument positions as they are.
    val privateKey = lastAuth
    // A null lastCode is passed as an empty string.
    val publicKey = lastCode ?: ""

    val dataRegisterDeviceRequest = DataRequestRubika(
        data = registerDevice,
        method = "registerDevice"
    )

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
                // defaultLogin is filled in and published to LoginRubikaActivity.userInfo only on
                // an OK status. loadingRegisterDevice becoming true is the success signal.
                if (it.status == "OK") {
                    defaultLogin.device = registerDevice
                    defaultLogin.private_key = lastCode
                    defaultLogin.public_key = lastPhone
                    LoginRubikaActivity.userInfo = defaultLogin
                    loadingRegisterDevice.value = true

                } else {
                    // Every failure path, including thrown exceptions, navigates back to the
                    // "sendCode" screen, so the user starts the code step again.
                    if (it.client_show_message != null) {
                        if (it.client_show_message!!.link != null) {
                            if (it.client_show_message!!.link!!.type != null) {
                                val type = it.client_show_message!!.link!!.type!!
                                if (type == "alert") {
                                    val data = it.client_show_message!!.link!!.alert_data!!

                                    Toast.makeText(context, data.message, Toast.LENGTH_LONG)
                                        .show()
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

private suspend fun saveAccountRubika(
    pageRubikaViewModel: PageRubikaViewModel,
    chartUnfollowYabViewModel: ChartUnfollowYabViewModel,
    activity: LoginRubikaActivity,
    userInfoLogin: UserInfoLogin,
){
    // Page and chart data from any earlier account are cleared before the new user is stored. The
    // deletes run even if the entity build below throws.
    pageRubikaViewModel.deleteAll()
    chartUnfollowYabViewModel.deleteAll()
    // ذخیره در دیتابیس
    val viewModelProvider =
        ViewModelProvider(activity)
    // Because the provider is scoped to the activity, this returns the same UsersRubikaViewModel
    // instance on later calls from that activity.
    val viewModel =
        viewModelProvider[UsersRubikaViewModel::class.java]
    // auth and user_guid must both be non-null; otherwise !! throws after the tables have already
    // been emptied.
    val userRubikaEntity = UsersRubikaEntity(
        auth = userInfoLogin.auth!!,
        user_guid = userInfoLogin.user_guid!!
    )
    viewModel.add(
        userRubikaEntity
    )
}
