// Stands in for net.cachapa.expandablelayout.ExpandableLayout (not served): a layout that shows its content;
// the app only inflates it and calls none of its members.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
