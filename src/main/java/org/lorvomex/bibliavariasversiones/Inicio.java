/*
 * A splash screen that waits 10 seconds, shows an app-open ad if one is ready, and then picks the
 * first real screen. After the wait it creates the preference helper, starts the Mobile Ads SDK
 * and calls checkFirstRun. On Android 13 and later, the first run opens Notificaciones. Otherwise
 * fetchArteAndNavigate registers a OneSignal notification-open handler, which picks a screen from
 * the notification's "artebiblico" value. Right after registering, it opens MenuInicio if that
 * handler has not yet set arteBiblico.
 */
package org.lorvomex.bibliavariasversiones;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.newimagenes.newimghome.actividades.MainActivity;
import com.onesignal.OneSignal;
import com.alrorix.juegarahora.iniciarjuego.actividad.SplashActivity;

import common.LayoutIds;
import app.resources2.PreferenceHelper;

import org.json.JSONException;
import org.dalmefen.versionesapp.garretor.App;
import org.dalmefen.versionesapp.garretor.MenuInicio;

public final class Inicio extends AppCompatActivity {

    /**
     * Stays null until the delayed task in onCreate builds it, so checkFirstRun must not run
     * before that.
     */
    private PreferenceHelper preferencesUtil;

    /**
     * Only the notification-open handler writes this field, and the fallback in
     * fetchArteAndNavigate reads it.
     */
    private String arteBiblico;

    /**
     * Bound to the main looper, so the delayed start runs on the UI thread; onDestroy clears its
     * queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * The "bibliavariasversiones" flag is set to false before Notificaciones starts, so that
     * screen opens at most once. Below TIRAMISU the preference is never read.
     */
    private void checkFirstRun() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Boolean preference = preferencesUtil.getPreference("bibliavariasversiones");
            if (preference.booleanValue()) {
                Intent intent = new Intent(this, Notificaciones.class);
                preferencesUtil.setPreference("bibliavariasversiones", Boolean.FALSE);
                startActivity(intent);
                finish();
                return;
            }
        }
        fetchArteAndNavigate();
    }

    /**
     * Six values are mapped, with two screens shared: "arte_imagenes" and "arte_historias" open
     * MainActivity, and "arte_versiculos" and "arte_podcast" open VersiculosTodosLosDias. For
     * example, "arte_trivias" opens SplashActivity, and any other string, such as "x", opens
     * MenuInicio.
     */
    private void fetchArteAndNavigate() {
        OneSignal.setNotificationOpenedHandler(result -> {
        // Once the fallback below has opened the menu, a later open starts no second screen.
        if (isFinishing()) return;
        try {
            arteBiblico = result.getNotification().getAdditionalData().getString("artebiblico");
            Intent intent;
            if ("arte_imagenes".equals(arteBiblico)) {
                intent = new Intent(this, MainActivity.class);
            } else if ("arte_versiculos".equals(arteBiblico)) {
                intent = new Intent(this, VersiculosTodosLosDias.class);
            } else if ("arte_podcast".equals(arteBiblico)) {
                intent = new Intent(this, VersiculosTodosLosDias.class);
            } else if ("arte_trivias".equals(arteBiblico)) {
                intent = new Intent(this, SplashActivity.class);
            } else if ("arte_videos".equals(arteBiblico)) {
                intent = new Intent(this, com.videosartes.reelcristiano.MainActivity.class);
            } else if ("arte_historias".equals(arteBiblico)) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, MenuInicio.class);
            }
            startActivity(intent);
            finish();
        } catch (JSONException | NullPointerException e) {
            // A notification without data or without the "artebiblico" key leaves arteBiblico
            // null, so the fallback below opens MenuInicio.
            e.printStackTrace();
        }
         });

        // Fallback
        if (arteBiblico == null) {
            Intent intent = new Intent(this, MenuInicio.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_inicio);

        // Nothing starts until 10000 ms (10 s) after creation. Both branches run the same setup;
        // the first waits for App.showAppOpenAd's callback.
        handler.postDelayed(() -> {
            if (App.isAdAvailable()) {
                App.showAppOpenAd(this, () -> {
                    Log.d("BibliaVariasVersiones", getLocalClassName());
                    preferencesUtil = new PreferenceHelper(this);
                    // The completion listener is empty, so checkFirstRun runs without waiting for
                    // the SDK to finish starting.
                    MobileAds.initialize(this, it -> { });
                    checkFirstRun();
                });
            } else {
                Log.d("BibliaVariasVersiones#2", getLocalClassName());
                preferencesUtil = new PreferenceHelper(this);
                MobileAds.initialize(this, it -> { });
                checkFirstRun();
            }
        }, 10000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the 10 s are up starts nothing.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
