// Stands in for SubtitleCollapsingToolbarLayout (collapsingtoolbarlayout-subtitle, not served; it shares
// Material's package): Material's CollapsingToolbarLayout, whose subtitle is shown by its Toolbar child.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;

/**
 * Hands the subtitle to the first descendant Toolbar found depth-first and drops it if there is
 * none, while the library draws its own collapsing subtitle.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSubtitle(CharSequence subtitle) {
        Toolbar toolbar = findToolbar(this);
        if (toolbar != null) {
            toolbar.setSubtitle(subtitle);
        }
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
