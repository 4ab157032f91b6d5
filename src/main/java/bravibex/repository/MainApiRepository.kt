/*
 * Sends a main request to each server URL in turn and returns the first result cast to the
 * caller's type; only when every attempt on every URL has failed does it run the callback and
 * return null.
 */
package bravibex.repository

import com.google.gson.JsonParseException
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import bravibex.api.MainApi
import bravibex.config.ServerSetting
import bravibex.model.request.Request

// Repository of MainApi
class MainApiRepository @Inject constructor(val api: MainApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getMainRequest(request: Request, function: () -> Unit): T? {
        val urls = listOf(
            ServerSetting.url("https://api-primary.example/api/V5/main.php"),
            ServerSetting.url("https://backup-server.example/api/V5/main.php")
        )
        for (urlIndex in urls.indices) {
            val url = urls[urlIndex]
            // The range below is inclusive, so the first URL gets three attempts and the backup
            // gets two, for at most five requests.
            val maxRetries = if (urlIndex == 0) 2 else 1
            for (i in 0..maxRetries) {
                try {
                    // T is erased, so this cast is unchecked here; a wrong type only fails where
                    // the caller uses the value.
                    return api.getMainRequest(url, request) as T
                } catch (e: JsonParseException) {
                    continue
                } catch (e: IOException) {
                    continue
                } catch (e: HttpException) {
                    continue
                } catch (e: Exception) {
                    // Cancellation escapes; any other exception falls through to the next attempt.
                    if (e is CancellationException) throw e
                    if (i >= maxRetries && urlIndex == 0) {
                        e.message
                    }
                }
            }
        }
        // Every server and retry failed
        function()
        return null
    }

}
