/*
 * Sends encrypted requests to the server and hands decoded, typed replies to UI callbacks. Each
 * public request method starts a coroutine, sets the caller's loading flag and delegates to the
 * companion's handlerApiRequest. That handler checks connectivity and ThisApp.searchText,
 * Gson-serializes and encrypts the ServerRequest with App.decryptedKey, and calls the repository
 * up to three times. It passes one raw Response back and clears the loading flag. Each method's
 * lambda then decrypts that Response into its own ServerResponse type and branches on status, so a
 * reply is decrypted once in the retry loop and again in the method.
 */
package bravibex.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import bravibex.LoginRubikaActivity
import bravibex.MainActivity
import bravibex.app.ThisApp
import bravibex.config.App
import bravibex.model.request.Request
import bravibex.model.request.ServerRequest
import bravibex.model.response.Response
import bravibex.model.response.ServerResponse
import bravibex.model.response.methods.ActionPage
import bravibex.model.response.methods.GetAccountStories
import bravibex.model.response.methods.GetAllPagesAccount
import bravibex.model.response.methods.GetBookmarkedPosts
import bravibex.model.response.methods.GetClientRubika
import bravibex.model.response.methods.GetHighlightList
import bravibex.model.response.methods.GetMyeInfoPage
import bravibex.model.response.methods.GetPageFollowers
import bravibex.model.response.methods.GetPageInfo
import bravibex.model.response.methods.GetPagePosts
import bravibex.model.response.methods.GetRubinoMedia
import bravibex.model.response.methods.SetAccountRubika
import bravibex.repository.AppApiRepository
import bravibex.util.ActivityUtil
import bravibex.util.EDUtil
import bravibex.util.network.HandelError
import bravibex.util.network.NetworkUtil

/**
 * Hilt supplies the repository. Only the companion's handlerApiRequest reads it, through the
 * viewModel argument, which is why every request method passes this@AppApiViewModel.
 */
@HiltViewModel
class AppApiViewModel @Inject constructor(private val repository: AppApiRepository) :
    ViewModel() {


    /**
     * Bookmarked-posts call. It is the template for the other request methods: set loading, run
     * the shared handler, decode the reply as ServerResponse<GetBookmarkedPosts>, and call
     * onSuccess only when status is OK. Otherwise it shows a toast and calls onFailure.
     */
    fun getBookmarkedPostsRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetBookmarkedPosts>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            // The flag is raised here, but only handlerApiRequest clears it, on each of its exit
            // paths.
            isLoading.value = true

            // The Response given to this lambda is not always an OK one. When no attempt returns
            // OK, the handler passes the first non-null reply here, so the status must be checked
            // again below.
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetBookmarkedPosts>>() {}.type
                // The reply is decrypted with the same App.decryptedKey that encrypted the
                // request. A reply that cannot be decrypted or parsed fails here, not in the
                // handler's retry check.
                val da: ServerResponse<GetBookmarkedPosts> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )


                // Elvis binds tighter than ==, so this reads (status ?: "ERROR") == "OK". A null
                // status becomes "ERROR" and goes to the failure branch, like any value other than
                // "OK".
                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    // The toast text falls back in order. For example, message = null and
                    // exception = "timeout" shows "timeout". If both are null, the fixed fallback
                    // literal is shown.
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }

    }

    /**
     * Same flow as the bookmarked-posts call, decoded as ServerResponse<GetAccountStories>.
     */
    fun getAccountStoriesRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetAccountStories>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetAccountStories>>() {}.type
                val da: ServerResponse<GetAccountStories> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )


                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * Same flow, decoded as ServerResponse<GetAllPagesAccount>.
     */
    fun getAllPagesAccountRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetAllPagesAccount>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true

            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetAllPagesAccount>>() {}.type
                val da: ServerResponse<GetAllPagesAccount> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )

                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * Same flow, decoded as ServerResponse<GetPageInfo>.
     */
    fun getPageInfoRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetPageInfo>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetPageInfo>>() {}.type
                val da: ServerResponse<GetPageInfo> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )

                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * Same flow, decoded as ServerResponse<GetRubinoMedia>. Its failure branch differs from the
     * other methods, as noted below.
     */
    fun getRubinoMediaRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetRubinoMedia>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetRubinoMedia>>() {}.type
                val da: ServerResponse<GetRubinoMedia> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )


                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    // Here only message is used. There is no exception or fallback text, so a
                    // failed reply with a null message calls onFailure without any toast.
                    da.message?.let { ActivityUtil(activity).showToast(it, Toast.LENGTH_LONG) }
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * Same flow, decoded as ServerResponse<GetHighlightList>.
     */
    fun getHighlightListRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetHighlightList>) -> Unit,
        serverRequest: ServerRequest
    ) {

        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetHighlightList>>() {}.type
                val da: ServerResponse<GetHighlightList> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )

                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * Decodes ServerResponse<ActionPage> but has no status branch. Its onFailure only fires from
     * the handler's own failure paths.
     */
    fun actionPageRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<ActionPage>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<ActionPage>>() {}.type
                val da: ServerResponse<ActionPage> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )
                // Every decoded reply reaches onSuccess, including the non-OK first reply the
                // handler falls back to. The caller must read status itself.
                onSuccess(da!!)
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * Same status-checked flow, decoded as ServerResponse<GetPageFollowers>.
     */
    fun getPageFollowersRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetPageFollowers>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetPageFollowers>>() {}.type
                val da: ServerResponse<GetPageFollowers> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )


                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

     /**
      * Same status-checked flow, decoded as ServerResponse<GetPagePosts>.
      */
     fun getPagePostsRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetPagePosts>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetPagePosts>>() {}.type
                val da: ServerResponse<GetPagePosts> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )


                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * Same status-checked flow, decoded as ServerResponse<GetMyeInfoPage>.
     */
    fun getMyeInfoPageRequest(
        activity: MainActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<GetMyeInfoPage>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetMyeInfoPage>>() {}.type
                val da: ServerResponse<GetMyeInfoPage> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )


                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }


    /**
     * Same status-checked flow, decoded as ServerResponse<GetClientRubika>. It takes a
     * LoginRubikaActivity, and handlerApiRequest accepts it because it only needs a Context.
     */
    fun getClientRubikaRequest(
                       activity: LoginRubikaActivity,
                               isLoading: MutableState<Boolean>,
                               onFailure: () -> Unit,
                               onSuccess: (ServerResponse<GetClientRubika>) -> Unit,
                               serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<GetClientRubika>>() {}.type
                val da: ServerResponse<GetClientRubika> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )


                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * Same status-checked flow, decoded as ServerResponse<SetAccountRubika>, also called from
     * LoginRubikaActivity.
     */
    fun setAccountRubikaRequest(
        activity: LoginRubikaActivity,
        isLoading: MutableState<Boolean>,
        onFailure: () -> Unit,
        onSuccess: (ServerResponse<SetAccountRubika>) -> Unit,
        serverRequest: ServerRequest
    ) {
        viewModelScope.launch {
            isLoading.value = true
            handlerApiRequest(activity, isLoading, onFailure, { response ->
                val d = object : TypeToken<ServerResponse<SetAccountRubika>>() {}.type
                val da: ServerResponse<SetAccountRubika> =
                    Gson().fromJson(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), d
                    )


                if (da.status ?: "ERROR" == "OK") {
                    onSuccess(da)
                }else{
                    val message = da.message ?: da.exception ?: "خطا"
                    ActivityUtil(activity).showToast(message, Toast.LENGTH_LONG)
                    onFailure()
                }
            }, serverRequest, this@AppApiViewModel)
        }
    }

    /**
     * The handler sits in the companion and takes the view model as an argument. It reaches the
     * repository and viewModelScope through that argument, not through this.
     */
    companion object {
        /**
         * Shared transport step. It exits early when offline or when searchText is empty, and
         * otherwise tries the call up to three times. It gives onSuccess either the first OK reply
         * or the first non-null reply, and calls onFailure only when every attempt returned null
         * or an early check failed.
         */
        fun handlerApiRequest(
            context: Context,
            isLoading: MutableState<Boolean>,
            onFailure: () -> Unit,
            onSuccess: (response: Response) -> Unit,
            serverRequest: ServerRequest,
            viewModel: AppApiViewModel
        ) {
            // This starts a second coroutine, so the caller's launch block finishes at once. All
            // work and the clearing of isLoading happen inside this one.
            viewModel.viewModelScope.launch {
                var response: Response? = null
                var lastGoodResponse: Response? = null

                // چک اینترنت
                if (!NetworkUtil(context).isOnline()) {
                    // Each early exit shows its error, calls onFailure, then clears the flag
                    // before returning. The callbacks run while the UI still shows loading.
                    HandelError(context).showError("SO")
                    onFailure()
                    isLoading.value = false
                    return@launch
                }
                // An empty ThisApp.searchText stops the request before anything is encrypted or
                // sent, and it is reported with the "HandlerIsNull" code.
                if (ThisApp.searchText.value == "") {
                    HandelError(context).showError("HandlerIsNull")
                    onFailure()
                    isLoading.value = false
                    return@launch
                }

                // The whole ServerRequest is serialized to JSON and encrypted, and the result is
                // wrapped as the single data_enc field of Request. The same encrypted body is
                // reused for every attempt.
                val client =
                    Request(
                        data_enc = EDUtil.encrypt(
                            Gson().toJson(serverRequest),
                            App.decryptedKey.toString()
                        )!!
                    )

                // The retry loop. It returns from the coroutine on the first OK reply. Null
                // replies and non-OK replies both lead to another attempt, up to three in total.
                repeat(3) {
                    response = viewModel.repository.handlerApiRequest(context, client)
                    // The slot is filled by the first non-null reply and then kept. For example,
                    // if attempt 1 returns null, attempt 2 returns status "FAIL" and attempt 3
                    // returns null, it holds attempt 2's reply.
                    if (lastGoodResponse == null) lastGoodResponse = response
                    if (response != null) {
                        // Only status is read here, so the payload is decoded as Any. The typed
                        // decode happens later in the caller's lambda.
                        val d = object : TypeToken<ServerResponse<Any>>() {}.type
                        val da: ServerResponse<Any> =
                            Gson().fromJson(
                                EDUtil.decrypt(
                                    response!!.data_enc,
                                    App.decryptedKey.toString()
                                ), d
                            )

                        // On an OK reply, the raw Response, still encrypted, goes to onSuccess.
                        // The caller decrypts it a second time into its own type.
                        if (da.status ?: "ERROR" == "OK") {
                            onSuccess(response!!)
                            isLoading.value = false
                            return@launch
                        }
                    }
                }

                // اگر موفقیتی نبود، از اولین پاسخ دریافتی استفاده کن
                if (lastGoodResponse != null) {
                    // After three non-OK attempts, response holds the last attempt's value, which
                    // may be null. Restoring the first non-null reply means a final null does not
                    // discard an earlier server answer.
                    response = lastGoodResponse
                }
                // A non-OK reply reaches here and is still passed to onSuccess. The status-checked
                // callers then show its message and call their own onFailure.
                if (response != null) {
                    onSuccess(response!!)
                } else {
                    // Reached only when all three attempts returned null.
                    onFailure()
                }
                // The flag is cleared after the callback has run, on both the fallback path and
                // the failure path.
                isLoading.value = false
            }
        }

    }


}
