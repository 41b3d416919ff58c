package utils;

import com.android.volley.VolleyError;

/**
 * The answer to a Volley request: the response body, or the error.
 */
public interface VolleyCallback {

    void onSuccess(String result);

    void onError(VolleyError error);
}
