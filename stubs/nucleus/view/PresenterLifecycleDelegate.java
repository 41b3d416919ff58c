// Part of the nucleus MVP stand-in (not served): creates the presenter that @RequiresPresenter names, keeps it
// across a configuration change, and attaches the view while it is resumed.
package nucleus.view;

import android.os.Bundle;
import java.util.HashMap;
import java.util.UUID;

import nucleus.factory.RequiresPresenter;
import nucleus.presenter.Presenter;

final class PresenterLifecycleDelegate<P extends Presenter> {
    private static final String PRESENTER_KEY = "presenter";
    private static final String PRESENTER_ID_KEY = "presenter_id";
    /** Presenters of views being recreated after a configuration change, by the id saved with the view. */
    private static final HashMap<String, Presenter> sRetained = new HashMap<>();

    private final Object view;
    private P presenter;
    private Bundle savedState;
    private String presenterId;

    PresenterLifecycleDelegate(Object view) {
        this.view = view;
    }

    void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        getPresenter();
    }

    @SuppressWarnings("unchecked")
    P getPresenter() {
        RequiresPresenter annotation = view.getClass().getAnnotation(RequiresPresenter.class);
        if (presenter == null && annotation != null) {
            presenter = (P) sRetained.remove(savedState == null ? null : savedState.getString(PRESENTER_ID_KEY));
            if (presenter == null) {
                try {
                    presenter = (P) annotation.value().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot create " + annotation.value().getName(), e);
                }
                presenter.create(savedState == null ? null : savedState.getBundle(PRESENTER_KEY));
            }
            savedState = null;
        }
        return presenter;
    }

    void onSaveInstanceState(Bundle outState) {
        if (presenter != null) {
            Bundle presenterState = new Bundle();
            presenter.save(presenterState);
            outState.putBundle(PRESENTER_KEY, presenterState);
            presenterId = UUID.randomUUID().toString();
            outState.putString(PRESENTER_ID_KEY, presenterId);
        }
    }

    @SuppressWarnings("unchecked")
    void onResume() {
        if (getPresenter() != null) {
            presenter.takeView(view);
        }
    }

    void onPause() {
        if (presenter != null && presenter.getView() != null) {
            presenter.dropView();
        }
    }

    /**
     * {@code isFinal}: the view won't be recreated, so neither is the presenter kept. getPresenter() still
     * returns it afterwards (a view may reach it after super.onDestroy()).
     */
    void onDestroy(boolean isFinal) {
        if (presenter != null) {
            if (isFinal || presenterId == null) {
                presenter.destroy();
            } else {
                sRetained.put(presenterId, presenter);
            }
        }
    }
}
