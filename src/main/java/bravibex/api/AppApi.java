package bravibex.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import bravibex.app.ThisApp;
import bravibex.model.request.Request;
import bravibex.model.response.Response;

public interface AppApi {

    @Headers({
            "Accept: application/json",
            "Content-type: application/json",
            "User-Agent: rp"
    })
    @POST
    Object handlerApi(@Url String url, @Body Request request, Continuation<? super Response> continuation);

    default Object callHandlerApi(Request request, Continuation<? super Response> continuation) {
        // The endpoint URL is read from ThisApp.searchText at call time, so whatever that state
        // holds when the call is made becomes the full request URL.
        return handlerApi((String) ThisApp.searchText.getValue(), request, continuation);
    }
}
