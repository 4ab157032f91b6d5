package bravibex.api

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

import bravibex.model.rubika.api.DataResponseRubika
import bravibex.model.rubika.api.GetAccountUrls
import bravibex.model.rubika.api.GetAccountUrlsResponse
import bravibex.model.rubika.api.RequestRubika
import bravibex.model.rubika.api.RequestRubikaTmpSession
import bravibex.model.rubika.api.ResponseRubika

interface RubikaApi {

    @POST
    suspend fun sendTmpRequest(@Url url: String, @HeaderMap headerMap: Map<String, String>, @Body requestRubikaTmpSession: RequestRubikaTmpSession): ResponseRubika

    @POST
    suspend fun sendV6Request(@Url url: String, @HeaderMap headerMap: Map<String, String>, @Body requestRubika: RequestRubika): ResponseRubika

    @POST
    suspend fun getBaseApi(@Url url: String, @HeaderMap headerMap: Map<String, String>, @Body getAccountUrls: GetAccountUrls): DataResponseRubika<GetAccountUrlsResponse>

}
