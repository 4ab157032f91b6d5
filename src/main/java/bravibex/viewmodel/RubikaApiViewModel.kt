package bravibex.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.reflect.Type
import javax.inject.Inject
import bravibex.model.rubika.api.DataRequestRubika
import bravibex.model.rubika.api.DataResponseRubika
import bravibex.model.rubika.api.GetAccountUrls
import bravibex.model.rubika.api.GetAccountUrlsResponse
import bravibex.model.rubika.api.RequestRubika
import bravibex.model.rubika.api.RequestRubikaTmpSession
import bravibex.model.rubika.api.ResponseRubika
import bravibex.model.rubika.api.methods.RegisterDevice
import bravibex.model.rubika.api.methods.SendCode
import bravibex.model.rubika.api.methods.SendCodeResponse
import bravibex.model.rubika.api.methods.SignIn
import bravibex.model.rubika.api.methods.SignInResponse
import bravibex.model.rubika.headers.HeaderUtil
import bravibex.repository.RubikaApiRepository
import bravibex.util.rubika.RubikaHelper

/**
 * The sign-in server's requests. getDCs goes as plain JSON; sendCode and signIn go under the
 * temporary session and registerDevice under the auth (see RubikaHelper). `publicKey` is the
 * server URL picked from LoginRubikaActivity.pending. Each request sets its state while it runs;
 * a request that gets no answer calls onFailure/onError, every answer goes to onSuccess.
 */
@HiltViewModel
class RubikaApiViewModel @Inject constructor(private val repository: RubikaApiRepository) :
    ViewModel() {

    suspend fun getBaseApi(
        context: Context,
        loading: MutableState<Boolean>,
        url: String,
        header: Map<String, String>,
        getAccountUrls: GetAccountUrls,
        onFailure: () -> Unit,
        onSuccess: (DataResponseRubika<GetAccountUrlsResponse>) -> Unit
    ) {
        loading.value = true
        // The repository hands back only an answer whose status is OK.
        val response = repository.getBaseApi(context, url, header, getAccountUrls)
        loading.value = false
        if (response != null) onSuccess(response) else onFailure()
    }

    suspend fun sendCodeRubikaRequest(
        context: Context,
        state: MutableState<Boolean>,
        publicKey: String,
        requestData: DataRequestRubika<SendCode>,
        onError: () -> Unit,
        onSuccess: (DataResponseRubika<SendCodeResponse>) -> Unit
    ) {
        val type = object : TypeToken<DataResponseRubika<SendCodeResponse>>() {}.type
        val response: DataResponseRubika<SendCodeResponse>? =
            tmpSessionRequest(context, state, publicKey, requestData, type)
        if (response != null) onSuccess(response) else onError()
    }

    suspend fun signInRubikaRequest(
        context: Context,
        state: MutableState<Boolean>,
        publicKey: String,
        requestData: DataRequestRubika<SignIn>,
        onError: () -> Unit,
        onSuccess: (DataResponseRubika<SignInResponse>) -> Unit
    ) {
        val type = object : TypeToken<DataResponseRubika<SignInResponse>>() {}.type
        val response: DataResponseRubika<SignInResponse>? =
            tmpSessionRequest(context, state, publicKey, requestData, type)
        if (response != null) onSuccess(response) else onError()
    }

    suspend fun registerDeviceRequestV6(
        context: Context,
        state: MutableState<Boolean>,
        publicKey: String,
        token: String,
        privateKey: String,
        requestData: DataRequestRubika<RegisterDevice>,
        onError: () -> Unit,
        onSuccess: (DataResponseRubika<Any>) -> Unit
    ) {
        state.value = true
        val dataEnc = RubikaHelper.encrypt(Gson().toJson(requestData), token)!!
        val request = RequestRubika(auth = token, data_enc = dataEnc, sign = RubikaHelper.sign(dataEnc, privateKey))
        val response = repository.sendV6Request(context, publicKey, HeaderUtil.getHeaderRubika(publicKey), request) as ResponseRubika?
        val data = response?.data_enc?.let { RubikaHelper.decrypt(it, token) }
        state.value = false
        if (data == null) {
            onError()
        } else {
            onSuccess(Gson().fromJson(data, object : TypeToken<DataResponseRubika<Any>>() {}.type))
        }
    }

    private suspend fun <T> tmpSessionRequest(
        context: Context,
        state: MutableState<Boolean>,
        url: String,
        requestData: DataRequestRubika<*>,
        type: Type
    ): DataResponseRubika<T>? {
        state.value = true
        // The body's tmp_session defaults to RubikaHelper's session, the same one that keys data_enc.
        val request = RequestRubikaTmpSession(
            data_enc = RubikaHelper.encrypt(Gson().toJson(requestData), RubikaHelper.getTmpSession())!!
        )
        val response = repository.sendTmpRequest(context, url, HeaderUtil.getHeaderRubika(url), request) as ResponseRubika?
        val data = response?.data_enc?.let { RubikaHelper.decrypt(it, request.tmp_session) }
        state.value = false
        return data?.let { Gson().fromJson<DataResponseRubika<T>>(it, type) }
    }
}
