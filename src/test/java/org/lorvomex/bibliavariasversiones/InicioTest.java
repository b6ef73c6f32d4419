/*
 * Robolectric tests of the launcher splash and the notification-permission screen. launch builds
 * Inicio and checks that nothing is started during the first 9 seconds. By the tenth second the
 * splash must have started a screen and be finishing, and launch returns that intent. The tests
 * vary whether this is the first start, a stored preference, and whether a OneSignal notification
 * was opened before or after the splash ends. OneSignal.reset runs after each test.
 */
package org.lorvomex.bibliavariasversiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.onesignal.OneSignal;

import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @After
    public void forgetPush() {
        OneSignal.reset();
    }

    /** Starts the launcher, waits out the splash and returns where it went. */
    private static Intent launch() {
        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // peekNextStartedActivity leaves the queue untouched, so an intent found too early would
        // still be there for the later get.
        assertEquals(null, shadowOf(inicio).peekNextStartedActivity());
        // One more second reaches the tenth, when the splash must move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(inicio.isFinishing());
        return shadowOf(inicio).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstStartOnAndroid13AsksForNotificationsOnceThenOpensTheMenu() {
        // The first launch shows Notificaciones; after skip, a second launch in the same test goes
        // straight to the menu, so the first-start state is kept between launches.
        Intent first = launch();
        assertEquals(Notificaciones.class.getName(), target(first));
        Notificaciones screen = Robolectric.buildActivity(Notificaciones.class, first).setup().get();
        screen.findViewById(ViewIds.skip).performClick();
        assertEquals(MenuInicio.class.getName(), target(shadowOf(screen).getNextStartedActivity()));

        assertEquals(MenuInicio.class.getName(), target(launch()));
    }

    @Test
    public void nextAsksForThePermissionAndGoesOnToTheMenuWhateverTheAnswer() {
        Notificaciones screen = Robolectric.buildActivity(Notificaciones.class).setup().get();
        screen.findViewById(ViewIds.next).performClick();
        // Robolectric does not answer the request, so the test passes the result to
        // onRequestPermissionsResult itself, with -1 (PERMISSION_DENIED) for request code 333.
        assertEquals(333, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(333, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{-1});
        assertEquals(MenuInicio.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());

        // With the permission already granted, next still ends at the menu.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity again = Robolectric.buildActivity(Notificaciones.class).setup().get();
        again.findViewById(ViewIds.next).performClick();
        assertEquals(MenuInicio.class.getName(), target(shadowOf(again).getNextStartedActivity()));
    }

    @Test
    public void anOpenedNotificationPicksTheStartScreen() throws Exception {
        // Both notification tests set this preference to false before launching.
        new app.resources2.PreferenceHelper(org.robolectric.RuntimeEnvironment.getApplication())
                .setPreference("bibliavariasversiones", Boolean.FALSE);
        // A notification whose "artebiblico" value is "arte_versiculos", opened before the splash
        // ends, sends the launch to VersiculosTodosLosDias.
        OneSignal.openNotification(new JSONObject().put("artebiblico", "arte_versiculos"));
        assertEquals(VersiculosTodosLosDias.class.getName(), target(launch()));
    }

    @Test
    public void aNotificationWithoutTheKeyOrOpenedAfterTheMenuOpensNoOtherScreen() throws Exception {
        new app.resources2.PreferenceHelper(org.robolectric.RuntimeEnvironment.getApplication())
                .setPreference("bibliavariasversiones", Boolean.FALSE);
        // Any other key leaves the normal path to the menu.
        OneSignal.openNotification(new JSONObject().put("otra", "x"));
        assertEquals(MenuInicio.class.getName(), target(launch()));

        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MenuInicio.class.getName(), target(shadowOf(inicio).getNextStartedActivity()));
        // Once the splash has already gone to the menu, the same notification starts nothing more.
        OneSignal.openNotification(new JSONObject().put("artebiblico", "arte_versiculos"));
        assertEquals(null, shadowOf(inicio).getNextStartedActivity());
    }

    @Test
    public void aSplashLeftBeforeItsTenSecondsOpensNothing() {
        ActivityController<Inicio> splash = Robolectric.buildActivity(Inicio.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Destroyed halfway through the ten seconds, the splash starts nothing even after its time
        // has run out.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }
}
