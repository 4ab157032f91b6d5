/*
 * Runs the same flow as AppApiRepository, but over DirectApi: up to ten immediate attempts, with
 * the first Response returned; after the tenth failure the exception becomes an error code shown
 * through HandelError, and the result is null.
 */
package bravibex.repository

import android.content.Context
import com.google.gson.JsonParseException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import bravibex.api.DirectApi
import bravibex.model.request.Request
import bravibex.model.response.Response
import bravibex.module.ApiModule
import bravibex.util.network.HandelError

class DirectApiRepository {
    /**
     * Built from ApiModule's Retrofit when the repository is constructed instead of being
     * injected, so each new instance calls createRetrofit again.
     */
    private val api: DirectApi = ApiModule.createRetrofit().create(DirectApi::class.java)

    suspend fun handlerApiRequest(context: Context, request: Request): Response? {
        val maxRetries = 10
        for (i in 1..maxRetries) {
            try {
                return api.callHandlerApi(request)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Only the last failed attempt is reported
                if (i == maxRetries) {
                    // The subclass checks come before the IOException branch, so an unknown host
                    // maps to "HostConnectError" rather than "IoError".
                    val erorr = when (e) {
                        is JsonParseException -> "JsonError"
                        is UnknownHostException -> "HostConnectError"
                        is SocketTimeoutException -> "TimeOutError"
                        is IOException -> "IoError"
                        is HttpException -> "HttpError"
                        else -> e.message.toString()
                    }
                    HandelError(context).showError(erorr, 0, false)
                    return null
                }
            }
        }
        return null
    }
}
