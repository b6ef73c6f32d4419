/*
 * Robolectric test of VideoActivity against ShadowMediaPlayer. It registers media info for the
 * stream, captures the player the activity creates, and fires the surface callbacks by hand. It
 * then advances the main looper's virtual clock to check buffering, seek-bar progress, seeking,
 * pause and resume, auto-hiding controls, and release when the surface goes. Every position
 * asserted is the shadow player's, which advances with that clock while playing.
 */
package org.lorvomex.bibliavariasversiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private static final String URL = "https://site.example/p/clip.mp4";

    @Test
    public void playsSeeksAndTogglesItsControls() {
        // MediaInfo takes a duration of 60000 ms and a preparation delay of 1000 ms. The delay is
        // why playback begins only after the one-second idle below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        MediaPlayer[] player = new MediaPlayer[1];
        // The one-element array lets the lambda store the player the activity creates so the test
        // can inspect it.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("audioUrl", URL);
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        SurfaceView surface = a.findViewById(ViewIds.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The fake holder does not call its callbacks itself, so surfaceCreated is sent by hand.
        // The data source is only set after this.
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        assertEquals(DataSource.toDataSource(URL), shadowOf(player[0]).getDataSource());
        // The stream buffers for a second while the screen stays free; then it plays.
        assertFalse(player[0].isPlaying());
        // The play/pause button stays disabled until the stream is prepared.
        assertFalse(a.findViewById(ViewIds.play_pause_button).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player[0].isPlaying());

        SeekBar seekBar = a.findViewById(ViewIds.seek_bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(60000, seekBar.getMax());
        // The maximum is the 60000 ms duration. Five seconds after playback started, the periodic
        // update has moved the progress to 5000.
        assertEquals(5000, seekBar.getProgress());

        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        drag.onProgressChanged(seekBar, 30000, true);
        // The test never moves the seek bar itself, so the seek target comes from the 30000 that
        // the drag reported through onProgressChanged with fromUser true.
        drag.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The seek to 30000 plus two seconds of playback gives 32000.
        assertEquals(32000, seekBar.getProgress());

        a.findViewById(ViewIds.play_pause_button).performClick();
        assertFalse(player[0].isPlaying());
        // The paused second adds nothing to the position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(ViewIds.play_pause_button).performClick();
        assertTrue(player[0].isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 32000 plus two more seconds of playback after resuming gives 34000.
        assertEquals(34000, seekBar.getProgress());

        // A tap hides the controls after the fade; another shows them, and they hide again by themselves.
        View controls = a.findViewById(ViewIds.controls_layout);
        surface.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The controls are gone only after the 500 ms fade has run.
        assertEquals(View.GONE, controls.getVisibility());
        surface.performClick();
        // The second tap shows the controls at once, with no idle needed.
        assertEquals(View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, controls.getVisibility());

        // Once the surface goes the player is released and nothing touches it any more.
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceDestroyed(holder);
        // Destroying the surface releases the player, which leaves the shadow in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
        // This last idle runs any progress update still queued after the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
