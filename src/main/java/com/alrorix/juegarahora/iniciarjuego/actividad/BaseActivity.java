/*
 * Base for screens with a toolbar and two swappable layouts. A subclass calls setupToolbar after
 * setting its content view, then findLayouts; after that, showContentView, showOfflineView and
 * hideAllViews switch the content and offline layouts. Each of them skips a layout that was not
 * found, so calling them before findLayouts does nothing.
 */
package com.alrorix.juegarahora.iniciarjuego.actividad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources2.ViewIds;

public class BaseActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private Context appContext;
    private Activity activity;
    private LinearLayout contentLayout;
    private LinearLayout offlineLayout;

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Shows the offline layout in place of the content.
     */
    public void showOfflineView() {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
        if (offlineLayout != null) {
            offlineLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showContentView() {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        if (offlineLayout != null) {
            offlineLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        appContext = getApplicationContext();
    }

    public void setupToolbarNav() {
        // Shows the up arrow, whose android.R.id.home click the subclass handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void hideAllViews() {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
        if (offlineLayout != null) {
            offlineLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after setContentView; before that both fields stay null and the show and hide
     * methods do nothing.
     */
    public void findLayouts() {
        contentLayout = findViewById(ViewIds.content_layout);
        offlineLayout = findViewById(ViewIds.offline_layout);
    }

    public void setupToolbar(boolean showTitle) {
        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // Needs a content view that contains the toolbar id; the action bar used here is the one
        // set just above.
        getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
    }
}
