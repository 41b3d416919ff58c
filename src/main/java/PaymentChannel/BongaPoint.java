/*
 * Passes request data and callback straight to SID.getsid; result text comes back as given.
 */
package PaymentChannel;

import android.content.Context;

import utils.SID;

public class BongaPoint {

    public static void bonga(Context context,String[] data, final utils.VolleyCallback callback){
        SID.getsid(context,data, callback);
    }

    public static String bongaResults(Context context,String info){
        // Returns info unchanged, even when null.
        String results=info;


        return  results;
    }
}
