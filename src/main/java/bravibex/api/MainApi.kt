package bravibex.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

import bravibex.model.request.Request
import bravibex.model.response.Response

interface MainApi {

    @Headers(
            "Accept: application/json",
            "Content-type: application/json",
            "User-Agent: rp"
    )
    @POST
    suspend fun getMainRequest(@Url url: String, @Body request: Request): Response
}
