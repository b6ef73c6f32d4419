/*
 * Plays a network video on a SurfaceView, with a play/pause button, a seek bar and controls that
 * fade in and out when the surface is tapped. onCreate binds the views, reads the stream URL and
 * wires the listeners. The MediaPlayer exists only between surfaceCreated and surfaceDestroyed. It
 * is prepared asynchronously and, once prepared, starts playing, sizes the seek bar to the
 * duration and enables the controls. A 100 ms polling runnable on the shared Handler moves the
 * seek bar while playback runs. Releasing the player on surface loss also cancels that polling.
 */
package org.lorvomex.bibliavariasversiones;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.ResourceIdsA;
import app.resources2.ResourceIdsE;
import app.resources2.ViewIds;

public class VideoActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private ImageView playPauseButton;
    private RelativeLayout controlsLayout;
    private Handler handler;
    private String videoUrl;
    private Toolbar toolbar;
    /**
     * Tracks the intended state, not the on-screen one. It flips as soon as a hide starts, so a
     * tap during the fade-out shows the controls again.
     */
    private boolean controlsVisible = true;
    /**
     * Set only when a drag actually paused playback, so releasing the thumb resumes only in that
     * case.
     */
    private boolean wasPlayingBeforeSeek = false; // Estado anterior del reproductor

    /**
     * Reschedules itself only while playing. After a pause or the end of the video the loop stops,
     * and startProgressUpdates must be called to restart it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();

                seekBar.setProgress(currentPosition);

                handler.postDelayed(this, 100); // Actualiza cada 100 ms
            }
        }
    };
    /**
     * The layout becomes GONE only when the 300 ms fade ends; until then it stays laid out but
     * fading.
     */
    private void hideControls() {
        controlsVisible = false;
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300); // Duración de la animación
        controlsLayout.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                controlsLayout.setVisibility(View.GONE); // Oculta después de la animación
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }
    private void setupListeners() {
        playPauseButton.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(DrawableRes.ic_play);

            } else {
                // Resuming also restarts the progress loop, which ended on its first tick after
                // the pause.
                mediaPlayer.start();
                playPauseButton.setImageResource(DrawableRes.ic_pause);
                startProgressUpdates();


            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without the fromUser check, each setProgress from the updater would feed the
                // position back into seekTo every 100 ms.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during the drag keeps playback from moving the position while the user
                // picks a new one.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    wasPlayingBeforeSeek = true;
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (wasPlayingBeforeSeek) {
                    mediaPlayer.start();
                    wasPlayingBeforeSeek = false;
                }
                // Called even when the video was not playing; the updater then finds the player
                // paused and exits on its first tick.
                startProgressUpdates();
            }
        });

        surfaceView.setOnClickListener(view -> {
            // Alterna la visibilidad de los botones y controles
            if (controlsVisible) {
                hideControls(); // Oculta los controles
            } else {
                showControls(); // Muestra los controles
            }
        });
    }

    private void showControls() {
        controlsVisible = true;
        controlsLayout.setVisibility(View.VISIBLE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300); // Duración de la animación
        controlsLayout.startAnimation(alphaAnimation);

        // Vuelve a ocultar los controles después de unos segundos. A hide still pending from an
        // earlier show is dropped first, so it cannot cut these controls short.
        handler.removeCallbacks(hideControlsLater);
        handler.postDelayed(hideControlsLater, 3000); // Ocultar después de 3 segundos
    }

    private final Runnable hideControlsLater = new Runnable() {
        @Override
        public void run() {
            // Does nothing if the user already hid the controls by tapping.
            if (controlsVisible) hideControls();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdsA.activity_video);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorRes.status_bar_video));

        toolbar = findViewById(ViewIds.toolbar);

        toolbar.setTitle(getString(ResourceIdsE.video_title));

        // Usa la barra de herramientas como ActionBar con botón de regreso
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_arrow_back);

        surfaceView = findViewById(ViewIds.surface_view);
        surfaceView.getHolder().addCallback(this);

        seekBar = findViewById(ViewIds.seek_bar);
        playPauseButton = findViewById(ViewIds.play_pause_button);

        controlsLayout = findViewById(ViewIds.controls_layout);

        handler = new Handler();

        // The URL is read under the "audioUrl" key and used only later, when the surface exists.
        videoUrl = getIntent().getStringExtra("audioUrl");

        setupListeners();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    public void startProgressUpdates() {
        // The first tick waits 100 ms; later ticks are scheduled by the runnable itself.
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer = new MediaPlayer();
        // The controls wait until the player is prepared.
        playPauseButton.setEnabled(false);
        seekBar.setEnabled(false);
        try {
            mediaPlayer.setDataSource(videoUrl);
            // Configura el SurfaceView para reproducir el video
            mediaPlayer.setSurface(holder.getSurface());
            // prepareAsync() buffers the network stream off the UI thread; playback starts once
            // it is prepared. Any failure falls to the toast and leaves the player unstarted.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                // Duration and current position are both in milliseconds, so seek bar progress
                // maps directly onto seekTo. For example, progress 30000 on a 120000 ms video
                // seeks to 30 s.
                seekBar.setMax(mp.getDuration());
                startProgressUpdates();
                playPauseButton.setEnabled(true);
                seekBar.setEnabled(true);
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to report
            // completion.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(this, "Error al reproducir el video.", Toast.LENGTH_SHORT).show();
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error al reproducir el video.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Nada que hacer aquí
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Drops any pending tick so the updater never runs after the player is released and
            // the field set to null.
            handler.removeCallbacks(progressUpdater);
            mediaPlayer = null;
        }
    }
}
