package com.pelravio.ui.base;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.ui.contracts.ContractsActivity;
import com.pelravio.ui.splash.SplashActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The navigation drawer of a screen whose layout has one: the signed-in user at its top, and the
 * entry to the contracts screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseNavigationActivityTest {

    public static class DrawerScreen extends BaseNavigationActivity<BasePresenter> {
        @Override
        public int activityName() {
            return R.string.situation_activity_name;
        }

        @Override
        public int defineLayoutId() {
            return R.layout.activity_situation;
        }
    }

    @Test
    public void theDrawerShowsTheUserAndOpensTheContracts() {
        SplashActivityTest.storeUser("Dana");
        PelraVioApplication.getAppComponent().userManager().bootUserData().subscribe();

        ActivityController<DrawerScreen> controller = Robolectric.buildActivity(DrawerScreen.class).setup();
        DrawerScreen screen = controller.get();
        NavigationView drawer = screen.findViewById(R.id.navigationView);
        assertEquals("Dana", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tv_name)).getText().toString());

        MenuItem contracts = drawer.getMenu().getItem(0);
        assertEquals(screen.getString(R.string.contracts), contracts.getTitle().toString());
        ((MenuBuilder) drawer.getMenu()).performItemAction(contracts, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContractsActivity.class.getName(), opened.getComponent().getClassName());
        controller.pause().stop().destroy();
        SplashActivityTest.forgetUser();
    }
}
