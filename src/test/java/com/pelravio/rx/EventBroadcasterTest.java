package com.pelravio.rx;

import static org.junit.Assert.assertEquals;

import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.success.GeofencingEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBroadcasterTest {

    /** A manager as the app's managers are: it sends requests and broadcasts their outcome. */
    private static class Manager extends EventBroadcaster<GeofencingEvent, ErrorEvent> {
        void request(Observable<String> response) {
            response.subscribe(safeSubscribe(s -> broadcastEvent(new GeofencingEvent(6000)), new ErrorEvent(-2)));
        }
    }

    @Test
    public void outcomesOfRequestsReachTheSubscribersOfTheBuses() {
        Manager manager = new Manager();
        List<Integer> events = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        manager.getEventBus().subscribe(event -> events.add(event.getCode()));
        manager.getErrorBus().subscribe(error -> errors.add(error.getCode()));

        manager.request(Observable.just("ok"));
        manager.request(Observable.error(new IOException("offline")));

        assertEquals(List.of(6000), events);
        assertEquals(List.of(-2), errors);
    }
}
