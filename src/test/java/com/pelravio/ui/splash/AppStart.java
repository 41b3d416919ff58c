/*
 * Runs the app start once under Robolectric against the in-process replacement server, whose URL
 * is given to RestClient before anything else. A user is registered and a server setting set first
 * when the system properties ask for them. Screen.launch then gives the intent the splash hands
 * over to, and that activity is built and settled. Its decor view is laid out at 1080×1920, its
 * visible texts are printed, and it is drawn into a PNG. The server is stopped in finally, even
 * when a step throws.
 */
package com.pelravio.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelravio.PelraVioApplication;
import com.pelravio.Screen;
import com.pelravio.rest.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.PelravioServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does (README: "Start"): the replacement server, the application from the
 * manifest, the launcher intent, and the screen the splash hands over to. Prints that screen and
 * saves it as target/start-screen.png. -Dstart.user=NAME signs a user in at the server first, and
 * -Dstart.controlView=true sets the server's DefaultControlView, making the situation screen the default view. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Used only when start.user is set, as the phone number that Screen.register signs the user in
     * with.
     */
    private static final String PHONE = "0500000000";

    @Test
    public void start() throws Exception {
        PelravioServer server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        try {
            // Registering before the launch means the splash finds a stored user instead of
            // opening the login.
            if (System.getProperty("start.user") != null) {
                Screen.register(PelraVioApplication.getAppComponent().userManager(), server, PHONE, System.getProperty("start.user"));
            }
            // Boolean.getBoolean is true only when the property exists and reads "true", ignoring
            // case, so an absent property leaves the default view.
            if (Boolean.getBoolean("start.controlView")) {
                // Set before the launch, because the start validates the session and that is when
                // the server's settings arrive.
                server.setSetting(null, "DefaultControlView", "1");
            }
            Intent next = Screen.launch();
            // The target class is loaded from the intent's class name; asSubclass throws
            // ClassCastException if that class is not an Activity, and setup() runs create, start
            // and resume.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs the tasks the screen posted while starting, so the texts and pixels below show
            // its settled state.
            shadowOf(Looper.getMainLooper()).idle();

            View root = screen.getWindow().getDecorView();
            // The explicit measure and layout give every view real bounds, which
            // getGlobalVisibleRect in collectTexts and the draw below both need; the size must
            // match the bitmap's.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Screen: " + screen.getClass().getName() + " (from " + SplashActivity.class.getSimpleName() + ")");
            System.out.println("Texts: " + texts);

            // With the NATIVE graphics mode set on the class, drawing into this bitmap produces
            // real pixels.
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory is missing.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all its
     * children. Each TextView with non-empty text and some on-screen area adds its text in
     * brackets followed by a space, for example "[Sign in] [Cancel] ". Buttons count as well,
     * since they are TextViews.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
