package bravibex.api;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import bravibex.model.rubika.api.DataResponseRubika;
import bravibex.model.rubika.api.GetAccountUrls;
import bravibex.model.rubika.api.GetAccountUrlsResponse;
import bravibex.model.rubika.api.RequestRubika;
import bravibex.model.rubika.api.RequestRubikaTmpSession;
import bravibex.model.rubika.api.ResponseRubika;

public interface RubikaApi {

    @POST
    public Object sendTmpRequest(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RequestRubikaTmpSession requestRubikaTmpSession, Continuation<? super ResponseRubika> continuation);

    @POST
    public Object sendV6Request(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RequestRubika requestRubika, Continuation<? super ResponseRubika> continuation);

    @POST
    public Object getBaseApi(@Url String url, @HeaderMap Map<String, String> headerMap, @Body GetAccountUrls getAccountUrls, Continuation<? super DataResponseRubika<GetAccountUrlsResponse>> continuation);

}
