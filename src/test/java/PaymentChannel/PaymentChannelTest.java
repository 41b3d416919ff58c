/*
 * Checks that the Airtel, BongaPoint and Eazzypay channels each reach the payment service on a
 * test server, and that the service refuses payment. Before each test a server starts on a free
 * port, and its base URL goes into the "pelravio.server" system property; after the test the
 * property is cleared before the server stops. Two requests, one with two fields and one with
 * three, go through every channel, and the main looper runs until six answers arrive.
 */
package PaymentChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.PelravioServer;
import utils.VolleyCallback;

@RunWith(RobolectricTestRunner.class)
public class PaymentChannelTest {

    private PelravioServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port.
        server = PelravioServer.start(0);
        System.setProperty("pelravio.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("pelravio.server");
        server.stop();
    }

    @Test
    public void eachChannelReachesThePaymentServiceWhichRefusesPayment() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> results = new ArrayList<>();
        // Six answers are expected: each of the two requests through each of the three channels.
        String[][] requests = {{"254700000001", "100"}, {"254700000002", "250", "INV-7"}};
        for (String[] data : requests) {
            Airtel.airtel(context, data, callback(results, info -> Airtel.airtelResults(context, info)));
            BongaPoint.bonga(context, data, callback(results, info -> BongaPoint.bongaResults(context, info)));
            Eazzypay.eazzypay(context, data, callback(results, info -> Eazzypay.eazzypayResults(context, info)));
        }
        long deadline = System.currentTimeMillis() + 10000;
        // Volley delivers responses on the main looper, which Robolectric runs only when idled, so
        // the loop polls for up to 10 s.
        while (results.size() < 6 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, results.size());
        // Answer i is checked against request i / 3, e.g. answer 4 against the second request. The
        // service echoes the request's fields under "Data".
        for (int i = 0; i < 6; i++) {
            JSONObject answer = new JSONObject(results.get(i));
            assertEquals(new org.json.JSONArray(requests[i / 3]).toString(), answer.getJSONArray("Data").toString());
            assertFalse(answer.getBoolean("Paid"));
            assertEquals("1", answer.getString("ResponseCode"));
        }
    }

    interface Results {
        String of(String info);
    }

    /**
     * On success each callback adds the channel's own reading of the body; on failure it adds a
     * JSON error object. Either way the count reaches six, and a failure then shows up in the
     * assertions.
     */
    private static VolleyCallback callback(List<String> results, Results channel) {
        return new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                results.add(channel.of(result));
            }

            @Override
            public void onError(VolleyError error) {
                results.add("{\"error\": \"" + error + "\"}");
            }
        };
    }
}
