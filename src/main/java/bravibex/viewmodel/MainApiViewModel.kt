/*
 * Fetches a MainResponse from the injected MainApiRepository inside viewModelScope and reports the
 * outcome through callbacks. The Compose state loading tracks progress. The ServerRequest is
 * serialized with Gson and encrypted with App.decryptedKey, and the reply is decrypted back into
 * ServerResponse<MainResponse>.
 */
package bravibex.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.launch
import bravibex.MainActivity
import bravibex.config.App
import bravibex.model.request.Request
import bravibex.model.request.ServerRequest
import bravibex.model.response.MainResponse
import bravibex.model.response.Response
import bravibex.model.response.ServerResponse
import bravibex.repository.MainApiRepository
import bravibex.util.EDUtil
import bravibex.util.network.HandelError
import bravibex.util.network.NetworkUtil

@HiltViewModel
class MainApiViewModel @Inject constructor(private val repository: MainApiRepository) :
    ViewModel() {

    /**
     * Starts true, so observers see a loading state before the first call completes.
     */
    val loading = mutableStateOf(true)
    fun getMainRequest(
        context: MainActivity,
        serverRequest: ServerRequest,
        onSuccess: (response: ServerResponse<MainResponse>) -> Unit,
        showEmptyView: () -> Unit
    ) {
        // Set before launch so the UI reflects it at once, not only after the coroutine starts.
        loading.value = true
        viewModelScope.launch {
            NetworkUtil(context).run {
                // Offline, loading is cleared and the request is never sent.
                if (!isOnline()) {
                    loading.value = false
                    HandelError(context).showError("SO", 0, true)
                    return@launch
                }
            }
            val request = Request(
                data_enc = EDUtil.encrypt(
                    Gson().toJson(serverRequest),
                    App.decryptedKey.toString()
                )!!
            )
            // The repository also receives showEmptyView and may use it on its own failure paths.
            val response = repository.getMainRequest<Response>(request, showEmptyView)

            if (response != null) {
                // Unlike DirectApiViewModel, the status is not checked. onSuccess receives any
                // decrypted reply, OK or not.
                val responseType: Type = object : TypeToken<ServerResponse<MainResponse>>() {}.type
                val decrypted =
                    Gson().fromJson<ServerResponse<MainResponse>>(
                        EDUtil.decrypt(
                            response.data_enc.toString(),
                            App.decryptedKey.toString()
                        ), responseType
                    )
                // onSuccess runs before loading is cleared, so the callback still sees loading as
                // true.
                onSuccess(decrypted!!)
                loading.value = false
            } else {
                showEmptyView()
                loading.value = false
            }
        }
    }
}
