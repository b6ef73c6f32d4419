/*
 * Streams one audio track from the "audioUrl" intent extra and shows a banner ad. The player is
 * prepared asynchronously, and onPrepared sets the seek bar range, turns on the controls and
 * starts playback. Two 100 ms polling loops move the seek bar while audio plays: progressUpdater
 * on the field handler, which also shows remaining time, and a loop from startSeekBarUpdates on
 * its own handler. Both loops stop themselves once playback pauses, so pausing, resuming and
 * seeking must restart them. resumeAfterSeek is shared between the play button and the seek-bar
 * listener, and onDestroy releases the player and clears the field handler.
 */
package org.lorvomex.bibliavariasversiones;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import common.LayoutIds;
import common.StringIds;
import app.resources2.ViewIds;

public class ReproductorDeAudio extends AppCompatActivity {

    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;

    /**
     * Set when playback starts or when a drag pauses playing audio. It is cleared on pause and
     * after a drag resumes playback.
     */
    private boolean resumeAfterSeek = false;
    private ImageView playButton;
    private Handler handler = new Handler();
    /**
     * Re-posts itself only while playing, so it stops after pause or end of track until
     * scheduleProgressUpdate posts it again. For example, a duration of 185000 ms at position
     * 65000 shows "-02:00".
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                seekBar.setProgress(currentPosition);

                // Update the TextView with the remaining time

                TextView remainingTimeText = findViewById(ViewIds.remaining_time);
                remainingTimeText.setText("-" + formatTime(duration - currentPosition));

                handler.postDelayed(this, 100); // Update every 100 milliseconds
            }
        }
    };
    private String audioUrl;
    private Toolbar toolbar;
    private Runnable r;
    private AdView adView;

    /**
     * Integer division truncates and minutes are not capped. For example, 125900 ms gives 125 s,
     * shown as "02:05", and 3725000 ms gives "62:05".
     */
    private String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * The seek bar max is the duration in milliseconds, so seek-bar progress and seekTo positions
     * use the same unit.
     */
    private void onPrepared(MediaPlayer player) {
        int duration = mediaPlayer.getDuration();
        TextView totalTimeText = findViewById(ViewIds.total_time);
        totalTimeText.setText( " " + formatTime(duration));
        // Update the SeekBar
        seekBar.setMax(duration);
        playButton.setEnabled(true);
        seekBar.setEnabled(true);
        mediaPlayer.start();
        scheduleProgressUpdate();
        startSeekBarUpdates();
    }

    /**
     * scheduleProgressUpdate runs after either branch. After a pause, progressUpdater then runs
     * once, sees nothing playing and does not re-post.
     */
    private void togglePlayback(View v) {
        if (mediaPlayer.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
        scheduleProgressUpdate();
    }

    private void pausePlayback() {
        mediaPlayer.pause();
        // Moves the player to the seek bar's position, which the last poll set within about 100 ms
        // of the pause.
        seekToProgress();
        playButton.setImageResource(DrawableRes.ic_play);
        resumeAfterSeek = false;
    }

    private void startPlayback() {
        mediaPlayer.start();
        startSeekBarUpdates();
        playButton.setImageResource(DrawableRes.ic_pause);
        resumeAfterSeek = true;
        scheduleProgressUpdate();
    }

    /**
     * Uses a new Handler on each call rather than the field, so onDestroy does not clear it. Its
     * loop ends through the null and isPlaying checks once playback stops or mediaPlayer is set to
     * null.
     */
    private void startSeekBarUpdates() {
        Handler timer = new Handler();
        Runnable updateSeekBar = new Runnable() {
            public void run() {
                if (mediaPlayer != null && mediaPlayer.isPlaying() && seekBar != null) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    timer.postDelayed(this, 100);
                }
            }
        };
        timer.postDelayed(updateSeekBar, 100);
    }

    private void seekToProgress() {
        mediaPlayer.seekTo(seekBar.getProgress());
    }

    public void scheduleProgressUpdate() {
        handler.postDelayed(progressUpdater, 100); // Update every 100 milliseconds
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_reproductor_de_audio);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorRes.status_bar_reproductor));

        // TOOLBAR

        toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle(getString(StringIds.reproductor_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_back);

        // TOOLBAR

        Intent intent = getIntent();
        // If setDataSource or prepareAsync throws, the toast below shows and the controls stay
        // disabled.
        audioUrl = intent.getStringExtra("audioUrl");
        mediaPlayer = new MediaPlayer();
        seekBar = findViewById(ViewIds.seek_bar);
        playButton = findViewById(ViewIds.play_button);
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());

        adView = findViewById(ViewIds.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner becomes visible only in onAdLoaded, so a failed ad load shows nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        // The controls wait until the player is prepared; a failed load leaves them off.
        playButton.setEnabled(false);
        seekBar.setEnabled(false);
        try {
            mediaPlayer.setDataSource(audioUrl);
            // prepareAsync() buffers off the UI thread; onPrepared then starts playback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error al reproducir el audio.", Toast.LENGTH_SHORT).show();
        }

        // Returning true from the error listener marks the error as handled, so MediaPlayer does
        // not go on to call an OnCompletionListener.
        mediaPlayer.setOnPreparedListener(mp -> onPrepared(mp));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(this, "Error al reproducir el audio.", Toast.LENGTH_SHORT).show();
            return true;
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the polling loops' setProgress calls from seeking the
                // player back to where it already is.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses during a drag so the audio does not jump on every progress step;
                // resumeAfterSeek records that it should restart.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    resumeAfterSeek = true;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // scheduleProgressUpdate runs after every drag, so the remaining-time text
                // restarts once playback has resumed.
                if (resumeAfterSeek) {
                    mediaPlayer.start();
                    resumeAfterSeek = false;
                }
                scheduleProgressUpdate();
            }
        });

        playButton.setOnClickListener(v -> togglePlayback(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // The player is reset and released before the field is set to null, which makes the
            // seek-bar loop's null check stop it.
            mediaPlayer.reset();
            mediaPlayer.release();
            handler.removeCallbacks(r);
            mediaPlayer = null;
        }

        // Drops progressUpdater and any other callbacks still pending on the field handler, so
        // none of them calls the released player.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }
}
