/*
 * Sends a searched-profile request through DirectApiRepository, encrypting the outgoing
 * ServerRequest and decrypting each reply with EDUtil and App.decryptedKey.
 * getSearchedProfileRequest raises the shared apiState flag and hands the work to
 * handlerApiRequest. handlerApiRequest checks connectivity and the search text, then tries the
 * call up to three times. The Response it returns is decrypted again into a typed
 * ServerResponse<GetSearchedProfile>. Failures surface through error messages, a toast or the
 * caller's showEmptyView callback.
 */
package bravibex.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import bravibex.app.ThisApp
import bravibex.config.App
import bravibex.model.request.Request
import bravibex.model.request.ServerRequest
import bravibex.model.response.Response
import bravibex.model.response.ServerResponse
import bravibex.model.response.methods.GetSearchedProfile
import bravibex.repository.DirectApiRepository
import bravibex.util.ActivityUtil
import bravibex.util.EDUtil
import bravibex.util.network.HandelError
import bravibex.util.network.NetworkUtil

class DirectApiViewModel : ViewModel() {

    private val repository = DirectApiRepository()

    suspend fun getSearchedProfileRequest(
        context: Context,
        apiState: MutableState<Boolean>,
        serverRequest: ServerRequest,
        showEmptyView: () -> Unit
    ): ServerResponse<GetSearchedProfile>? {
        // Raised here. handlerApiRequest lowers it on each of its return paths, so it is already
        // false when the result is examined below.
        apiState.value = true
        val response = handlerApiRequest(context, apiState, serverRequest, showEmptyView)
        response?.let {
            val responseType: Type =
                object : TypeToken<ServerResponse<GetSearchedProfile>>() {}.type
            val decrypted =
                Gson().fromJson<ServerResponse<GetSearchedProfile>>(
                    EDUtil.decrypt(
                        it.data_enc,
                        App.decryptedKey.toString()
                    ), responseType
                )
            // A missing status counts as failure: a null status becomes "ERROR" and takes the
            // toast branch.
            if ((decrypted.status ?: "ERROR") == "OK") {
                return decrypted
            } else {
                // The toast text prefers message, then exception, then a fixed fallback string.
                ActivityUtil(context).showToast(
                    decrypted.message ?: decrypted.exception ?: "خطا",
                    Toast.LENGTH_LONG,
                    false
                )
            }
            showEmptyView()
            return null
        }
        // A null here comes only from handlerApiRequest, which has already called showEmptyView on
        // each of its null paths.
        return null
    }

    /**
     * Returns the first reply whose decrypted status is OK. Otherwise it returns the first
     * non-null reply, whatever its status, or null after calling showEmptyView.
     */
    suspend fun handlerApiRequest(
        context: Context,
        apiState: MutableState<Boolean>,
        serverRequest: ServerRequest,
        showEmptyView: () -> Unit
    ): Response? {
        var lastResponse: Response? = null
        var response: Response? = null

        NetworkUtil(context).run {
            if (!isOnline()) {
                HandelError(context).showError("SO", 0, false)
                showEmptyView()
                apiState.value = false
                return null
            }
            // An empty global search text aborts before any encryption or network call, the same
            // way as being offline.
            if (ThisApp.searchText.value == "") {
                HandelError(context).showError("HandlerIsNull", 0, false)
                showEmptyView()
                apiState.value = false
                return null
            }
        }

        // The !! makes a null encryption result throw here, before any attempt is made.
        val request = Request(
            data_enc = EDUtil.encrypt(
                Gson().toJson(serverRequest),
                App.decryptedKey.toString()
            )!!
        )

        // Up to three attempts; if none is OK, fall back to the first non-null response
        for (i in 1..3) {
            response = repository.handlerApiRequest(context, request)

            if (lastResponse === null) lastResponse = response
            if (response != null) {
                // Only the status is read here, so the payload is decoded as Any; the caller
                // decodes it again with its own type.
                val responseType: Type = object : TypeToken<ServerResponse<Any>>() {}.type
                val decrypted =
                    Gson().fromJson<ServerResponse<Any>>(
                        EDUtil.decrypt(
                            response.data_enc,
                            App.decryptedKey.toString()
                        ), responseType
                    )
                if ((decrypted.status ?: "ERROR") == "OK") {
                    apiState.value = false
                    return response
                }
            }
        }

        if (lastResponse === null) lastResponse = response
        // A non-null but non-OK reply is returned as is, so callers must check its status
        // themselves.
        if (lastResponse != null) {
            apiState.value = false
            return lastResponse
        }

        // Reached only when all three attempts returned null.
        showEmptyView()
        apiState.value = false

        return null
    }

}
