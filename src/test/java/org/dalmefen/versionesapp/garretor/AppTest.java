/*
 * Robolectric tests of App, in three parts. The first is the start-up copy of the dictionary and
 * audio databases, driven by their stored version settings. The second is the app-open ad flow
 * through showAppOpenAd and its dismissal callback. The third is InactivityWorker, which is
 * enqueued under the tag "inactivityWork" when the menu screen stops and kills the process only
 * when the process list reports it as cached. The application comes from Robolectric already
 * created. The static fields the tests change are put back in reset after each test.
 */
package org.dalmefen.versionesapp.garretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.resources2.AppSettings;
import audio.AudioDbConfig;
import dictionary.DictionaryDbConfig;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * RuntimeEnvironment.getApplication gives the already created application, so its onCreate has
     * run once before the test body starts.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Static fields and the shadow's killed-process record survive into the next test in the same
     * process, so the ad fill flag, the cached ad, the dictionary version and that record are set
     * back here.
     */
    @After
    public void reset() {
        MobileAds.fill = false;
        App.appOpenAd = null;
        DictionaryDbConfig.dbVersion = 1;
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void databasesAreCopiedOnTheFirstStartAndAgainOnlyWhenTheirVersionRises() {
        File dictionary = app.getDatabasePath(DictionaryDbConfig.DB_NAME);
        File audio = app.getDatabasePath(AudioDbConfig.DB_NAME);
        assertTrue(dictionary.length() > 0 && audio.length() > 0);
        assertTrue(AppSettings.getBoolean(app, "copyDB"));

        // Deleting both files and calling onCreate again copies nothing, because the stored flag
        // and version say the copy is done: a missing file alone does not start a copy.
        assertTrue(dictionary.delete() && audio.delete());
        app.onCreate();
        assertFalse(dictionary.exists() || audio.exists());

        // Raising only the dictionary version to 2 makes the next onCreate copy just that database
        // and store 2 under dictionaryDbKey, while the audio file stays absent.
        DictionaryDbConfig.dbVersion = 2;
        app.onCreate();
        assertTrue(dictionary.length() > 0);
        assertFalse(audio.exists());
        assertEquals(2, AppSettings.getInt(app, App.dictionaryDbKey));
    }

    @Test
    public void aFilledAppOpenAdIsShownAndTheCallerGoesOnAfterDismiss() {
        MenuInicio caller = Robolectric.buildActivity(MenuInicio.class).setup().get();
        boolean[] goneOn = {false};
        // No ad is loaded yet, so the callback runs straight away.
        App.showAppOpenAd(caller, () -> goneOn[0] = true);
        assertTrue("no ad: the caller goes on at once", goneOn[0]);

        // Once fill is on, running the main looper's queued tasks leaves an ad ready.
        MobileAds.fill = true;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.isAdAvailable());
        goneOn[0] = false;
        // While the ad shows, isShowingAd is true and the callback waits. The next looper pass
        // dismisses the ad, which runs the callback and clears the flag.
        App.showAppOpenAd(caller, () -> goneOn[0] = true);
        assertTrue(App.isShowingAd);
        assertFalse(goneOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(goneOn[0]);
        assertFalse(App.isShowingAd);
    }

    @Test
    public void inactivityWorkerClosesTheAppOnlyInTheBackground() throws Exception {
        // This first stop happens before any process list is set up, so doWork returns failure and
        // the process is not killed.
        ActivityController<MenuInicio> menu = Robolectric.buildActivity(MenuInicio.class).setup();
        menu.pause().stop();
        assertEquals(ListenableWorker.Result.failure(), worker().doWork());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        menu.restart().resume();
        // A single entry for this pid with IMPORTANCE_CACHED makes the app look as if it is in the
        // background to the worker.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
        menu.pause().stop();
        // Each stop may enqueue another work item, so only the last one under the tag is checked.
        List<WorkInfo> scheduled = WorkManager.getInstance(app).getWorkInfosByTag("inactivityWork")
                .get(10, TimeUnit.SECONDS);
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(scheduled.size() - 1).getState());
        assertEquals(ListenableWorker.Result.success(), worker().doWork());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Coming back to the front cancels the pending inactivity work.
        menu.restart().resume();
        scheduled = WorkManager.getInstance(app).getWorkInfosByTag("inactivityWork").get(10, TimeUnit.SECONDS);
        assertEquals(WorkInfo.State.CANCELLED, scheduled.get(scheduled.size() - 1).getState());
    }

    /**
     * Builds the worker directly instead of through WorkManager, so doWork runs on the test
     * thread. Runnable::run as the executor runs any handed-off task at once on the calling
     * thread.
     */
    private App.InactivityWorker worker() {
        return new App.InactivityWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null,
                null));
    }
}
