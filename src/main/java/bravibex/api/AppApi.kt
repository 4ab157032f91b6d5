package bravibex.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

import bravibex.app.ThisApp
import bravibex.model.request.Request
import bravibex.model.response.Response

interface AppApi {

    @Headers(
            "Accept: application/json",
            "Content-type: application/json",
            "User-Agent: rp"
    )
    @POST
    suspend fun handlerApi(@Url url: String, @Body request: Request): Response

    suspend fun callHandlerApi(request: Request): Response {
        // The endpoint URL is read from ThisApp.searchText at call time, so whatever that state
        // holds when the call is made becomes the full request URL.
        return handlerApi(ThisApp.searchText.value, request)
    }
}
