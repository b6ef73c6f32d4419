/*
 * Drives the app's first launch in a Robolectric test and records each screen it reaches. start
 * points the app's audio, trivia and gallery settings at local stub servers, builds the launcher
 * activity, advances the main looper past the splash delay and follows each started intent through
 * follow. show idles the looper, prints the visible texts that collect gathers and saves a PNG of
 * the decor view. main runs the test without a build tool and turns the outcome into the process
 * exit status.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.lorvomex.bibliavariasversiones.Inicio;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.resources2.AppSettings;
import app.resources2.ViewIds;
import server.StubServer;

/**
 * The start command (README "Start the app"): runs the app under Robolectric from its launcher, through the real
 * App and manifest, the way a user's first start goes on Android 15: the 10 s splash, then the notification screen
 * (first start on Android 13+), where the user taps "Ahora no" and lands on the main menu. Each screen reached is
 * printed (activity and visible texts) and drawn to target/&lt;Activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Shot {

    /**
     * Prints each failure's stack trace; the exit code is 0 only when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Shot.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The app's servers (audio-Bible files, trivia questions, image gallery): stub servers with their data
        // (README "Stand-ins").
        AppSettings.setAudioBibleUrl(RuntimeEnvironment.getApplication(), StubServer.start(new File("stubs/data/audio")).url(""));
        AppSettings.putString(RuntimeEnvironment.getApplication(), "trivia_questions_url",
                StubServer.start(new File("stubs/data/trivia")).url("/wp-json/trivia/v1/posts"));
        AppSettings.setGalleryUrl(RuntimeEnvironment.getApplication(), StubServer.start(new File("stubs/data/gallery")).url("/api.php?latest="));
        Activity inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        show(inicio);
        // Eleven seconds of virtual time runs every main-looper task due by then, including the
        // splash timer, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Activity landed = follow(inicio);
        show(landed);
        View skip = landed.findViewById(ViewIds.skip);
        // A missing skip view means the landed screen has no such button, and the run ends after
        // that screen is printed.
        if (skip != null) {
            System.out.println("Tap: " + ((TextView) skip).getText());
            skip.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            show(follow(landed));
        }
    }

    /** Starts the activity the given one started, as the system would. */
    private static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        // The intent must name an explicit component; its class is loaded by name and built
        // through its full lifecycle with the intent.
        Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(target, next).setup().get();
    }

    private static void show(Activity activity) throws Exception {
        // Idles first so pending layout and posted work run before the view tree is read and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // A root with zero width or height makes createBitmap throw, and the target directory must
        // already exist for the file to open.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole.
        if (!view.isShown()) {
            return;
        }
        // Texts are gathered depth first in child order, and empty ones are dropped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
