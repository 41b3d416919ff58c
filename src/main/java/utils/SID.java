package utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the payment service for a payment session (SID) over Volley. The payment service lives on
 * the app's server: the "pelravio.server" system property (default: this machine, port 8089),
 * the setting RestClient reads too.
 */
public class SID {

    private static RequestQueue sQueue;

    /**
     * Posts the data as {"data": [...]} to api/Payment/Sid; the answer reaches the callback on the
     * main thread.
     */
    public static void getsid(Context context, String[] data, final VolleyCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("data", new JSONArray(data));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String url = System.getProperty("pelravio.server", "http://127.0.0.1:8089/") + "api/Payment/Sid";
        queue(context).add(new JsonObjectRequest(Request.Method.POST, url, body,
                response -> callback.onSuccess(response.toString()), callback::onError));
    }

    private static synchronized RequestQueue queue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }
}
