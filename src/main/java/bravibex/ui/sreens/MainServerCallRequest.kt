/*
 * Sends the "main" startup request and applies its reply to app-wide state. The request carries
 * the login status and the stored downloader type. On an OK reply with data, the payload becomes
 * the shared mainResponse on the main thread: its token is saved, its URLs are published to
 * ThisApp, dialogState is set, and an optional toast or exit is honoured. A non-OK reply shows its
 * message and opens support, while the empty-view callback only sets refreshState.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.request.ServerRequest
import bravibex.model.request.methods.MainRequest
import bravibex.model.response.MainResponse
import bravibex.util.ActivityUtil
import bravibex.util.network.HandelError
import bravibex.viewmodel.MainApiViewModel

suspend fun MainServerCallRequest(
    apiViewModel: MainApiViewModel,
    mainActivity: MainActivity,
    usersViewModel: UsersRubikaViewModel,
    dialogState: MutableState<Boolean>,
    refreshState: MutableState<Boolean>
){
    // The downloader type falls back to "mobile" both when the preference is absent and when it is
    // stored as null.
    val mainRequest = MainRequest(
        login = usersViewModel.isLogin(),
        typeDownload = ActivityUtil(mainActivity).dataPreferences.getString("downloader-type", "mobile")
            ?: "mobile"
    )
    val serverRequest = ServerRequest(data = mainRequest, method = "main")
    apiViewModel.getMainRequest(
        mainActivity,
        serverRequest,
        onSuccess = { response ->
            if (response.status == "OK") {
                try {
                       if (response.data == null) {
                        HandelError(mainActivity).showError("isDataNull", 0, false)
                        // This returns only from the onSuccess lambda, so nothing after it runs
                        // for a null payload.
                        return@getMainRequest
                    }
                    val mainData = response.data!! as MainResponse
                    // MainScope runs on the main dispatcher, so the state writes below happen on
                    // the UI thread. The surrounding try only catches failures before the launch,
                    // such as the cast, not errors raised inside this block.
                    MainScope().launch {
                        mainResponse = mainData
                        val activityUtil = ActivityUtil(mainActivity)
                        mainResponse.server_token?.let {
                            activityUtil.saveString("TOKEN_USER_SERVER", it)
                        }
                        ThisApp.searchText.value = mainResponse.default_api_url
                        ThisApp.message.value = mainResponse.default_channel_url
                        dialogState.value = true
                        mainResponse.toast?.let {
                            ActivityUtil(mainActivity).showToast(it, 1, false)
                        }
                        if (mainResponse.exit) {
                            mainActivity.finishAffinity()
                        }
                          ThisApp.isLoading.value = true
                        CoroutineScope(Dispatchers.IO).launch {
                        }
                    }

                } catch (e: Exception) {
                    HandelError(mainActivity).showError("${e.message}", 0, false)
                }
            } else {
                val errorMessage = response.message ?: "خطای سروری رخ داده است"
                ActivityUtil(mainActivity).showToast(errorMessage, 0, true)
                ActivityUtil(mainActivity).openSupport()
            }
        },
        showEmptyView = {
           refreshState.value = true
        }
    )
}
