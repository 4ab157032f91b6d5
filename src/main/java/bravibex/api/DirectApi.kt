package bravibex.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

import bravibex.app.ThisApp
import bravibex.model.request.Request
import bravibex.model.response.Response

interface DirectApi {

    @Headers(
            "Accept: application/json",
            "Content-type: application/json",
            "User-Agent: rp"
    )
    @POST
    suspend fun handlerApi(@Url url: String, @Body request: Request): Response

    suspend fun callHandlerApi(request: Request): Response {
        // The endpoint URL comes from ThisApp.searchText at call time.
        return handlerApi(ThisApp.searchText.value, request)
    }
}
