/*
 * Robolectric tests for the devotionals browser VersiculosTodosLosDias, opened through the main
 * menu as a user would, or directly. Each test takes the WebViewClient from the shadow WebView and
 * calls its callbacks itself. It then reads the activities the browser started from the
 * application shadow's queue. The tests cover how links are routed, how a "#shareimg" download is
 * offered for sharing, how back steps through page history, and the offline and timeout error
 * states with retry. Idling the main looper is what delivers broadcasts and delayed timeouts.
 */
package org.lorvomex.bibliavariasversiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;

import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class VersiculosTodosLosDiasTest {
    /**
     * The page the browser loads first. Tests compare the shadow's last loaded URL with it
     * exactly, so it must match the activity's start page character for character.
     */
    private static final String SITE = "https://verses.devotionals.example/category/devocionales";

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each call consumes
     * one. It gives null once the queue is empty, which is how the tests check that nothing more
     * was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the browser the way a user does: the devotionals entry of the main menu. */
    private static VersiculosTodosLosDias openFromMenu() {
        // setupActivity runs the menu through create, start and resume, so its entry buttons exist
        // before they are searched.
        MenuInicio menu = Robolectric.setupActivity(MenuInicio.class);
        ViewGroup entries = menu.findViewById(ViewIds.menu_entries);
        View entry = null;
        // Every child of menu_entries is cast to Button, so any other kind of child would fail the
        // cast. If several buttons carry the devotionals text, the last one wins.
        for (int i = 0; i < entries.getChildCount(); i++) {
            android.widget.Button b = (android.widget.Button) entries.getChildAt(i);
            if (b.getText().toString().equals(menu.getString(R.string.menu_devotionals))) entry = b;
        }
        // If no button had the devotionals text, entry is still null here and the test fails with
        // a NullPointerException.
        entry.performClick();
        Intent intent = nextStarted();
        assertEquals(VersiculosTodosLosDias.class.getName(), intent.getComponent().getClassName());
        // The browser is built from the very intent the menu fired, so it sees whatever extras the
        // menu put on it.
        return Robolectric.buildActivity(VersiculosTodosLosDias.class, intent).setup().get();
    }

    private static WebView webView(VersiculosTodosLosDias a) {
        return a.findViewById(ViewIds.web_view);
    }

    @Test
    public void linksOpenTheRightScreenWithTheirUrl() {
        VersiculosTodosLosDias a = openFromMenu();
        WebView web = webView(a);
        // Setting up the activity alone loads SITE; no navigation call is made by the test.
        assertEquals(SITE, shadowOf(web).getLastLoadedUrl());
        // The client is called directly, so no real page navigation takes place and each return
        // value can be asserted.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Each pair is a link and the screen expected for it. A YouTube watch link goes to the
        // audio player, not to VideoActivity.
        String[][] cases = {
                {"https://site.example/p/audio.mp3", ReproductorDeAudio.class.getName()},
                {"https://site.example/p/clip.mp4", VideoActivity.class.getName()},
                {"https://www.youtube.com/watch?v=abc", ReproductorDeAudio.class.getName()},
        };
        for (String[] c : cases) {
            // True means the client consumed the link and the WebView does not load it itself.
            assertTrue(client.shouldOverrideUrlLoading(web, c[0]));
            Intent i = nextStarted();
            assertEquals(c[1], i.getComponent().getClassName());
            // The video case as well as the audio cases passes the link under the "audioUrl"
            // extra.
            assertEquals(c[0], i.getStringExtra("audioUrl"));
        }

        // A whatsapp: link is not opened. Its text parameter is decoded and shared instead, so
        // "Dios%20es%20amor" arrives as "Dios es amor" inside a chooser that wraps the send
        // intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?text=Dios%20es%20amor"));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Dios es amor", send.getStringExtra(Intent.EXTRA_TEXT));

        // A link on the site's own host returns false, so the WebView navigates there itself and
        // no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://verses.devotionals.example/otra"));
        assertEquals(null, nextStarted());

        // The logo opens the site; home goes to the main menu.
        a.findViewById(ViewIds.site_logo).performClick();
        // The logo opens the bare domain, not SITE: the view intent's data carries no "verses."
        // subdomain and no path.
        assertEquals(Uri.parse("https://devotionals.example"), nextStarted().getData());
        a.findViewById(ViewIds.home_button).performClick();
        assertEquals(MenuInicio.class.getName(), nextStarted().getComponent().getClassName());
        // Going home both starts the menu and finishes the browser, so the browser does not stay
        // below the menu.
        assertTrue(a.isFinishing());
    }

    @Test
    public void completedDownloadIsOfferedForSharing() throws Exception {
        // FileProvider keeps an authority's roots for the whole process, but Robolectric gives each test its own files
        // directory: forget the roots another test's share left.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is opened by reflection and read with a null
        // receiver. It must be cleared before the share later in this test builds roots for this
        // test's files directory.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        VersiculosTodosLosDias a = openFromMenu();
        WebView web = webView(a);
        WebViewClient client = shadowOf(web).getWebViewClient();
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);

        // A link ending in "#shareimg" is consumed and queued with the download manager instead of
        // being shown, which makes exactly one request.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://site.example/img/verso.jpg#shareimg"));
        ShadowDownloadManager sdm = shadowOf(dm);
        assertEquals(1, sdm.getRequestCount());
        // An empty Query lists every download. The first row's id is the one the activity got back
        // and will compare against completion broadcasts.
        android.database.Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        c.close();
        DownloadManager.Request request = sdm.getRequest(id);
        // The ShadowRequest lets the test set the status that the activity's receiver reads when a
        // completion broadcast arrives.
        ShadowDownloadManager.ShadowRequest sr = Shadow.extract(request);
        // Request does not expose its source or destination, so the private fields are read by
        // reflection. The source keeps the "#shareimg" fragment.
        assertEquals(Uri.parse("https://site.example/img/verso.jpg#shareimg"), ReflectionHelpers.getField(request, "mUri"));
        File file = new File(((Uri) ReflectionHelpers.getField(request, "mDestinationUri")).getPath());
        // The destination name is "compartir_img_", eight digits, an underscore, six digits and
        // ".jpg".
        assertTrue(file.getName().matches("compartir_img_\\d{8}_\\d{6}\\.jpg"));

        // Another download's completion is ignored; a failed one says so.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        // The completion receiver only runs once the main looper is idled, so every broadcast here
        // is followed by an idle.
        shadowOf(Looper.getMainLooper()).idle();
        // id + 1 matches no request the activity made, so its completion is ignored and no toast
        // appears.
        assertEquals(null, ShadowToast.getLatestToast());
        sr.setStatus(DownloadManager.STATUS_FAILED);
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error al descargar el archivo", ShadowToast.getTextOfLatestToast());
        // A failed download only shows the toast and starts no share.
        assertEquals(null, nextStarted());

        // The shadow download manager fetches nothing, so the file is made by hand at the
        // destination. The folder is created first because it may not exist yet in this test's
        // files directory.
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        sr.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir imagen", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content URI from the app's FileProvider authority rather than the file
        // path. Its last path segment is the downloaded file's name.
        assertEquals("org.lorvomex.bibliavariasversiones.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + file.getName()));
    }

    @Test
    public void backStepsThroughThePageHistoryBeforeLeaving() {
        VersiculosTodosLosDias a = openFromMenu();
        WebView web = webView(a);
        // Two pushed entries give the WebView a page to go back to.
        shadowOf(web).pushEntryToHistory(SITE);
        shadowOf(web).pushEntryToHistory("https://verses.devotionals.example/un-devocional");

        a.onBackPressed();
        // While history allows it, back only calls goBack once, so the activity stays open and
        // starts nothing.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        assertEquals(null, nextStarted());

        // After the first goBack the shadow has nothing further back, so this press leaves for the
        // menu and finishes the browser.
        a.onBackPressed();
        assertEquals(MenuInicio.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineShowsTheErrorAndRetryReloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline. The activity then shows the error layout, hides
        // the loading one and loads no URL at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Built without the menu's intent, since only the connectivity check matters here.
        VersiculosTodosLosDias a = Robolectric.buildActivity(VersiculosTodosLosDias.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.error_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(ViewIds.loading_layout).getVisibility());
        assertEquals(null, shadowOf(webView(a)).getLastLoadedUrl());

        // Connectivity is restored before the retry tap, so the restarted instance finds a
        // network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        a.findViewById(ViewIds.retry_button).performClick();
        // Retry does not reload in place. It finishes this instance and starts a new one, which b
        // is then built from.
        assertTrue(a.isFinishing());
        Intent retry = nextStarted();
        assertEquals(VersiculosTodosLosDias.class.getName(), retry.getComponent().getClassName());
        VersiculosTodosLosDias b = Robolectric.buildActivity(VersiculosTodosLosDias.class, retry).setup().get();
        assertEquals(SITE, shadowOf(webView(b)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, b.findViewById(ViewIds.loading_layout).getVisibility());
        assertEquals(View.GONE, b.findViewById(ViewIds.error_layout).getVisibility());

        // An image of the page that fails to load leaves the page shown.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, args) -> m.getName().equals("isForMainFrame") ? false : null);
        // The proxy stands for a request that is not for the main frame; every other method it
        // answers gives null. Such an error is passed with a null error and must not switch to the
        // error state.
        shadowOf(webView(b)).getWebViewClient().onReceivedError(webView(b), image, null);
        assertEquals(View.GONE, b.findViewById(ViewIds.error_layout).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(ViewIds.loading_layout).getVisibility());

        // A page that never finishes loading turns into the error state after 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Twenty seconds of virtual time on the main looper run the pending load timeout. Because
        // the page never reported finishing, it switches to the error state.
        assertEquals(View.VISIBLE, b.findViewById(ViewIds.error_layout).getVisibility());
        assertEquals(View.GONE, b.findViewById(ViewIds.loading_layout).getVisibility());
    }
}
