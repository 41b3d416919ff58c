/*
 * Forwards a payment request to SID.getsid and returns result text as given.
 */
package PaymentChannel;

import android.content.Context;

import utils.SID;

public class Airtel {

    public static void airtel(Context context,String[] data, final utils.VolleyCallback callback){
        SID.getsid(context,data, callback);
    }

    public static String airtelResults(Context context, String info){
        // The result is info exactly as passed, null included.
        String results=info;


      return  results;
    }

}
