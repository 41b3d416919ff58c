package com.pelravio.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * RxJava helpers.
 */
public class RxUtils {

    /**
     * For retryWhen: retries up to maxRetries times, waiting delay, then twice as long before each
     * further try; after the last retry the error goes through.
     */
    public static Func1<Observable<? extends Throwable>, Observable<?>> exponentialBackoff(int maxRetries, float delay, TimeUnit unit) {
        return errors -> errors
                .zipWith(Observable.range(1, maxRetries + 1), (error, attempt) -> attempt > maxRetries
                        ? Observable.<Long>error(error)
                        : Observable.timer((long) (unit.toMillis(1) * delay * Math.pow(2, attempt - 1)), TimeUnit.MILLISECONDS))
                .flatMap(retry -> retry);
    }
}
