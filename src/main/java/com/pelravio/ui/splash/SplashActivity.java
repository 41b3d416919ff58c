package com.pelravio.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelravio.R;
import com.pelravio.managers.data.GlobalData;
import com.pelravio.ui.JobServiceSporadicIntentServiceNew;
import com.pelravio.ui.base.BaseActivity;
import com.pelravio.ui.login.LoginActivity;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.situation.SituationActivity;
import com.pelravio.ui.view.dialogs.GenericDialogView;
import com.pelravio.util.Tools;
import com.pelravio.util.VisibilityManager;

import java.util.Objects;

import nucleus.factory.RequiresPresenter;

/**
 * This activity is executed first when the application is launched (by any source).
 * Its main function is to show a view while the app validates the data.
 * Depending on the intent this activity receives, this activity executes different actions, therefore, redirecting the user to any of the other launch activities.
 */
@RequiresPresenter (SplashPresenter.class)
public class SplashActivity
extends BaseActivity<SplashPresenter>
{

    private static final  String  LOG_TAG         = "SplashActivity";

    private       boolean isFromWidget = false;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        // Read once here; createLaunchIntent uses it later, and a widget launch wins over any
        // action the intent carries.
        isFromWidget = getIntent ().getBooleanExtra ("widget",false);
        View logo = findViewById (R.id.iv_logo);
        Animation pulse  = AnimationUtils.loadAnimation(this, R.anim.animation);
        logo.startAnimation (pulse);
    }

    // Login gets no "patrolButton" extra, unlike the app screens.
    void launchLogin () { launchIntent (createLaunchIntent (LoginActivity.class, false)); }


    /**
     * Decides whether the user should be shown the default control view or the map view by default
     */
    void launchApp ()
    {
        String action = getIntent ().getAction ();
        Intent intent;

        // The saved default view picks the target screen. Every other extra or action rule applies
        // the same way to both screens.
        if (GlobalData.getInstance ().isDefaultControlView ())
        {
            intent = createLaunchIntent (SituationActivity.class, true);
        }
        else
        {
            intent = createLaunchIntent (MainActivity.class, true);
        }

        // Objects.equals is used because getAction may be null. A missing radius or location
        // arrives as -1, and a missing string as null. These puts overwrite the copies that
        // createLaunchIntent already made; the radius comes as a float and goes on in whole metres.
        if (Objects.equals (action, "ACTION_GEOFENCE_EVENT")) // geofence alert, add data
        {
            intent.putExtra ("geoFenceAlert", true);
            intent.putExtra ("name", getIntent ().getStringExtra ("name"));
            intent.putExtra ("radius", (int) getIntent ().getFloatExtra ("radius", -1));
            intent.putExtra ("event", getIntent ().getStringExtra ("event"));
            intent.putExtra ("description", getIntent ().getStringExtra ("description"));
            intent.putExtra ("locationX", getIntent().getFloatExtra ("locationX", -1));
            intent.putExtra ("locationY", getIntent().getFloatExtra ("locationY", -1));
        }


        launchIntent (intent);
    }

    private Intent createLaunchIntent (Class<? extends BaseActivity> classType, boolean addPatrolButton)
    {
        Intent        intent      = new Intent (this, classType);
        // This is set before the incoming extras are copied, so an incoming "patrolButton" value
        // replaces it.
        if (addPatrolButton) { intent.putExtra ("patrolButton", true); }
        Bundle        extras      = getIntent ().getExtras ();
        if (extras != null) { intent.putExtras (extras); }

        //Adds the intent type, it is used to redirect when using an "open with" intent
        if (isFromWidget) { intent.setAction ("ACTION_REPORT_WIDGET"); }
        else if (getIntent ().getAction () != null)
        {
            // The incoming action is copied first. The cases below may replace it with a different
            // one.
            intent.setAction (getIntent ().getAction ());
            switch (getIntent ().getAction ())
            {
                case "ACTION_REPORT_FOR_CONTACT_REPORTER":
                case "ACTION_REPORT_FOR_PATROL_CAR":
                    Intent postBroadcast = new Intent ();
                    postBroadcast.setAction (getIntent ().getAction ());
                    if (extras != null) { postBroadcast.putExtras (extras); }
                    // The broadcast is dropped when VisibilityManager reports nothing running. The
                    // activity is still started with the same action either way.
                    if (VisibilityManager.isRunning ()) { sendBroadcast (postBroadcast); }
                    break;
                case "send_general_event":
                    intent.setAction ("ACTION_REPORT_WIDGET");
                    break;
                case Intent.ACTION_VIEW:
                    intent.setAction ("ACTION_OPENED_FROM_URL");
                    intent.setData (getIntent ().getData ());
                    intent.putExtra ("URI", getIntent ().getData ());
                    // setFlags replaces any flags set earlier. With NEW_TASK, CLEAR_TASK clears
                    // the existing task, so the URL target becomes the task root.
                    intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                     | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    break;
            }
        }

        return intent;
    }

    private void launchIntent (Intent intent)
    {
        startActivity (intent);
        // Finishing keeps the splash out of the back stack, so Back never returns to it.
        finish ();
    }

    private GenericDialogView createSessionNotValidDialog (final Context context)
    {
        // Accept asks the service to shut down. Cancel does nothing and leaves the user on the
        // splash screen.
        return Tools.generateGenericDialogue (false,
                                              getString (R.string.error),
                                              getString (R.string.data_error_message),
                                              getResources ().getString (R.string.Accept),
                                              getResources ().getString (R.string.cancel),
                                              v ->
                                              {
                                                  Intent intent =
                                                          new Intent (context, JobServiceSporadicIntentServiceNew.class)
                                                                  .setAction (JobServiceSporadicIntentServiceNew.ACTION_SHUT_DOWN);
                                                  context.startService (intent);
                                              }, v ->
                                              {
                                                  // Don't shut down the app
                                              });
    }

    void errorLoadingData ()
    {
        GenericDialogView dialog = createSessionNotValidDialog (this);
        dialog.show (getSupportFragmentManager (), "error-dialogue");
    }

    void localUserFound () { launchApp (); }

    void localUserNotFound () { launchLogin (); }

    @Override
    public int defineLayoutId () {return R.layout.activity_splash;}
}
