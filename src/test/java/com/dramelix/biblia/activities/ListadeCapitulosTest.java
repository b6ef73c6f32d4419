/*
 * Robolectric tests for the chapter list screen of an audio Bible. They cover opening it from the
 * menu's poster list, downloading a chapter on first play and reusing it offline, a cut or
 * orphaned download, moving through chapters with next, previous and the end of a track, sharing a
 * downloaded file, and the chapter content list with back navigation. Each test gets a fresh
 * StubServer over STUB_AUDIO whose base URL is stored with AppSettings, so the activity downloads
 * from it. Every media source reports one second, so a chapter's end is reached by advancing the
 * main looper clock. Helpers open Génesis as book 1, find rows by adapter position, and read the
 * activity's private player to check what is playing.
 */
package com.dramelix.biblia.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.resources2.AppSettings;
import app.resources2.DrawableRes;
import app.resources2.ViewIds;
import server.StubServer;

/**
 * Test classes use a tall screen because row() dereferences the view holder, which RecyclerView
 * only has for laid-out rows; an off-screen row would give a NullPointerException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // all chapter rows on screen
public class ListadeCapitulosTest {

    /**
     * Relative to the working directory and laid out as book/chapter.mp3, so 1/2.mp3 is Génesis
     * chapter 2; the server serves it and downloaded() copies from it.
     */
    private static final File STUB_AUDIO = new File("stubs/data/audio");

    /**
     * The same application the activities use, so settings and the connectivity shadow set through
     * it are what the screens read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Every chapter file plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A new server per test; stopServer releases it, so no test sees another's server.
        server = StubServer.start(STUB_AUDIO);
        // The empty path gives the server's base URL, stored so the activity fetches chapters from
        // this server.
        AppSettings.setAudioBibleUrl(context, server.url(""));
    }

    @After
    public void stopServer() {
        server.stop();
        // Lowered after every test so only the test that raises the flag sees an ad slot in the
        // poster list.
        MobileAds.fill = false;
    }

    @Test
    public void posterOpensItsBooksChapters() {
        // Raised before the menu is built, so its poster list already has the native ad checked
        // below.
        MobileAds.fill = true;
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        RecyclerView posters = menu.findViewById(ViewIds.audio_posters);
        // Adapter positions count from 0, so position 1 is the second book: idBook 2, Éxodo.
        posters.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.posterItem).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ListadeCapitulos.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("idBook", 0));
        assertEquals("Éxodo", intent.getStringExtra("nameBook"));

        // The started intent itself builds the screen, so the header and the three chapter rows
        // come from its extras.
        ListadeCapitulos chapters = Robolectric.buildActivity(ListadeCapitulos.class, intent).setup().get();
        assertEquals("Éxodo", text(chapters, ViewIds.tv_header_title));
        assertEquals(3, ((RecyclerView) chapters.findViewById(ViewIds.rv_chapters)).getAdapter().getItemCount());

        // Position 4 is the native ad; the fifth book follows it.
        posters.scrollToPosition(5);
        // Runs the pending layout so the rows scrolled into view get bound view holders.
        shadowOf(Looper.getMainLooper()).idle();
        View ad = posters.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Ad", ((TextView) ad.findViewById(ViewIds.ad_headline)).getText().toString());
        // With the ad at position 4, the fifth book sits at position 5 rather than 4.
        posters.findViewHolderForAdapterPosition(5).itemView.findViewById(ViewIds.posterItem).performClick();
        assertEquals("Deuteronomio", shadowOf(menu).getNextStartedActivity().getStringExtra("nameBook"));
    }

    @Test
    public void choosingAChapterDownloadsItOnceAndPlaysIt() throws Exception {
        // Runs each background task inline on the calling thread, so the download finishes within
        // the click and the idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ListadeCapitulos activity = open();
        row(activity, 1, ViewIds.item_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 1 is chapter 2, so the file is 2.mp3 in book 1's folder.
        File file = new File(musicFolder(activity), "2.mp3");
        // The saved file must match the served one byte for byte, not just exist.
        assertArrayEquals(Files.readAllBytes(new File(STUB_AUDIO, "1/2.mp3").toPath()), Files.readAllBytes(file.toPath()));
        assertPlaying(activity, file);
        assertEquals("Génesis cap. 2", text(activity, ViewIds.tv_chapter));

        // Offline, the downloaded chapter still plays, while another one cannot be fetched.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so a check of either network type finds
        // no connection.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        // Chapter 1 was never downloaded, so it needs the network: a failure toast and no file.
        row(activity, 0, ViewIds.item_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(res.StringRes.str_conection_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(musicFolder(activity), "1.mp3").exists());
        // Cleared so that the assertNull below sees only toasts from the next click.
        ShadowToast.reset();
        // Chapter 2 is already on disk, so it replays with no toast even though offline.
        row(activity, 1, ViewIds.item_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertPlaying(activity, file);
    }

    @Test
    public void aCutDownloadLeavesNoChapterAndOneEndingAfterTheScreenClosedPlaysNothing() throws Exception {
        // A server that sends the first KB of a chapter, then drops the connection.
        ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Serves a single connection and then closes its socket as try-with-resources ends.
        new Thread(() -> {
            try (Socket s = cut.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Reads request lines until the blank line that ends the headers.
                while (!request.readLine().isEmpty()) { }
                // Chunk size 400 is hex for 1024 bytes; one chunk is sent and the socket closes
                // without the final zero chunk, so the body never completes.
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n"
                        + new String(new char[1024]) + "\r\n").getBytes());
            } catch (Exception ignored) { }
        }).start();
        // Points this screen's downloads at the cutting socket instead of the server.
        AppSettings.setAudioBibleUrl(context, "http://127.0.0.1:" + cut.getLocalPort());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ListadeCapitulos activity = open();
        row(activity, 1, ViewIds.item_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cut.close();
        File file = new File(musicFolder(activity), "2.mp3");
        // The interrupted download must not leave a partial file under the chapter's name.
        assertFalse(file.exists());

        // The screen closes while the download runs; the chapter still lands.
        AppSettings.setAudioBibleUrl(context, server.url(""));
        // Background tasks are only queued here, so the download can be run after the screen is
        // destroyed.
        List<Runnable> downloads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        ActivityController<ListadeCapitulos> screen = Robolectric.buildActivity(ListadeCapitulos.class, activity.getIntent()).setup();
        row(screen.get(), 1, ViewIds.item_play).performClick();
        // The whole lifecycle ends before the queued download has run.
        screen.pause().stop().destroy();
        // Runs the one queued download on this thread.
        downloads.get(0).run();
        // Delivers what the finished task posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
    }

    @Test
    public void playNextPreviousAndTheEndOfAChapterMoveTheSelectionAndPlay() throws Exception {
        ListadeCapitulos activity = open();
        // Chapters are placed on disk first, so no playback needs the network.
        downloaded(activity);
        // With no row chosen, play starts chapter 1, position 0.
        activity.findViewById(ViewIds.btn_play_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelectedAndPlaying(activity, 0);

        activity.findViewById(ViewIds.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelectedAndPlaying(activity, 1);

        activity.findViewById(ViewIds.btn_previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelectedAndPlaying(activity, 0);

        // At the end of chapter 1, chapter 2 follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After 1100 ms, past the one-second length, the completion moves the selection to chapter
        // 2 and plays it.
        assertSelectedAndPlaying(activity, 1);

        // A book's screen opened anew starts from its first chapter: "next" plays chapter 2.
        activity.finish();
        // A new screen for the same book starts its selection at chapter 1 again.
        ListadeCapitulos again = open();
        again.findViewById(ViewIds.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelectedAndPlaying(again, 1);
    }

    @Test
    @Config(qualifiers = "h360dp") // about two chapter rows on screen
    public void nextPreviousAndTheEndOfAChapterPlayAChapterWhoseRowIsOffScreen() throws Exception {
        // On this short screen some rows are off screen, so playback must follow the selection
        // without a bound row.
        ListadeCapitulos activity = open();
        downloaded(activity);
        activity.findViewById(ViewIds.btn_play_pause).performClick();
        // 0: the end of chapter 2 (one second long)
        int[] steps = {ViewIds.btn_next, 0, ViewIds.btn_previous, ViewIds.btn_previous, ViewIds.btn_next};
        // Play starts chapter 1; then next gives 2, the end of 2 gives 3, previous gives 2,
        // previous gives 1, and next gives 2, matching the expected numbers.
        for (int i = 0; i < steps.length; i++) {
            if (steps[i] != 0) activity.findViewById(steps[i]).performClick();
            // Clicks only need pending tasks run; a 0 step advances exactly the one-second length
            // to fire the chapter's completion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(steps[i] != 0 ? 0 : 1000));
            assertPlaying(activity, new File(musicFolder(activity), new int[]{2, 3, 2, 1, 2}[i] + ".mp3"));
        }
    }

    @Test
    public void shareSendsTheDownloadedFile() throws Exception {
        ListadeCapitulos activity = open();
        downloaded(activity);
        // Row 2 is chapter 3, whose file downloaded() placed on disk.
        row(activity, 2, ViewIds.share_button).performClick();

        // The started activity is a chooser that carries the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is book name, colon, chapter number, then the store page for this package.
        assertEquals("Génesis : 3 https://play.google.com/store/apps/details?id=" + context.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content URI through the app's provider, and its path mirrors
        // musicFolder: music/BibliaAudio/1/3.mp3.
        assertEquals("content://org.lorvomex.bibliavariasversiones.provider/music/BibliaAudio/1/3.mp3", uri.toString());
    }

    @Test
    public void contentListShowsTheChaptersFromTheChosenOneAndBackReturns() {
        ListadeCapitulos activity = open();
        // On row 1 this button opens the content list starting at chapter 2.
        row(activity, 1, ViewIds.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView content = activity.findViewById(ViewIds.rv_chapter_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        // Two items: chapters 2 and 3, from the chosen chapter to the end of the book.
        assertEquals(2, content.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(ViewIds.rv_chapters).getVisibility());

        // Back first closes the content list and restores the chapter list instead of finishing
        // the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.rv_chapters).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /**
     * Opens Génesis as book 1, the book whose files STUB_AUDIO and musicFolder refer to.
     */
    private ListadeCapitulos open() {
        Intent intent = new Intent(context, ListadeCapitulos.class).putExtra("idBook", 1).putExtra("nameBook", "Génesis");
        return Robolectric.buildActivity(ListadeCapitulos.class, intent).setup().get();
    }

    private static File musicFolder(ListadeCapitulos activity) {
        // Must match where the activity saves a book's chapters, or the file checks look in the
        // wrong place.
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "BibliaAudio/1");
    }

    /** Puts the book's chapters where earlier downloads left them. */
    private static void downloaded(ListadeCapitulos activity) throws Exception {
        // Files.copy below does not replace, so it throws if a chapter file already exists there.
        musicFolder(activity).mkdirs();
        for (String name : new String[]{"1.mp3", "2.mp3", "3.mp3"}) {
            Files.copy(new File(STUB_AUDIO, "1/" + name).toPath(), new File(musicFolder(activity), name).toPath());
        }
    }

    private static View row(ListadeCapitulos activity, int position, int id) {
        RecyclerView rows = activity.findViewById(ViewIds.rv_chapters);
        // Throws NullPointerException for a position with no laid-out view holder.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(ListadeCapitulos activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertPlaying(ListadeCapitulos activity, File file) {
        // Reads the activity's private field by name; renaming that field breaks every playback
        // check.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // Playing means the shadow is STARTED and its source is exactly this file's absolute path.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), shadowOf(player).getDataSource());
    }

    /**
     * Position is 0-based while files are 1-based, so position 1 must play 2.mp3.
     */
    private static void assertSelectedAndPlaying(ListadeCapitulos activity, int position) {
        assertPlaying(activity, new File(musicFolder(activity), (position + 1) + ".mp3"));
        for (int i = 0; i < 3; i++) {
            View row = row(activity, i, ViewIds.chapter_row);
            int expected = i == position ? DrawableRes.chapter_selected_background : DrawableRes.chapter_background;
            // Only the chosen row has the selected background; the other two keep the plain one.
            assertEquals(expected, shadowOf(row.getBackground()).getCreatedFromResId());
        }
    }
}
