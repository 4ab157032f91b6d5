/*
 * Wraps three calls of the injected RubikaApi in matching retry loops that turn repeated failure
 * into an error shown through HandelError and a null result. Each method makes up to eleven
 * attempts back to back, with no pause between them. Caught exceptions are sorted by type only to
 * pick the error key shown once the attempts run out. Only getBaseApi checks the reply's status;
 * the other two return whatever the API call yields. Coroutine cancellation is rethrown rather
 * than retried, so a cancelled caller stops the loop.
 */
package bravibex.repository

import android.content.Context
import android.widget.Toast
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import bravibex.api.RubikaApi
import bravibex.config.App
import bravibex.model.rubika.api.DataResponseRubika
import bravibex.model.rubika.api.GetAccountUrls
import bravibex.model.rubika.api.GetAccountUrlsResponse
import bravibex.model.rubika.api.RequestRubika
import bravibex.model.rubika.api.RequestRubikaTmpSession
import bravibex.util.network.HandelError

/**
 * The API client comes in through constructor injection, and the class keeps no other state, so
 * calls from different coroutines share nothing but that client.
 */
class RubikaApiRepository @Inject constructor(
    private val api: RubikaApi
) {

    /**
     * Returns the response only when its status is "OK". After the last failed attempt it shows an
     * error and returns null, so callers must handle null.
     */
    suspend fun getBaseApi(context: Context, method: String, param: Map<String, String>, dataAccount: GetAccountUrls): DataResponseRubika<GetAccountUrlsResponse>? {

        // With tryCount starting at 0 and maxTry at 10, the attempts run at tryCount 0 through 10,
        // which is eleven calls in all. The failure at tryCount 10 is the one that gives up.
        var tryCount = 0
        val maxTry = 10

        while (tryCount <= maxTry) {

            try {

                val response = api.getBaseApi(method, param, dataAccount)

                // A reply with any other status, such as an error status from the server, is
                // retried like a thrown failure. Eleven such replies end in the generic error with
                // an empty key.
                return if (response.status == "OK") {
                    response
                } else if (tryCount >= maxTry) {
                    HandelError(context).showError("", 0, false)
                    null
                } else {
                    // continue has type Nothing, so in this branch the surrounding return never
                    // runs and the loop starts its next attempt.
                    tryCount++
                    continue
                }

            } catch (e: JsonParseException) {
                // Gson throws this when the body can't be mapped to the expected type. Because it
                // is not an IOException, it needs its own branch.
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("JsonError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: UnknownHostException) {
                // UnknownHostException and SocketTimeoutException are subclasses of IOException,
                // so they must be caught before the IOException branch or they would get the
                // "IoError" key.
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("HostConnectError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: SocketTimeoutException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("TimeOutError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: IOException) {
                // The toast appears on every IO failure, including ones that will be retried, so
                // one call can show up to eleven toasts.
                Toast.makeText(App.getAppContext(), e.message.toString(), Toast.LENGTH_LONG).show()
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("IoError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: HttpException) {
                return if (tryCount >= maxTry) {
                    // Only this branch passes a real status code to showError; every other branch
                    // passes 0.
                    HandelError(context).showError("HttpError", e.code(), false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: Exception) {
                // This catch-all would otherwise swallow coroutine cancellation and keep retrying
                // after the caller's scope was cancelled.
                if (e is CancellationException) throw e
                return if (tryCount >= maxTry) {
                    // The exception message itself becomes the error key. A null message turns
                    // into the text "null" through toString.
                    HandelError(context).showError(e.message.toString(), 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            }

        }

        HandelError(context).showError("", 0, false)
        return null

    }

    /**
     * Same retry rules as getBaseApi, but any response counts as success. The result is untyped,
     * so the caller must cast it.
     */
    suspend fun sendTmpRequest(context: Context, method: String, param: Map<String, String>, dataAccount: RequestRubikaTmpSession): Any? {

        var tryCount = 0
        val maxTry = 10

        while (tryCount <= maxTry) {

            try {

                val response = api.sendTmpRequest(method, param, dataAccount)
                // There is no status check here, so an error reported inside the body is returned
                // to the caller as if it succeeded.
                return response

            } catch (e: JsonParseException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("JsonError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: UnknownHostException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("HostConnectError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: SocketTimeoutException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("TimeOutError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: IOException) {
                Toast.makeText(App.getAppContext(), e.message.toString(), Toast.LENGTH_LONG).show()
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("IoError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: HttpException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("HttpError", e.code(), false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: Exception) {
                // Cancellation is rethrown for the same reason as in getBaseApi.
                if (e is CancellationException) throw e
                return if (tryCount >= maxTry) {
                    HandelError(context).showError(e.message.toString(), 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            }

        }

        HandelError(context).showError("", 0, false)
        return null

    }

    /**
     * Follows the same retry and error mapping as sendTmpRequest, with a RequestRubika body. It
     * also returns null after eleven failed attempts.
     */
    suspend fun sendV6Request(context: Context, method: String, params: Map<String, String>, request: RequestRubika): Any? {
        var tryCount = 0
        val maxTry = 10

        while (tryCount <= maxTry) {

            try {

                // Whatever the call returns is passed back at once without inspection.
                val response = api.sendV6Request(method, params, request)
                return response

            } catch (e: JsonParseException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("JsonError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: UnknownHostException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("HostConnectError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: SocketTimeoutException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("TimeOutError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: IOException) {
                Toast.makeText(App.getAppContext(), e.message.toString(), Toast.LENGTH_LONG).show()
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("IoError", 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: HttpException) {
                return if (tryCount >= maxTry) {
                    HandelError(context).showError("HttpError", e.code(), false)
                    null
                } else {
                    tryCount++
                    continue
                }
            } catch (e: Exception) {
                // Cancellation is rethrown here too, so only real failures use up attempts.
                if (e is CancellationException) throw e
                return if (tryCount >= maxTry) {
                    HandelError(context).showError(e.message.toString(), 0, false)
                    null
                } else {
                    tryCount++
                    continue
                }
            }

        }

        HandelError(context).showError("", 0, false)
        return null
    }

}
