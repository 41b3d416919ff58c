package com.pelravio.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxUtilsTest {

    @Test
    public void backoffRetriesTheGivenTimesThenLetsTheErrorThrough() {
        AtomicInteger attempts = new AtomicInteger();
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        Observable.error(new IOException("offline"))
                .doOnSubscribe(attempts::incrementAndGet)
                .retryWhen(RxUtils.exponentialBackoff(3, 0.01F, TimeUnit.SECONDS))
                .subscribe(subscriber);
        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS);
        subscriber.assertError(IOException.class);
        assertEquals(4, attempts.get());

        AtomicInteger calls = new AtomicInteger();
        TestSubscriber<Integer> recovering = new TestSubscriber<>();
        Observable.defer(() -> calls.incrementAndGet() < 3 ? Observable.<Integer>error(new IOException()) : Observable.just(7))
                .retryWhen(RxUtils.exponentialBackoff(5, 0.01F, TimeUnit.SECONDS))
                .subscribe(recovering);
        recovering.awaitTerminalEvent(5, TimeUnit.SECONDS);
        recovering.assertValue(7);
    }
}
