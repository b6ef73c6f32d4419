/*
 * Start screen for a round: it reads a string index from the launching intent, sets up the layout,
 * toolbar and ads, and then wires two buttons. Start opens the trivia screen with that index,
 * while home, back and the toolbar home button all go to MainActivity.
 */
package com.alrorix.juegarahora.iniciarjuego.actividad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.ads.AdsManager;
import app.ads.Navigator;

import com.google.android.gms.ads.AdView;

import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;

public class ActividadJugarAhora extends BaseActivity {

    private Button homeButton, startButton;
    private Activity activity;
    private Context appContext;
    private String index;

    private void setClickListeners() {
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the index this screen received to the trivia screen.
                Navigator.getInstance().startWithIndex(activity, ActividadTrivia.class, index, true);
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().start(activity, MainActivity.class, true);
            }
        });
    }

    /**
     * initViews uses the appContext set here for its ads calls, so this must run before it. A
     * missing intent or extra leaves index null.
     */
    private void readIntentExtras(){
        activity = this;
        appContext = getApplicationContext();
        Intent intent = getIntent();
        if(intent != null) {
            index = intent.getStringExtra("index");
        }
    }

    private void initViews() {
        setContentView(LayoutIds.activity_jugar_ahora);
        startButton = findViewById(ViewIds.start_button);
        homeButton = findViewById(ViewIds.home_button);
        this.setupToolbar(true);
        this.setToolbarTitle(getString(StringIds.play_now_title));
        this.setupToolbarNav();
        // Ads are requested only after setContentView, because the banner view is looked up in
        // that layout.
        AdsManager.getInstance(appContext).tryShowInterstitial(this);
        AdsManager.getInstance(appContext).loadBanner((AdView)findViewById(ViewIds.ad_view));
    }

    @Override
    public void onBackPressed() {
        Navigator.getInstance().start(activity, MainActivity.class, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        setClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled here, going to MainActivity like back; all others
        // go to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        Navigator.getInstance().start(activity, MainActivity.class, true);
        return true;
    }

}
