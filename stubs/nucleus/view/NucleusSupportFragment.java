// Stands in for nucleus.view.NucleusSupportFragment (nucleus MVP, not served): an AndroidX Fragment with the
// presenter that its @RequiresPresenter names.
package nucleus.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import nucleus.presenter.Presenter;

public abstract class NucleusSupportFragment<P extends Presenter> extends Fragment {
    private final PresenterLifecycleDelegate<P> presenterDelegate = new PresenterLifecycleDelegate<>(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate.onCreate(savedInstanceState);
    }

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterDelegate.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenterDelegate.onDestroy(!requireActivity().isChangingConfigurations());
    }
}
