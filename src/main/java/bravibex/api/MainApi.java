package bravibex.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import bravibex.model.request.Request;
import bravibex.model.response.Response;

public interface MainApi {

    @Headers({
            "Accept: application/json",
            "Content-type: application/json",
            "User-Agent: rp"
    })
    @POST
    Object getMainRequest(@Url String url, @Body Request request, Continuation<? super Response> continuation);
}
