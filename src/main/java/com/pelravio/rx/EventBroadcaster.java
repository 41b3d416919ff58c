package com.pelravio.rx;

import com.pelravio.util.LogHelper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Base of the managers: an event bus and an error bus that subscribers (presenters, other
 * managers) listen to. Events go only to the subscribers present when they are broadcast.
 *
 * @param <E> event type
 * @param <R> error event type
 */
public abstract class EventBroadcaster<E, R> {

    private static final String LOG_TAG = "EventBroadcaster";

    private final Subject<E, E> mEventBus = new SerializedSubject<>(PublishSubject.<E>create());
    private final Subject<R, R> mErrorBus = new SerializedSubject<>(PublishSubject.<R>create());

    public Observable<E> getEventBus() {
        return mEventBus.asObservable();
    }

    public Observable<R> getErrorBus() {
        return mErrorBus.asObservable();
    }

    protected void broadcastEvent(E event) {
        mEventBus.onNext(event);
    }

    protected void broadcastError(R error) {
        mErrorBus.onNext(error);
    }

    /**
     * A subscriber that hands each item to onNext and turns a failure into the given error event
     * on the error bus, so that a failed request never throws OnErrorNotImplementedException.
     */
    protected <T> Subscriber<T> safeSubscribe(Action1<T> onNext, R error) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.logException(e, "Request failed: " + e.getMessage(), LOG_TAG);
                broadcastError(error);
            }

            @Override
            public void onNext(T t) {
                onNext.call(t);
            }
        };
    }

    /**
     * As {@link #safeSubscribe(Action1, Object)} for a request whose result is not used.
     */
    protected <T> Subscriber<T> safeSubscribe(R error) {
        return safeSubscribe(t -> {
        }, error);
    }
}
