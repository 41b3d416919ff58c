/*
 * Looks up the drawer and navigation view of a BaseNavigationActivity and later clears them. Both
 * lookups are optional, so a layout without either view leaves that field null; the activity
 * checks for null before building the drawer toggle or the menu.
 */
package com.pelravio.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.pelravio.R;

public class BaseNavigationActivity_ViewBinding implements Unbinder {
  private BaseNavigationActivity target;

  @UiThread
  public BaseNavigationActivity_ViewBinding(BaseNavigationActivity target) {
    // With no root given, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseNavigationActivity_ViewBinding(BaseNavigationActivity target, View source) {
    this.target = target;

    target.mDrawer = Utils.findOptionalViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findOptionalViewAsType(source, R.id.navigationView, "field 'mNavigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNavigationActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a repeated call fails at the check above.
    this.target = null;

    target.mDrawer = null;
    target.mNavigationView = null;
  }
}
