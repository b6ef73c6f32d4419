/*
 * A single Robolectric test following the video section from the main menu. It picks the menu
 * button labelled "Videos", checks it starts MainActivity, reads the list's three titles in order,
 * taps the second, and checks VideoActivity gets that video's URL in the "audioUrl" extra. The
 * player created by VideoActivity is captured through a shadow listener, and its source and
 * playback are checked once the surface callbacks run.
 */
package com.videosartes.reelcristiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvomex.bibliavariasversiones.VideoActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuOpensTheListAndATapPlaysTheChosenVideo() {
        // The main menu's "Videos" entry opens the section.
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        LinearLayout entries = menu.findViewById(ViewIds.menu_entries);
        // Stays null if no child is labelled "Videos", and then the click below throws.
        Button videos = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            // The cast assumes every child of the menu entries is a Button.
            Button b = (Button) entries.getChildAt(i);
            if (b.getText().toString().equals("Videos")) videos = b;
        }
        videos.performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The list shows the titles of assets/videos/videos.json, in order.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        ListView list = a.findViewById(ViewIds.video_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Video de muestra 1", list.getAdapter().getItem(0));
        assertEquals("Video de muestra 3", list.getAdapter().getItem(2));
        // A laid-out child view is checked as well, so the row shows the title and not just the
        // adapter.
        assertEquals("Video de muestra 2", ((TextView) list.getChildAt(1)).getText().toString());

        // A tap on the second video opens VideoActivity with that video's URL, which it plays.
        String url = "https://videos.example/muestra2.mp4";
        // Position 1 is the second entry, "Video de muestra 2".
        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(url, play.getStringExtra("audioUrl"));

        // Gives the shadow player a 60-second entry for this exact source, so VideoActivity can
        // load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // VideoActivity's player is not read directly; the create listener captures whichever
        // player it makes.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) video.findViewById(ViewIds.surface_view)).getFakeSurfaceHolder();
        // The fake holder does not announce the surface itself, so each registered callback is
        // told here.
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
        // The source is set once the surface exists, before the player has been prepared.
        assertEquals(DataSource.toDataSource(url), shadowOf(player[0]).getDataSource());
        shadowOf(Looper.getMainLooper()).idle(); // prepared off the UI thread
        assertTrue(player[0].isPlaying());
    }
}
