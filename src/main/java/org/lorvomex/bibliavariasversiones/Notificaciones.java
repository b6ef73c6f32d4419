/*
 * A one-time screen that asks for the POST_NOTIFICATIONS permission before the main menu. Skip
 * goes straight to MenuInicio. Next either goes on at once if the permission is already held, or
 * asks for it with request code 333. The permission result is handled in
 * onRequestPermissionsResult, and every outcome there ends by opening MenuInicio and finishing
 * this screen.
 */
package org.lorvomex.bibliavariasversiones;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.resources2.ColorRes;
import common.LayoutIds;
import app.resources2.ViewIds;

import org.dalmefen.versionesapp.garretor.MenuInicio;

public final class Notificaciones extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_notificaciones);

        // window colors
        Window window = getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorRes.status_bar_notificaciones));
        // end window colors

        Button nextButton = findViewById(ViewIds.next);

        // Skip never asks for the permission and leaves the screen finished, so back does not
        // return here.
        Button skipButton = findViewById(ViewIds.skip);
        skipButton.setOnClickListener(view -> {
            startActivity(new Intent(this, MenuInicio.class));
            finish();
            });


        nextButton.setOnClickListener(view -> {
            // If the permission is already held, the request is skipped.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, MenuInicio.class));
                finish();
                return;
            }
            // The request code 333 must match the check in onRequestPermissionsResult, or the
            // result is ignored and the screen stays open.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 333);
            });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 333) {
            // An empty grantResults array means the request was interrupted. In that case the held
            // permission is checked directly rather than trusting the array.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, MenuInicio.class));
                    finish();
                    return;
                }
            }
            // Reached when the permission was granted, or when it is held despite the result
            // array, so each outcome ends on MenuInicio.
            startActivity(new Intent(this, MenuInicio.class));
            finish();
        }
    }
}
