/*
 * Calls AppApi through a retry loop and returns the first Response that arrives; once every
 * attempt has failed, it shows the last exception as a short error code through HandelError and
 * returns null, so callers must check for null rather than catch exceptions.
 */
package bravibex.repository

import android.content.Context
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import bravibex.api.AppApi
import bravibex.model.request.Request
import bravibex.model.response.Response
import bravibex.util.network.HandelError

/**
 * Each call makes up to 10 attempts with no delay between them, and any exception other than
 * cancellation counts as a failed attempt.
 */
class AppApiRepository @Inject constructor(val api: AppApi) {
    suspend fun handlerApiRequest(context: Context, request: Request): Response? {
        val maxRetries = 10
        for (i in 1..maxRetries) {
            try {
                return api.callHandlerApi(request)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled coroutine stops at once instead of being
                // retried.
                if (e is CancellationException) throw e
                // Only the last failed attempt is reported
                if (i == maxRetries) {
                    // UnknownHostException and SocketTimeoutException extend IOException, so they
                    // must be tested before it: a timeout gives "TimeOutError", not "IoError". In
                    // the else branch a null message becomes the text "null".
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
