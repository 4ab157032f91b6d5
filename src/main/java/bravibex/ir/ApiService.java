package BraviBex.ir;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one request at a time for an activity: {@link #params} go out as the form fields of a POST
 * to the given address, and the listener hears the answer's body with the request's tag, or that
 * no answer came. Both callbacks run on the activity's UI thread.
 */
public class ApiService {
    /** Receives the answer of a request. */
    public interface ResponseListener {
        void onServerResponse(String tag, String response);

        void onNoInternet();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Activity activity;
    public HashMap<String, Object> params = new HashMap<>();
    /** How params are sent; 0 (the only mode used) sends them as form fields. */
    public int mode = 0;

    public ApiService(Activity activity) {
        this.activity = activity;
    }

    public void request(String url, final String tag, final ResponseListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            activity.runOnUiThread(listener::onNoInternet);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(listener::onNoInternet);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                activity.runOnUiThread(() -> listener.onServerResponse(tag, body));
            }
        });
    }
}
