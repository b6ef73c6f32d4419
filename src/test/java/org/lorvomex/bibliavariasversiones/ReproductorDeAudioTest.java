/*
 * Robolectric tests of the audio player screen, which takes its address from the "audioUrl" extra.
 * ShadowMediaPlayer.addMediaInfo registers media of 180000 ms for that address, with a preparation
 * delay of 0 or 2000 ms. The create listener stores the player the activity creates in a
 * one-element array, because the lambda cannot assign a local variable. Main-looper time drives
 * both the player's clock and the screen's time labels and seek bar.
 */
package org.lorvomex.bibliavariasversiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ReproductorDeAudioTest {
    private static final String URL = "https://site.example/p/mensaje.mp3";

    private static String text(ReproductorDeAudio a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(ReproductorDeAudio a) {
        // getCreatedFromResId reports which drawable resource the play button shows.
        return shadowOf(((ImageView) a.findViewById(ViewIds.play_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsPausesAndSeeksWithTheTimesShown() {
        // MediaInfo(180000, 0) means three minutes of audio that is prepared at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(180000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReproductorDeAudio.class).putExtra("audioUrl", URL);
        ReproductorDeAudio a = Robolectric.buildActivity(ReproductorDeAudio.class, intent).setup().get();
        assertEquals(DataSource.toDataSource(URL), shadowOf(player[0]).getDataSource());
        // The player is already playing once setup returns, so the screen starts playback by
        // itself.
        assertTrue(player[0].isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        // 180000 ms shows as " 03:00", with a leading space; after 45 s, 135000 ms remain, shown
        // as "-02:15".
        assertEquals(" 03:00", text(a, ViewIds.total_time));
        assertEquals("-02:15", text(a, ViewIds.remaining_time));
        SeekBar seekBar = a.findViewById(ViewIds.seek_bar);
        assertEquals(180000, seekBar.getMax());
        // Progress follows the player position in ms, with 100 ms allowed for timing.
        assertEquals(45000, seekBar.getProgress(), 100);

        // The first tap after the autostart pauses; the next one plays again.
        a.findViewById(ViewIds.play_button).performClick();
        assertFalse(player[0].isPlaying());
        assertEquals(R.drawable.ic_play, icon(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After 5 paused seconds the seek bar still matches the player position, so the two stay
        // in step while paused.
        assertEquals(seekBar.getProgress(), player[0].getCurrentPosition());
        a.findViewById(ViewIds.play_button).performClick();
        assertTrue(player[0].isPlaying());
        assertEquals(R.drawable.ic_pause, icon(a));

        // A drag pauses, seeks to where it lets go and plays on from there.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        assertFalse(player[0].isPlaying());
        // Releasing at 120000 ms and playing for one more second leaves 180000 − 121000 = 59000
        // ms, shown as "-00:59".
        drag.onProgressChanged(seekBar, 120000, true);
        drag.onStopTrackingTouch(seekBar);
        assertTrue(player[0].isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("-00:59", text(a, ViewIds.remaining_time));

        // A tap after the drag still pauses.
        a.findViewById(ViewIds.play_button).performClick();
        assertFalse(player[0].isPlaying());
    }

    @Test
    public void theScreenStaysFreeWhileTheAudioLoadsAndAFailedLoadSaysSo() {
        // Preparation takes 2000 ms, and ASSERT makes any player call in the wrong state fail the
        // test, so the screen must leave the player alone until it is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(180000, 2000));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> {
            player[0] = p;
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReproductorDeAudio.class).putExtra("audioUrl", URL);
        ReproductorDeAudio a = Robolectric.buildActivity(ReproductorDeAudio.class, intent).setup().get();
        assertFalse(player[0].isPlaying());
        // The play button stays disabled until preparation ends.
        assertFalse(a.findViewById(ViewIds.play_button).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(player[0].isPlaying());
        assertEquals(" 03:00", text(a, ViewIds.total_time));

        // Opened without an address, it says so and starts nothing.
        intent.removeExtra("audioUrl");
        Robolectric.buildActivity(ReproductorDeAudio.class, intent).setup();
        assertEquals("Error al reproducir el audio.", ShadowToast.getTextOfLatestToast());
    }
}
