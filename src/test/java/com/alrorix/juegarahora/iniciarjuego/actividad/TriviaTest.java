/*
 * Plays the trivia game under Robolectric against a StubServer serving stubs/data/trivia. setUp
 * points the questions URL at the stub and reads the same JSON to build, for each category, a map
 * from question to its right answer. Tests can then pick a right or wrong option whatever order
 * the questions arrive in. Helpers start ActividadTrivia and wait out loading, lay out the answer
 * list, tap answers or skip, and read the intent for ActividadCalificaciones. tearDown resets
 * MobileAds.fill and stops the server so each test starts alike.
 */
package com.alrorix.juegarahora.iniciarjuego.actividad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.dalmefen.versionesapp.garretor.MenuInicio;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvomex.bibliavariasversiones.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.ads.AdsManager;
import app.resources2.AppSettings;
import com.google.android.gms.ads.MobileAds;

import model.QuestionResult;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TriviaTest {
    /**
     * This is the category most tests play. The menu flow reaches it as list item 1.
     */
    private static final String NT = "Nuevo Testamento";
    private static final File DATA = new File("stubs/data/trivia");
    private StubServer server;
    /** question text -> right answer text (or null for "any"), per category. */
    private final Map<String, Map<String, String>> data = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Every media source reports a 500 ms duration and no preparation delay, so the game's
        // music player can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        server = StubServer.start(DATA);
        AppSettings.putString(RuntimeEnvironment.getApplication(), "trivia_questions_url",
                server.url("/wp-json/trivia/v1/posts"));
        // The expected answers are read from the same file the server returns, under
        // questionnaires.
        JSONArray qs = new JSONObject(new String(Files.readAllBytes(new File(DATA, "wp-json/trivia/v1/posts").toPath()),
                StandardCharsets.UTF_8)).getJSONArray("questionnaires");
        for (int i = 0; i < qs.length(); i++) {
            JSONObject q = qs.getJSONObject(i);
            // correct_answer is an index into answers, held as a string. A negative value marks a
            // question where any option is right, and it is stored as null.
            int right = Integer.parseInt(q.getString("correct_answer"));
            data.computeIfAbsent(q.getString("question_category"), k -> new HashMap<>())
                    .put(q.getString("question"), right < 0 ? null : q.getJSONArray("answers").getString(right));
        }
    }

    @After
    public void tearDown() {
        MobileAds.fill = false;
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActividadTrivia startGame(String category) throws InterruptedException {
        // The category travels in the index extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActividadTrivia.class).putExtra("index", category);
        ActividadTrivia game = Robolectric.buildActivity(ActividadTrivia.class, intent).setup().get();
        String loading = game.getString(R.string.trivia_loading);
        // Polls up to 250 times at 20 ms, about five seconds, while the question still shows the
        // loading text. The questions load off the main thread, so the sleep gives them time and
        // idle delivers the result.
        for (int i = 0; i < 250 && loading.equals(question(game)); i++) {
            Thread.sleep(20);
            idle();
        }
        return game;
    }

    private static String question(Activity game) {
        return ((TextView) game.findViewById(R.id.question_text)).getText().toString();
    }

    /** The answer rows of the current question, laid out. */
    private static RecyclerView answers(Activity game) {
        RecyclerView rv = game.findViewById(R.id.answers_list);
        // An exact 1080x1920 measure and layout creates view holders for the rows, so
        // findViewHolderForAdapterPosition can return them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps the right answer (right=true) or a wrong one of the current question. */
    private void answer(ActividadTrivia game, String category, boolean right) {
        // correct is null for an any-answer question, so no row equals it. Then right=true taps
        // nothing and right=false taps the first row.
        String correct = data.get(category).get(question(game));
        RecyclerView rv = answers(game);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView row = (TextView) rv.findViewHolderForAdapterPosition(i).itemView;
            // Taps the first row whose match with the right answer equals the wanted outcome. Each
            // row's itemView is itself the TextView.
            if (row.getText().toString().equals(correct) == right) {
                row.performClick();
                idle();
                return;
            }
        }
    }

    private static void skip(Activity game) {
        // After an answer, skip moves to the next question. Before one, it opens a confirmation
        // dialog instead.
        game.findViewById(R.id.skip_button).performClick();
        idle();
    }

    private static Intent results(Activity game) {
        // Called after the last question. The next started screen must be the results activity.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ActividadCalificaciones.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void menuOpensSplashThenCategoriesThenPreGameThenGameOfThatCategory() {
        MenuInicio menu = Robolectric.buildActivity(MenuInicio.class).setup().get();
        LinearLayout entries = menu.findViewById(R.id.menu_entries);
        Button entry = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button b = (Button) entries.getChildAt(i);
            if (b.getText().toString().equals(menu.getString(R.string.menu_trivia))) entry = b;
        }
        // The trivia entry is found by its label among the menu buttons.
        entry.performClick();
        Intent toSplash = shadowOf(menu).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // The splash starts nothing until SPLASH_MILLIS of looper time has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ListView list = main.findViewById(R.id.trivia_categories_list);
        assertEquals(3, list.getAdapter().getCount());
        // Position 1 of the three categories is NT, which is passed on in the index extra.
        list.performItemClick(null, 1, 1);
        Intent toPreGame = shadowOf(main).getNextStartedActivity();
        assertEquals(ActividadJugarAhora.class.getName(), toPreGame.getComponent().getClassName());
        assertEquals(NT, toPreGame.getStringExtra("index"));

        ActividadJugarAhora preGame = Robolectric.buildActivity(ActividadJugarAhora.class, toPreGame).setup().get();
        preGame.findViewById(R.id.start_button).performClick();
        Intent toGame = shadowOf(preGame).getNextStartedActivity();
        assertEquals(ActividadTrivia.class.getName(), toGame.getComponent().getClassName());
        assertEquals(NT, toGame.getStringExtra("index"));
        // The pre-game screen finishes itself once it starts the game.
        assertTrue(preGame.isFinishing());
    }

    @Test
    public void gameShowsOnlyTheChosenCategorysQuestions() throws Exception {
        ActividadTrivia game = startGame(NT);
        assertEquals(View.VISIBLE, game.findViewById(R.id.content_layout).getVisibility());
        Set<String> seen = new HashSet<>();
        // Three rounds, one per NT question, each answered right and then moved on.
        for (int i = 0; i < 3; i++) {
            seen.add(question(game));
            answer(game, NT, true);
            skip(game);
        }
        // The seen questions equal the category's questions in the data, so no other category's
        // question appeared. Three right answers give a score of 3.
        assertEquals(data.get(NT).keySet(), seen);
        assertEquals(3, results(game).getIntExtra("score", -1));
    }

    @Test
    public void aCategoryWithNoQuestionsSaysTheyCouldNotBeLoaded() throws Exception {
        // This category has no questions, so the offline layout shows in place of the content.
        ActividadTrivia game = startGame("Sin preguntas");
        assertEquals(View.VISIBLE, game.findViewById(R.id.offline_layout).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void rightAndWrongAnswersAreCountedAndAWrongOneCostsALife() throws Exception {
        ActividadTrivia game = startGame(NT);
        // The private musicPlayer field is read by reflection to check playback.
        MediaPlayer music = ReflectionHelpers.getField(game, "musicPlayer");
        answer(game, NT, true);
        // A right answer keeps all five lives.
        assertEquals(View.VISIBLE, game.findViewById(R.id.life_5).getVisibility());
        assertFalse(music.isPlaying()); // paused while the answer's dialog shows
        skip(game);
        assertTrue(music.isPlaying());
        // Muted by the sound button, the music stays off through an answer and moving on.
        game.findViewById(R.id.sound_button).performClick();
        answer(game, NT, false);
        // A wrong answer hides life_5 first and leaves life_4 shown.
        assertEquals(View.GONE, game.findViewById(R.id.life_5).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.life_4).getVisibility());
        assertFalse(music.isPlaying());
        skip(game);
        assertFalse(music.isPlaying());
        answer(game, NT, true);
        skip(game);

        Intent results = results(game);
        // Two right, one wrong and none skipped. There is one QuestionResult per question in play
        // order, and a wrong one carries the real right answer.
        assertEquals(2, results.getIntExtra("score", -1));
        assertEquals(1, results.getIntExtra("wrong_ans", -1));
        assertEquals(0, results.getIntExtra("skip", -1));
        ArrayList<QuestionResult> items = results.getParcelableArrayListExtra("item");
        assertEquals(3, items.size());
        assertTrue(items.get(0).isAnsweredCorrectly());
        assertEquals(items.get(1).getCorrect(), data.get(NT).get(items.get(1).getQuestion()));
    }

    @Test
    public void skipBeforeAnsweringAsksFirst() throws Exception {
        ActividadTrivia game = startGame(NT);
        String first = question(game);
        skip(game);
        // The confirmation is the DialogFragment tagged dialog_fragment. Its message view shows
        // skip_message while the question stays the same.
        AlertDialog ask = (AlertDialog) ((DialogFragment) game.getSupportFragmentManager()
                .findFragmentByTag("dialog_fragment")).getDialog();
        assertEquals(game.getString(R.string.skip_message),
                ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(first, question(game));
        // Confirming moves to a new question and records the first one as skipped.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(!first.equals(question(game)));

        answer(game, NT, true);
        skip(game);
        answer(game, NT, true);
        skip(game);
        Intent results = results(game);
        // One skip plus two right answers gives skip 1. The skipped item's chosen text is the
        // skipped_answer string.
        assertEquals(1, results.getIntExtra("skip", -1));
        ArrayList<QuestionResult> items = results.getParcelableArrayListExtra("item");
        assertTrue(items.get(0).isSkipped());
        assertEquals(game.getString(R.string.skipped_answer), items.get(0).getChosen());
    }

    @Test
    public void anyAnswerQuestionCountsTheTappedOptionAsRight() throws Exception {
        String ot = "Antiguo Testamento";
        ActividadTrivia game = startGame(ot);
        int right = 0;
        for (int i = 0; i < 3; i++) {
            // For an any-answer question the answer helper would find no match, so the third
            // option is tapped directly instead.
            boolean any = data.get(ot).get(question(game)) == null;
            if (any) ((TextView) answers(game).findViewHolderForAdapterPosition(2).itemView).performClick();
            else answer(game, ot, true);
            // The direct click bypasses the helper's own idle, so this idle lets its handling run
            // before skip.
            idle();
            skip(game);
        }
        Intent results = results(game);
        // Every question counts as right, including the any-answer ones.
        assertEquals(3, results.getIntExtra("score", -1));
        assertEquals(3, ((ArrayList<?>) results.getParcelableArrayListExtra("item")).size());
    }

    @Test
    public void aRewardRefillsTheLivesAndEachQuestionIsRecordedOnce() throws Exception {
        String people = "Personajes bíblicos";
        // With fill true, the ads code has an ad to offer, so the reward offer can be accepted.
        // tearDown sets fill back to false.
        MobileAds.fill = true;
        ActividadTrivia game = startGame(people);
        // Five wrong answers use up all five lives, after which the reward offer dialog is shown.
        for (int i = 0; i < 5; i++) {
            answer(game, people, false);
            skip(game);
        }
        assertEquals(View.GONE, game.findViewById(R.id.life_1).getVisibility());
        AlertDialog offer = (AlertDialog) ((DialogFragment) game.getSupportFragmentManager()
                .findFragmentByTag("dialog_fragment")).getDialog();
        // Accepting the offer refills all five lives, and play goes on with one more question.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, game.findViewById(R.id.life_5).getVisibility());
        answer(game, people, true);
        skip(game);

        Intent results = results(game);
        // The five wrong answers stay counted after the refill. Six results are listed, one per
        // question played, so none is recorded twice.
        assertEquals(5, results.getIntExtra("wrong_ans", -1));
        assertEquals(6, ((ArrayList<?>) results.getParcelableArrayListExtra("item")).size());
    }

    @Test
    public void aLoadedInterstitialIsShownOnce() throws Exception {
        MobileAds.fill = true;
        ActividadTrivia game = startGame(NT);
        // getInstance returns the manager the game also uses, so the state checked below is shared
        // with it.
        AdsManager ads = AdsManager.getInstance(game);
        // The third call loads an ad, which is shown as it arrives; the results screen then asks again.
        for (int i = 0; i < 3; i++) ads.showInterstitial(game);
        idle();
        // After the interstitial has been shown once, a further try returns false.
        assertFalse(ads.tryShowInterstitial(game));
    }

    @Test
    public void resultsShowCountsMessageBandAndListAndPlayAgainKeepsTheCategory() {
        ArrayList<QuestionResult> items = new ArrayList<>();
        // Two hand-built results. The results screen only displays them, so they need not come
        // from a played game.
        items.add(new QuestionResult("¿Q1?", "A", "A", true, false));
        items.add(new QuestionResult("¿Q2?", "B", "C", false, false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActividadCalificaciones.class)
                .putExtra("score", 7).putExtra("wrong_ans", 2).putExtra("skip", 1).putExtra("index", NT)
                .putParcelableArrayListExtra("item", items);
        ActividadCalificaciones results = Robolectric.buildActivity(ActividadCalificaciones.class, intent).setup().get();

        assertEquals("7", ((TextView) results.findViewById(R.id.score_text)).getText().toString());
        assertEquals("2", ((TextView) results.findViewById(R.id.wrong_text)).getText().toString());
        assertEquals("1", ((TextView) results.findViewById(R.id.skip_text)).getText().toString());
        // With score 7, the expected message is result_message_medium, compared as Html.fromHtml
        // renders it.
        assertEquals(Html.fromHtml(results.getString(R.string.result_message_medium)).toString(),
                ((TextView) results.findViewById(R.id.result_message)).getText().toString());
        RecyclerView list = results.findViewById(R.id.results_recycler);
        assertEquals(2, list.getAdapter().getItemCount());

        // Play again opens the pre-game screen with the same category in the index extra.
        results.findViewById(R.id.play_again_button).performClick();
        Intent again = shadowOf(results).getNextStartedActivity();
        assertEquals(ActividadJugarAhora.class.getName(), again.getComponent().getClassName());
        assertEquals(NT, again.getStringExtra("index"));
    }
}
