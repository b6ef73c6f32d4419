/*
 * Drives the image gallery screen under Robolectric against a local StubServer. Categories are
 * fetched from the served JSON, shown in a RecyclerView and saved to CategoryDatabase, and that
 * store is what an offline launch shows. Helpers open the screen from the main menu, pump the main
 * looper until the progress bar hides, and synthesise taps and pull-to-refresh drags from
 * MotionEvents. The tall-screen qualifier keeps every row laid out. Native graphics plus real view
 * animations and draw traversals let SwipeRefreshLayout finish its spinner and call its listener.
 */
package app.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newimagenes.newimghome.actividades.ActivityImagenesNueva;
import com.newimagenes.newimghome.actividades.MainActivity;

import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.resources2.AppSettings;
import app.resources2.ResourceIdsE;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import data.CategoryDatabase;
import models.Category;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // all rows on screen
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real draw passes (refresh)
public class HomeFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by serve. It stays null in tests that never serve, which stopServer allows for.
     */
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Serves the gallery's stub data from root and points the app's gallery setting at it. */
    private void serve(File root) throws Exception {
        // The screen reads the gallery URL from AppSettings, so serve must run before the activity
        // is built for its load to reach the stub.
        server = StubServer.start(root);
        AppSettings.setGalleryUrl(context, server.url("/api.php?latest="));
    }

    /** Opens the images section from the main menu's entry. */
    private MainActivity openFromMenu() {
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        LinearLayout entries = menu.findViewById(ViewIds.menu_entries);
        Button images = null;
        // The menu's buttons are matched by their visible label rather than by position.
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button b = (Button) entries.getChildAt(i);
            if (b.getText().toString().equals(context.getString(StringIds.menu_images))) images = b;
        }
        images.performClick();
        // Under Robolectric the click only records the started intent. That intent is then used to
        // build the real MainActivity, so it carries whatever extras the menu put on it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the categories load has finished (the progress bar is hidden). */
    private RecyclerView awaitList(MainActivity activity) throws InterruptedException {
        View progress = activity.findViewById(ViewIds.progress_bar);
        // The load finishes off the main thread. The loop sleeps in 20 ms steps and idles the
        // looper to deliver results, stopping once the bar is GONE or ten seconds have passed.
        long end = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (progress.getVisibility() != View.GONE && System.currentTimeMillis() < end);
        // A final idle runs whatever is still queued, whether the bar hid or the time ran out. On
        // a timeout, the assertions that follow fail on the list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(ViewIds.recycler_view);
    }

    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached child views are read, so this relies on the tall screen having laid
            // out every row.
            names.add(((TextView) list.getChildAt(i).findViewById(ViewIds.category_name)).getText().toString());
        }
        return names;
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        // Metastate is 0. Callers pass the same downTime for DOWN and UP so the view treats them
        // as one gesture.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps a row of the list and returns the screen it starts 400 ms later. */
    private Intent tapRow(MainActivity activity, RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // The tap targets the centre of the row in the list's own coordinates, which is what
        // dispatchTouchEvent on the list expects.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, x, y, down);
        touch(list, MotionEvent.ACTION_UP, x, y, down);
        // idleFor advances the looper clock, so the delayed click handling fires without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category c : categories) names.add(c.getCategoryName());
        return names;
    }

    @Test
    public void onlineTheServersCategoriesAreListedAndStored() throws Exception {
        // The served stub directory holds three categories. The screen and the database must both
        // list them in served order.
        serve(new File("stubs/data/gallery"));
        RecyclerView list = awaitList(openFromMenu());
        List<String> expected = List.of("Creación", "Profetas", "Evangelios");
        assertEquals(expected, shownNames(list));
        assertEquals(expected, names(new CategoryDatabase(context).getCategories()));
    }

    @Test
    public void offlineTheStoredCategoriesAreShown() throws Exception {
        // A null active network makes the screen take its offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView list = awaitList(Robolectric.buildActivity(MainActivity.class).setup().get());
        // With nothing stored, the list is empty and the no-saved-images toast appears.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(context.getString(ResourceIdsE.no_saved_images), ShadowToast.getTextOfLatestToast());

        // A category added to the store directly appears on a fresh screen, so the offline path
        // reads CategoryDatabase.
        new CategoryDatabase(context).addCategory(new Category("Salmos", "images/creacion.png"));
        list = awaitList(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(List.of("Salmos"), shownNames(list));
    }

    @Test
    public void aTapOpensThatCategorysImage() throws Exception {
        serve(new File("stubs/data/gallery"));
        MainActivity activity = openFromMenu();
        // Row 1 is the second served category, so the image screen built from the intent shows its
        // name.
        Intent intent = tapRow(activity, awaitList(activity), 1);
        assertEquals(ActivityImagenesNueva.class.getName(), intent.getComponent().getClassName());

        ActivityImagenesNueva image = Robolectric.buildActivity(ActivityImagenesNueva.class, intent).setup().get();
        assertEquals("Profetas", ((TextView) image.findViewById(ViewIds.image_name)).getText().toString());
    }

    /** Pulls the list down far enough to refresh it. */
    private static void pull(RecyclerView list) {
        long down = SystemClock.uptimeMillis();
        // The drag starts 10 px down, moves in twenty 30 px steps to y=600, then lifts, giving the
        // refresh layout one continuous downward pull.
        touch(list, MotionEvent.ACTION_DOWN, 100, 10, down);
        for (int y = 30; y <= 600; y += 30) touch(list, MotionEvent.ACTION_MOVE, 100, y, down);
        touch(list, MotionEvent.ACTION_UP, 100, 600, down);
    }

    @Test
    public void leavingWithinARefreshsOrATapsDelayDoesNothing() throws Exception {
        serve(new File("stubs/data/gallery"));
        // The pull only runs the spinner and reaches the refresh listener with real animations and
        // draw passes.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        RecyclerView list = awaitList(activity);
        long pulled = SystemClock.uptimeMillis();
        pull(list);
        // Frame by frame until the spinner has settled and asked for the refresh; a plain idle would
        // run the clock on while it spins, past the refresh's delay.
        while (SystemClock.uptimeMillis() < pulled + 500) shadowOf(Looper.getMainLooper()).runOneTask();
        View child = list.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // This taps 10 px inside the first row's corner, which starts the delayed open.
        touch(list, MotionEvent.ACTION_DOWN, child.getLeft() + 10, child.getTop() + 10, down);
        touch(list, MotionEvent.ACTION_UP, child.getLeft() + 10, child.getTop() + 10, down);
        // The screen is destroyed before either the refresh's delay or the tap's delay has
        // elapsed.
        screen.pause().stop().destroy();
        // Three seconds of looper time cover both delays. No activity may start after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeAFailedLoadAnswersShowsNothing() throws Exception {
        // An empty folder gives the request no categories, so the load fails.
        serve(folder.newFolder()); // no categories there
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work is collected instead of run, so each load can be finished only after the
        // screen is gone.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // The captured loads run after destroy, and idling delivers their failure handling to the
        // destroyed screen. The test then requires that no toast was shown.
        for (Runnable load : loads) load.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refreshShowsTheServersCurrentList() throws Exception {
        File root = folder.newFolder();
        // The answer is a JSON object whose ArteBiblico array holds category_name and image pairs.
        // Rewriting the file between loads changes what the next request returns.
        Files.writeString(new File(root, "api.php").toPath(),
                "{\"ArteBiblico\":[{\"category_name\":\"Antiguo\",\"image\":\"a.png\"},{\"category_name\":\"Nuevo\",\"image\":\"b.png\"}]}");
        serve(root);
        // SwipeRefreshLayout calls its listener when the spinner's view animation ends in a draw pass.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        MainActivity activity = openFromMenu();
        RecyclerView list = awaitList(activity);
        assertEquals(List.of("Antiguo", "Nuevo"), shownNames(list));

        Files.writeString(new File(root, "api.php").toPath(),
                "{\"ArteBiblico\":[{\"category_name\":\"Salmos\",\"image\":\"s.png\"}]}", StandardCharsets.UTF_8);
        pull(list);
        // Four seconds of looper time let the spinner settle, the refresh request run and its
        // result arrive. awaitList then waits for the progress bar again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        list = awaitList(activity);
        assertEquals(List.of("Salmos"), shownNames(list));

        Intent intent = tapRow(activity, list, 0);
        // The image screen receives the tapped position plus image and category-name arrays built
        // from the refreshed list.
        assertEquals(0, intent.getIntExtra("POSITION_ID", -1));
        assertArrayEquals(new String[] { "s.png" }, intent.getStringArrayExtra("IMAGE_ARRAY"));
        assertArrayEquals(new String[] { "Salmos" }, intent.getStringArrayExtra("IMAGE_CATNAME"));
    }
}
