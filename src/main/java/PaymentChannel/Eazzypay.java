/*
 * Hands the request data and callback, as passed, to SID.getsid; result text is returned
 * unchanged.
 */
package PaymentChannel;

import android.content.Context;

import utils.SID;

public class Eazzypay {

    public static void eazzypay(Context context, String[] data, final utils.VolleyCallback callback)
    {
        SID.getsid(context, data, callback);
    }

    public static String eazzypayResults(Context context, String info)
    {
        // The same string reference comes back, null included.
        String results=info;


        return  results;
    }
}
