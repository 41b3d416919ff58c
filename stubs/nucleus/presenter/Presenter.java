// Stands in for nucleus.presenter.Presenter (nucleus MVP, not served): a presenter that outlives its view;
// the view is attached while it is resumed.
package nucleus.presenter;

import android.os.Bundle;

public class Presenter<View> {
    private View view;

    /** Called once when the presenter is created; {@code savedState} is what onSave wrote, or null. */
    protected void onCreate(Bundle savedState) {
    }

    protected void onDestroy() {
    }

    protected void onSave(Bundle state) {
    }

    protected void onTakeView(View view) {
    }

    protected void onDropView() {
    }

    /** The attached view, or null while there is none. */
    public View getView() {
        return view;
    }

    public void create(Bundle savedState) {
        onCreate(savedState);
    }

    public void destroy() {
        onDestroy();
    }

    public void save(Bundle state) {
        onSave(state);
    }

    public void takeView(View view) {
        this.view = view;
        onTakeView(view);
    }

    public void dropView() {
        onDropView();
        this.view = null;
    }
}
