/*
 * Holds the reading state shared across screens and runs startup: it applies the night-mode theme,
 * starts the ads SDK on a separate thread, registers itself for activity callbacks, and prepares
 * the dictionary and audio chapter databases by copying them or upgrading them by version number.
 * Static fields and their accessors carry the current book, chapter, verse, version index and
 * collected passages between screens. Activity callbacks track the live activities and set an
 * in-memory background flag. Leaving the foreground enqueues a WorkManager job that finishes the
 * activities and kills the process 49 minutes later, unless a resume cancels it first. A nested
 * manager loads one app-open ad at a time and shows it only while it is under four hours old.
 */
package org.dalmefen.versionesapp.garretor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import audio.AudioDbConfig;
import audio.ChapterDatabase;
import app.resources2.AppSettings;
import common.StringIds;
import dictionary.DictionaryDatabase;
import dictionary.DictionaryDbConfig;
import entities.BookInfo;
import entities.SelectedPassage;
import entities.VerseRef;
import entities.VerseText;

public class App extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, androidx.work.Configuration.Provider
{
    /**
     * Set in onCreate, so it is null until the Application object has been created.
     */
    public static App instance;
    /**
     * Last started activity, left unchanged while an app-open ad is on screen.
     */
    private Activity currentActivity;
    private WorkManager workManager;
    /**
     * True between a stop that finds the process out of the foreground and the next resume; the
     * inactivity worker reads it to decide whether to exit.
     */
    private boolean inBackground = false;
    private static Context appContext;
    /**
     * Activities in creation order, added in onActivityCreated and removed in onActivityDestroyed,
     * so index 0 is the oldest one still alive.
     */
    private static List<Activity> activityStack = new ArrayList<>();
    /**
     * Preference key for the stored dictionary database version, compared in onCreate with
     * DictionaryDbConfig.dbVersion.
     */
    public static String dictionaryDbKey = "cafeconleche_db_version";
    public static int dbVersion = 1;
    /**
     * Preference key for the stored audio database version, compared in onCreate with
     * AudioDbConfig.dbVersion.
     */
    public static String audioDbKey = "audio_db_biblia_v2";
    public static int audioDbVersion = 1;
    /**
     * Observers of this LiveData are notified through setVerseRefresh.
     */
    public static MutableLiveData verseRefresh = new MutableLiveData();
    public static List items = new ArrayList();
    public static List<VerseText> verseTexts = new ArrayList<>();
    public static List<VerseRef> verseRefs = new ArrayList<>();
    public static List<BookInfo> bookInfos = new ArrayList<>();
    public static List<SelectedPassage> selectedPassages = new ArrayList<>();
    public static AppOpenAdManager adManager;

    /**
     * The position fields below start at book 1, chapter 1, verse 1, named "Genesis", with page
     * load state "FIRST", until a screen changes them.
     */
    public static List<String> selectedTexts = new ArrayList<>();
    public static int versionIndex = 1;
    public static int chapter = 1;
    public static int verse = 1;
    public static int book = 1;
    public static String bookName = "Genesis";
    public static String pageLoadState = "FIRST";

    private void initializeAds()
    {
        MobileAds.initialize(this, status -> onAdsInitialized(status));
    }
    private static void onAdsInitialized(InitializationStatus status)
    {
    }
    public static void setChapter(int ch)
    {
        chapter = ch;
    }
    public static void setBookName(String bk)
    {
        bookName = bk;
    }
    public static void setVerse(int v)
    {
        verse = v;
    }
    public static void setPageLoadState(String pageLoadState)
    {
        App.pageLoadState = pageLoadState;
    }
    /**
     * The null check only matters if another class replaces the public list with null; otherwise
     * the item is appended, duplicates included.
     */
    public static void addBookInfo(BookInfo book)
    {
        if(bookInfos != null)
        {
            bookInfos.add(book);
        }
    }
    public static void addSelectedPassage(SelectedPassage selectedPassage)
    {
        if(selectedPassages != null)
        {
            selectedPassages.add(selectedPassage);
        }
    }
    public static void addVerseRef(VerseRef verseRef)
    {
        if(verseRefs != null)
        {
            verseRefs.add(verseRef);
        }
    }
    public static void addVerseText(VerseText verseText)
    {
        if(verseTexts != null)
        {
            verseTexts.add(verseText);
        }
    }
    /**
     * LiveData.setValue must run on the main thread, so callers on other threads would need
     * postValue instead.
     */
    public static void setVerseRefresh(boolean refresh)
    {
        verseRefresh.setValue(refresh);
    }
    public static void addSelectedText(String text)
    {
        if(selectedTexts != null)
        {
            selectedTexts.add(text);
        }
    }
    public static void setVersionIndex(int index)
    {
        versionIndex = index;
    }
    /**
     * Delegates to the manager created at the end of onCreate; the listener is always called once
     * the ad closes, fails to show or is unavailable, but not when an ad is already showing.
     */
    public static void showAppOpenAd(Activity activity, AdDismissListener listener)
    {
        adManager.showAd(activity, listener);
    }
    public static int getChapter()
    {
        return chapter;
    }
    public static String getBookName()
    {
        return bookName;
    }
    public static void setBook(int b)
    {
        book = b;
    }
    public static int getBook()
    {
        return book;
    }
    public static int getVerse()
    {
        return verse;
    }
    public static String getPageLoadState()
    {
        return pageLoadState;
    }
    public static List<BookInfo> getBookInfos()
    {
        return bookInfos;
    }
    public static List<SelectedPassage> getSelectedPassages()
    {
        return selectedPassages;
    }
    public static List<VerseRef> getVerseRefs()
    {
        return verseRefs;
    }
    public static List<VerseText> getVerseTexts()
    {
        return verseTexts;
    }
    public static MutableLiveData getVerseRefresh()
    {
        return verseRefresh;
    }
    public static List<String> getSelectedTexts()
    {
        return selectedTexts;
    }
    public static int getVersionIndex()
    {
        return versionIndex;
    }
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
    }
    public void setOneSignalAppId(String appId)
    {
        OneSignal.setAppId(appId);
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        // Creation order is kept so exitApp can call finishAffinity on the oldest activity.
        activityStack.add(activity);
    }
    @Override
    public void onActivityStarted(Activity activity)
    {
        // Skipping the update while an ad is showing keeps currentActivity pointing at an app
        // screen instead of whatever starts during the ad.
        if(!isShowingAd)
        {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // Only cancels after a real background period, so an ordinary resume between screens
        // enqueues and cancels nothing.
        if(inBackground)
        {
            cancelInactivityWork();
        }
        inBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        // Checked on each stop, so switching between the app's own screens keeps the foreground
        // state and schedules no work.
        if(isAppBackgrounded())
        {
            inBackground = true;
            scheduleInactivityWork();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        activityStack.remove(activity);
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Stored for the instance, though the scheduling methods below fetch WorkManager again
        // themselves.
        workManager = WorkManager.getInstance(this);

        instance = this;
        appContext = getApplicationContext();
        // Aplicar el tema antes de que se cree cualquier actividad
        applyTheme(this);

        // Inicializar Google Mobile Ads SDK en segundo plano.
        new Thread(this::initializeAds).start();
        // Registered before any activity exists, so activityStack receives every activity from the
        // first onwards.
        registerActivityLifecycleCallbacks(this);

        OneSignal.initWithContext(this);

        // When a stored version reads 0 it is set to 1, the baseline the version checks below
        // compare against.
        if(AppSettings.getInt(this, audioDbKey) == 0)
        {
            AppSettings.putInt(this, audioDbKey, 1);
        }
        if(AppSettings.getInt(this, dictionaryDbKey) == 0)
        {
            AppSettings.putInt(this, dictionaryDbKey, 1);
        }

        // Both helpers are created up front because the copy branch and the upgrade branch each
        // use them.
        ChapterDatabase chapterDatabase =  new ChapterDatabase(this);

        DictionaryDatabase dbHelper = new DictionaryDatabase(this);
        // Until the "copyDB" flag is true, both databases are copied on each launch; a failure in
        // either copy is logged and startup goes on, so the second copy is skipped if the first
        // throws.
        if(!AppSettings.getBoolean(this, "copyDB"))
        {
            try
            {
                dbHelper.copyDatabase();
                chapterDatabase.copyDatabase();
            }
            catch (Exception e)
            {
                Log.e("App", "onCreate: db copy fail", e);
            }
        }
        else
        {
            // An upgrade runs only when the bundled config version is greater than the stored one,
            // e.g. config 2 against stored 1 upgrades, while 1 against 1 does nothing.
            if(DictionaryDbConfig.dbVersion > AppSettings.getInt(this, dictionaryDbKey))
            {
                dbHelper.updateDatabase();
                dbHelper.close();
            }
            if(AudioDbConfig.dbVersion > AppSettings.getInt(this, audioDbKey))
            {
                chapterDatabase.updateDatabase();
                chapterDatabase.close();
            }
        }
        // Process-level observer: onStart below fires when the app as a whole comes to the
        // foreground, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Created after the databases are ready and loaded straight away, so an ad may be ready by
        // the time the first screen asks for one.
        adManager = new AppOpenAdManager();
        adManager.loadAd(this);
    }
    @Override
    public void onStart(LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onStart(owner);
        // Each return to the foreground attempts a load; loadAd returns early if a load is running
        // or a fresh ad is already held.
        adManager.loadAd(getApplicationContext());
    }
    private boolean isAppBackgrounded()
    {
        return !isAppForeground();
    }

    private boolean isAppForeground()
    {
        // Foreground means this package has a running process entry marked IMPORTANCE_FOREGROUND;
        // any other state counts as backgrounded.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
        {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(getPackageName()))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Static and shared by the manager and onActivityStarted; set just before show and cleared by
     * both the dismiss and the failure callbacks.
     */
    public static boolean isShowingAd = false;

    // Programa el cierre de la app tras 49 minutos en segundo plano
    private void scheduleInactivityWork()
    {
        WorkManager workManager = WorkManager.getInstance(this);
        // The delay is fixed at 49 minutes and the tag is what cancelInactivityWork uses to remove
        // every pending request at once.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(InactivityWorker.class)
                .setInitialDelay(49, TimeUnit.MINUTES)
                .setInputData(new Data.Builder().putBoolean("appInBackground", inBackground).build())
                .addTag("inactivityWork")
                .build();
        // A new request is enqueued on each backgrounded stop, so several may be pending;
        // cancelling by tag clears them all.
        workManager.enqueue(workRequest);
    }

    private void cancelInactivityWork()
    {
        // Cancels by tag rather than by request id, covering every request enqueued since the app
        // went to the background.
        WorkManager.getInstance(this).cancelAllWorkByTag("inactivityWork");
    }

    /**
     * Needs a public static class with this constructor so WorkManager can create it by
     * reflection.
     */
    public static class InactivityWorker extends Worker
    {
        public InactivityWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
        {
            super(context, workerParams);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork()
        {
            try
            {
                // The cast works because the application context is this App; the worker then
                // reads the instance's background flag directly.
                App app = (App) getApplicationContext();
                Log.d("EJECUTANDO", "VERIFICANDO SEGUNDO PLANO");
                // If the app has come back, this branch is skipped; normally a resume has already
                // cancelled the work by then.
                if(app.inBackground)
                {
                    Log.d("EJECUTANDO", "COMO ESTA EN SEGUNDO PLANO ENTONSES FINALIZARA.");
                    // Cerrar todas las actividades antes de matar el proceso
                    app.exitApp();
                    return ListenableWorker.Result.success();
                }

                // Returning failure when the app is in the foreground ends this request without a
                // retry.
                return ListenableWorker.Result.failure();
            }
            catch (Exception e)
            {
                Log.e("EJECUTANDO", "UPS ALGO PASO ", e);
                return ListenableWorker.Result.failure();
            }
        }
    }

    public static void applyTheme(Context context)
    {
        // Maps the stored night-mode setting to MODE_NIGHT_YES or MODE_NIGHT_NO and applies it
        // app-wide, which recreates started AppCompat activities.
        int themeMode = new AppSettings(context).isNightMode()? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        AppCompatDelegate.setDefaultNightMode(themeMode);
    }

    /**
     * Inner class, so it can reach getApplicationContext and the App's static ad state.
     */
    private class AppOpenAdManager
    {
        /**
         * Read once from string resources when the manager is built.
         */
        private final String adUnitId;
        /**
         * Stops a second load from starting while one is still in flight; it is cleared on both
         * load success and failure.
         */
        private boolean isLoading;

        public AppOpenAdManager()
        {
            this.adUnitId = getApplicationContext().getString(StringIds.appOpenAdUnitId);
            isLoading = false;
        }

        private void loadAd(Context context)
        {
            // Avoids duplicate requests and avoids replacing an ad that is still fresh.
            if(isLoading || isAdAvailable())
            {
                return;
            }
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            // The result arrives in a callback; only onAdLoaded stores the ad and its load time,
            // which isAdFresh measures from.
            AppOpenAd.load(context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback()
            {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError)
                {
                    isLoading = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                }
                @Override
                public void onAdLoaded(AppOpenAd ad)
                {
                    appOpenAd = ad;
                    isLoading = false;
                    adLoadTime = (new Date()).getTime();
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                }
            });
        }


        private void showAd(Activity activity, AdDismissListener listener)
        {
            // Returns without calling the listener, so a caller waiting on onDismissed is not
            // notified in this case.
            if(isShowingAd)
            {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // With no fresh ad the caller proceeds at once through the listener, and a load starts
            // for the next time.
            if(!isAdAvailable())
            {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                listener.onDismissed();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback is set before show so dismissal and show failure are both handled the
            // same way: drop the ad, clear the flag, notify the caller, and preload another.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback()
            {

                @Override
                public void onAdDismissedFullScreenContent()
                {
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    listener.onDismissed();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError)
                {
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    listener.onDismissed();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent()
                {
                    Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });
            // Set before show so a second showAd call during display returns at the first check.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    /**
     * True only for a loaded ad that is less than four hours old.
     */
    public static boolean isAdAvailable()
    {
        return appOpenAd != null && isAdFresh(4);
    }

    private static boolean isAdFresh(long numHours)
    {
        // Elapsed milliseconds since the last load, compared strictly: with numHours 4 the limit
        // is 3600000 × 4 = 14,400,000 ms, so an ad loaded 14,399,999 ms ago is fresh and one
        // loaded exactly 14,400,000 ms ago is not.
        long dateDifference = (new Date()).getTime() - adLoadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Static, so the manager and isAdAvailable share one held ad; null means nothing is loaded.
     */
    public static AppOpenAd appOpenAd = null;
    /**
     * Zero until the first successful load, which never counts because appOpenAd is still null
     * then.
     */
    private static long adLoadTime = 0;

    private void exitApp()
    {
        // finishAffinity on the oldest live activity closes it and the activities below it in the
        // task; the list is then cleared, as the process is about to end anyway.
        if(!activityStack.isEmpty())
        {
            activityStack.get(0).finishAffinity();
            activityStack.clear();
        }
        // The process is killed even when no activity is tracked.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    /**
     * WorkManager's default configuration, for an on-demand start where the manifest's initializer has not run (the
     * provider starts it first on a device; a host that starts no providers, like Robolectric, starts it here).
     */
    @NonNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration()
    {
        return new androidx.work.Configuration.Builder().build();
    }
    /**
     * Callback for showAppOpenAd, called once the ad flow is over or when no ad is ready.
     */
    public interface AdDismissListener
    {
        void onDismissed();
    }
}
