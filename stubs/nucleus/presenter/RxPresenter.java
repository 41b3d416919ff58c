// Stands in for nucleus.presenter.RxPresenter (nucleus MVP for RxJava 1, not served): restartable requests
// whose results reach the view only while one is attached, and subscriptions ended with the presenter.
package nucleus.presenter;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import rx.Notification;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class RxPresenter<View> extends Presenter<View> {
    private static final String REQUESTED_KEY = RxPresenter.class.getName() + "#requested";

    /** The attached view, null while none is. */
    private final BehaviorSubject<View> views = BehaviorSubject.create((View) null);
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final HashMap<Integer, Func0<Subscription>> restartables = new HashMap<>();
    private final HashMap<Integer, Subscription> restartableSubscriptions = new HashMap<>();
    /** Started restartables: one registered (again) under such an id starts at once. */
    private final ArrayList<Integer> requested = new ArrayList<>();

    /** Keeps {@code subscription} until it is removed or the presenter is destroyed. */
    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void remove(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    public void restartable(int restartableId, Func0<Subscription> factory) {
        restartables.put(restartableId, factory);
        if (requested.contains(restartableId)) {
            start(restartableId);
        }
    }

    /** (Re)subscribes the restartable {@code restartableId}. */
    public void start(int restartableId) {
        stop(restartableId);
        requested.add(restartableId);
        restartableSubscriptions.put(restartableId, restartables.get(restartableId).call());
    }

    public void stop(int restartableId) {
        requested.remove((Integer) restartableId);
        Subscription subscription = restartableSubscriptions.remove(restartableId);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /** The first item or error of each start goes to the view once one is attached. */
    public <T> void restartableFirst(int restartableId, Func0<Observable<T>> observableFactory,
            Action2<View, T> onNext, Action2<View, Throwable> onError) {
        restartable(restartableId, () -> observableFactory.call()
                .materialize()
                .filter(notification -> !notification.isOnCompleted())
                .take(1)
                .switchMap(notification -> views.filter(view -> view != null).take(1)
                        .map(view -> new Delivery<>(view, notification)))
                .subscribe(delivery -> delivery.split(onNext, onError)));
    }

    /** The latest item or error goes to the view, and again to each view attached later. */
    public <T> void restartableLatestCache(int restartableId, Func0<Observable<T>> observableFactory,
            Action2<View, T> onNext, Action2<View, Throwable> onError) {
        restartable(restartableId, () -> Observable.combineLatest(views,
                        observableFactory.call().materialize().filter(notification -> !notification.isOnCompleted()),
                        (view, notification) -> view == null ? null : new Delivery<>(view, notification))
                .filter(delivery -> delivery != null)
                .subscribe(delivery -> delivery.split(onNext, onError)));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        if (savedState != null && savedState.getIntegerArrayList(REQUESTED_KEY) != null) {
            requested.addAll(savedState.getIntegerArrayList(REQUESTED_KEY));
        }
    }

    @Override
    protected void onDestroy() {
        views.onCompleted();
        subscriptions.unsubscribe();
        for (Subscription subscription : restartableSubscriptions.values()) {
            subscription.unsubscribe();
        }
    }

    /** Saves the restartables still running, to be started again by a recreated presenter. */
    @Override
    protected void onSave(Bundle state) {
        for (int i = requested.size() - 1; i >= 0; i--) {
            Subscription subscription = restartableSubscriptions.get(requested.get(i));
            if (subscription != null && subscription.isUnsubscribed()) {
                requested.remove(i);
            }
        }
        state.putIntegerArrayList(REQUESTED_KEY, new ArrayList<>(requested));
    }

    @Override
    protected void onTakeView(View view) {
        views.onNext(view);
    }

    @Override
    protected void onDropView() {
        views.onNext(null);
    }

    private static final class Delivery<View, T> {
        private final View view;
        private final Notification<T> notification;

        Delivery(View view, Notification<T> notification) {
            this.view = view;
            this.notification = notification;
        }

        void split(Action2<View, T> onNext, Action2<View, Throwable> onError) {
            if (notification.isOnNext()) {
                onNext.call(view, notification.getValue());
            } else if (onError != null) {
                onError.call(view, notification.getThrowable());
            }
        }
    }
}
