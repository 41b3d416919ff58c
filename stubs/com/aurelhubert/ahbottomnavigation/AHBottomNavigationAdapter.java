// Stands in for com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter (not served): fills an
// AHBottomNavigation with the items of a menu resource.
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.widget.PopupMenu;

public class AHBottomNavigationAdapter {
    private final Menu menu;

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        menu = new PopupMenu(activity, null).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
    }

    public void setupWithBottomNavigation(AHBottomNavigation bottomNavigation) {
        for (int i = 0; i < menu.size(); i++) {
            bottomNavigation.addItem(menu.getItem(i).getTitle(), menu.getItem(i).getIcon());
        }
    }
}
