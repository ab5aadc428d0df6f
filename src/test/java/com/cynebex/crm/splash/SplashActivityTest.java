/*
 * Robolectric tests of the splash screen: the privacy dialog on a fresh install, what agreeing or
 * cancelling does, and which screen follows and when. Tests without a config run with no consent
 * saved, so the dialog appears. Tests configured with ConsentedApplication start with consent
 * given and the app init already run. The @Before clears the static role cache, so only a test
 * that saves a role gets the Flutter main page instead of login. nextStarted pops one intent per
 * call from the shadow application's started-activity queue, so a second call returning null
 * proves a screen was started only once.
 */
package com.cynebex.crm.splash;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.cynebex.crm.ConsentedApplication;
import com.cynebex.crm.R;
import com.cynebex.crm.flutter.SdCrmFlutterActivity;
import com.cynebex.crm.login.SdCrmLoginActivity;
import com.cynebex.crm.model.UserRoleInfo;
import com.cynebex.crm.model.message.PushTransmitMessage;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.crm.bootstrap.AppInitializer;
import app.crm.login.UserRoleCache;
import app.privacy.PrivacyDialog;
import app.privacy.PrivacyDialogManager;
import app.web.bridge.JsHandlerRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void forgetSignedInRole() {
        // the cache keeps its copy in a static field, which outlives one test's application
        UserRoleCache.clearUserRoleInfo();
    }

    /**
     * setup() carries the activity through create, start and resume, so the dialog or countdown is
     * already running on return.
     */
    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Each call removes the intent it returns and gives null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void freshInstallShowsPrivacyDialogOverSplash() {
        SplashActivity activity = launch();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog.SplashDialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_ok).isShown());
        assertTrue(dialog.findViewById(R.id.tv_cancel).isShown());
        // The dialog's scroll view is expected to hold exactly one child.
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.scrollview)).getChildCount());
        assertFalse(PrivacyDialogManager.hasAgreed(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeingSavesConsentRunsInitAndOpensLoginWithoutRole() {
        SplashActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        assertTrue(PrivacyDialogManager.hasAgreed(activity));
        // Agreeing must run the init then and there; the application field is set once it has.
        assertNotNull(AppInitializer.getInstance().application);
        // the init registered the page bridge's methods through the router's webapi module
        assertNotNull(JsHandlerRegistry.getInstance().getHandler("getRoleDetail"));
        // Nothing opens at once. The next screen waits until the main looper's clock moves, here
        // by two seconds.
        assertNull(nextStarted());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = nextStarted();
        assertEquals(SdCrmLoginActivity.class.getName(), next.getComponent().getClassName());
        // Popping again after the first intent must yield null, so login was started once only.
        assertNull("the next screen opens once", nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(application = ConsentedApplication.class)
    public void laterLaunchWithRoleOpensFlutterMainPageOnAdTapWithThePushMessage() {
        assertNotNull("MainApplication ran the init", AppInitializer.getInstance().application);
        UserRoleInfo role = new UserRoleInfo();
        // A saved role with code 2 steers the splash to the Flutter main page instead of login.
        role.roleCode = 2;
        UserRoleCache.saveUserRoleInfo(role);
        // The "&" in the content checks that the message survives the round trip to JSON text and
        // back.
        PushTransmitMessage message = PushTransmitMessage.newPushTransmitMessage().content("a&b").build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("action_info", message);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertNull("no privacy dialog", ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.iv_ad).performClick();

        Intent next = nextStarted();
        assertEquals(SdCrmFlutterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/mainv2", next.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        // The container's parameters carry "thorenv" set to "normal" and "actionInfo", the push
        // message as a JSON string, decoded here with Gson.
        Map<?, ?> params = (Map<?, ?>) next.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM);
        assertEquals("normal", params.get("thorenv"));
        assertEquals("a&b", new Gson().fromJson((String) params.get("actionInfo"), PushTransmitMessage.class).getContent());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The ad tap already opened the main page; the countdown running out afterwards must start
        // nothing more.
        assertNull("the countdown does not open it again", nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(application = ConsentedApplication.class)
    public void backDuringTheCountdownLeavesWithoutOpeningTheNextScreen() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();

        // Back, then the rest of the lifecycle down to destroy, before the countdown is allowed to
        // run out. No screen may be started after that.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertNull(nextStarted());
    }

    @Test
    public void cancellingThenExitingFinishesTheApp() {
        // Registers one shadow task as the app's task list, so finishing and removing it can be
        // checked afterwards.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setAppTasks(Collections.singletonList(task));
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        // Cancelling the privacy dialog shows an androidx AlertDialog whose negative button exits
        // the app.
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the button click posted to the main looper before the task is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(shadowOf(task).isFinishedAndRemoved());
        // Exiting after cancelling leaves consent unsaved.
        assertFalse(PrivacyDialogManager.hasAgreed(RuntimeEnvironment.getApplication()));
    }
}
