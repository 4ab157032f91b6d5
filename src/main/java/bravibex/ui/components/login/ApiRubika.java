/*
 * Declares a Retrofit service with one call. It POSTs a JSON request body to a URL given per call,
 * adds headers from a map, and parses the reply as ResponseRubika.
 */
package bravibex.ui.components.login;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import bravibex.model.rubika.api.ResponseRubika;

public interface ApiRubika {
    @Headers("Content-Type: application/json")
    @POST
    Call<ResponseRubika> sendJsonData(
            @Url String url,
            @Body RequestBody jsonBody,
            @HeaderMap Map<String, String> headers
    );
}
