/*
 * Runs one trivia round. On creation it starts a random looping music track, downloads questions
 * as JSON on a background task, keeps those whose category matches the intent's "index" extra,
 * shuffles them and shows them one at a time in a RecyclerView. The answer listener colors options
 * by rewriting the optionBackgrounds list handed to the adapter, and it updates counts and lives;
 * the skip button then records a QuestionResult and advances. Confirmation dialogs report back
 * through onResult with the key "close", "skip" or "reward". When lives reach zero a loaded
 * rewarded ad can refill them; otherwise the counts and results go to the results screen.
 */
package com.alrorix.juegarahora.iniciarjuego.actividad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import adapter.AnswersAdapter;
import prefs.Preferences;
import listener.OnAnswerClickListener;
import model.Question;
import model.QuestionResult;
import app.ads.AdsManager;
import app.ads.ConfirmDialogFragment;
import app.ads.Navigator;
import app.ads.SoundFile;
import app.ads.SoundPlayer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.resources2.AppSettings;
import app.resources2.DrawableRes;
import res.RawIds;
import res.StringIds;
import res.StyleIds;
import res.AnimIds;
import res.LayoutIds;
import app.resources2.ViewIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActividadTrivia extends BaseActivity implements ConfirmDialogFragment.ConfirmListener {
    /**
     * One of these raw tracks is picked at random in initState as the background music.
     */
    private static final int[] musicTracks = {
            RawIds.trivia_music_4,
            RawIds.trivia_music_1,
            RawIds.trivia_music_2,
            RawIds.trivia_music_3
    };
    private RecyclerView answersList;
    private AnswersAdapter answersAdapter = null;
    private TextView questionText;
    private ImageButton soundButton;
    private Button skipButton;
    private List<Question> questions;
    /**
     * Texts of the current question's options, passed to the adapter at setup; showQuestion
     * refills this same list in place and then notifies the adapter instead of assigning a new
     * list.
     */
    ArrayList options;
    /**
     * Background names, one per option and matching options by index; an answer tap overwrites
     * entries with the correct or error background names.
     */
    ArrayList optionBackgrounds;
    /**
     * QuestionResult entries appended by recordAnswer and handed to the results screen.
     */
    private ArrayList results;
    private SoundPlayer soundEffects;
    private final String logTag = "QuizActivity";
    /**
     * Position in the shuffled questions list of the question on screen.
     */
    private int questionIndex = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    private int skippedCount = 0;
    /**
     * Remaining lives, 5 at the start; each wrong answer removes one and updateLivesIcons shows
     * that many icons.
     */
    private int lives = 5;
    private Context context;
    private Activity activity;
    private String category;
    private MediaPlayer musicPlayer;
    private boolean soundEnabled;
    /**
     * True once an option was tapped for the current question; it blocks further taps and makes
     * the skip button advance, until nextQuestion clears it.
     */
    private boolean answered = false;
    private boolean skipped = false;
    /**
     * Carried into the next QuestionResult and reset by recordAnswer.
     */
    private boolean answeredCorrectly = false;
    /**
     * Tracks whether musicPlayer is playing; toggleMusic and updateSoundIcon rely on it staying in
     * step with the player.
     */
    private boolean musicPlaying = false;
    /** Set when an answer's dialog toggled the music, so moving on toggles it back. */
    private boolean musicToggledByAnswer = false;
    private ImageView life1, life2, life3, life4, life5;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show;
     * nextQuestion and onResult check it before offering or showing the ad.
     */
    private RewardedAd rewardedAd;
    /**
     * These three texts are gathered for the next QuestionResult.
     */
    private String currentQuestion;
    private String chosenAnswer;
    private String correctAnswer;
    /**
     * Sound effects taken by position: 0 plays for a right answer, 1 when moving on and 2 for a
     * wrong answer.
     */
    private List effects;
    private androidx.appcompat.app.AlertDialog dialog;

    LinearLayout errorLayout;

    /**
     * Starts the question download and then asks AdsManager to load the banner into the layout's
     * ad view, so setupViews must already have set the content view.
     */
    private void startTrivia() {
        loadTrivia();
        // Setup ad views
        AdsManager.getInstance(context).loadBanner((AdView) findViewById(ViewIds.ad_view));
    }

    /**
     * Must run before setupViews, which passes options, optionBackgrounds, context and activity
     * to the adapter.
     */
    private void initState() {
        activity = this;
        context = getApplicationContext();

        Intent intent = getIntent();

        if (intent != null) {
            // The extra under "index" names the category that parseQuestions keeps.
            category = intent.getStringExtra("index");
        }

        questions = new ArrayList();
        options = new ArrayList();
        optionBackgrounds = new ArrayList();
        results = new ArrayList();

        soundEffects = new SoundPlayer(activity);
        effects = soundEffects.getSounds();

        Random random = new Random();
        // nextInt(4) gives 0 to 3, so any of the four tracks can be chosen; for example, 2 selects
        // trivia_music_2.
        musicPlayer = MediaPlayer.create(this, musicTracks[random.nextInt(musicTracks.length)]);
        musicPlayer.setVolume(0.3f, 0.3f);
        musicPlayer.start();
        // The track repeats until toggleMusic pauses it or onDestroy releases the player.
        musicPlayer.setLooping(true);
    }

    /**
     * Binds the views after setContentView and builds the adapter over the option lists created in
     * initState; findLayouts has to follow setContentView so the base class can find the content
     * and offline layouts.
     */
    private void setupViews() {
        setContentView(LayoutIds.activity_trivia);
        life1 = findViewById(ViewIds.life_1);
        life2 = findViewById(ViewIds.life_2);
        life3 = findViewById(ViewIds.life_3);
        life4 = findViewById(ViewIds.life_4);
        life5 = findViewById(ViewIds.life_5);
        soundButton = findViewById(ViewIds.sound_button);
        skipButton = findViewById(ViewIds.skip_button);
        questionText = findViewById(ViewIds.question_text);

        Animation questionBlink = AnimationUtils.loadAnimation(getApplicationContext(), AnimIds.blink);
        questionText.startAnimation(questionBlink);

        answersList = findViewById(ViewIds.answers_list);
        answersList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        answersAdapter = new AnswersAdapter(context, activity, options, optionBackgrounds);
        answersList.setAdapter(answersAdapter);

        errorLayout = findViewById(ViewIds.no_internet_layout);

        setupToolbar(true);
        setToolbarTitle(getString(StringIds.trivia_title));
        setupToolbarNav();
        findLayouts();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or the lack of an active network both count as offline.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Called when the rewarded ad reports a reward: lives go back to 5, so nextQuestion now takes
     * its first branch and moves on.
     */
    private void onRewardEarned(RewardItem reward) {
        // Concede refill.
        resetLives();
        // Move to the next question.
        nextQuestion();
    }

    /**
     * Shows the content, reads the sound preference (default true) that gates sound effects and
     * dialogs, marks the music as playing to match the player started in initState, and starts the
     * download.
     */
    private void loadTrivia() {
        showContentView();
        soundEnabled = Preferences.getInstance(activity).getBoolean("sound", true);
        musicPlaying = true;
        updateSoundIcon();
        fetchQuestions();
    }

    private void fetchQuestions() {
        // The questions URL comes from app settings, with the literal as the fallback.
        requestData(AppSettings.getString(this, "trivia_questions_url", "https://questions.example/wp-json/trivia/v1/posts"));
    }

    private void requestData(String uri) {
        // Without a network the download is skipped and only the no-internet layout is shown.
        if (isNetworkAvailable()) {
            QuestionDownloadTask downloadTask = new QuestionDownloadTask();
            // The AsyncTask reads over HTTP off the main thread and hands the body to
            // parseQuestions on the main thread.
            downloadTask.execute(uri);
        } else {
            showNoInternet();
        }
    }

    /**
     * Loads one rewarded ad into rewardedAd. It is called at creation and again whenever a shown
     * ad is dismissed, so an ad can be ready the next time lives run out.
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getResources().getString(StringIds.rewarded_ad_unit_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(logTag, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        setAd(ad);
                    }

                    // Stores the ad and attaches callbacks: dismissing clears the field and loads
                    // a replacement, while a failed show only clears it.
                    public void setAd(RewardedAd ad) {
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d(logTag, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(logTag, "Ad dismissed fullscreen content.");
                                rewardedAd = null;
                                // Load another ad.
                                loadRewardedAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e(logTag, "Ad failed to show fullscreen content.");
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                Log.d(logTag, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(logTag, "Ad showed fullscreen content.");
                            }
                        });

                        Log.d(logTag, "Ad was loaded.");
                    }
                });
    }

    /**
     * Shows one of three correct-answer layouts at random and dismisses it after 9 seconds if it
     * is still showing. nextInt(3)+1 yields 1 to 3, so the default branch is not reached; for
     * example, 2 picks dialog_correct_1.
     */
    private void showCorrectDialog() {
        Random random = new Random();
        int alertPicker = random.nextInt(3) + 1;
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, StyleIds.dialog_style);
        LayoutInflater alertInflater = getLayoutInflater();
        int layoutID;

        switch (alertPicker) {
            case 1:
                layoutID = LayoutIds.dialog_correct_3;
                break;
            case 2:
                layoutID = LayoutIds.dialog_correct_1;
                break;
            case 3:
                layoutID = LayoutIds.dialog_correct_2;
                break;
            default:
                layoutID = LayoutIds.dialog_correct_3;
        }

        alertDialogBuilder.setView(alertInflater.inflate(layoutID, null));
        // The dialog is kept in a field, so the delayed Runnable dismisses whatever dialog the
        // field holds when it runs.
        dialog = alertDialogBuilder.create();

        dialog.show();

        // After 9000 ms; the isShowing check skips a dialog the user already closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 9000);
    }

    /**
     * Works like showCorrectDialog but uses the wrong-answer layouts; it is only called when sound
     * is enabled.
     */
    private void showWrongDialog() {
        Random random = new Random();
        int alertPicker = random.nextInt(3) + 1;
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, StyleIds.dialog_style);
        LayoutInflater alertInflater = getLayoutInflater();
        int layoutID;

        switch (alertPicker) {
            case 1:
                layoutID = LayoutIds.dialog_wrong_3;
                break;
            case 2:
                layoutID = LayoutIds.dialog_wrong_1;
                break;
            case 3:
                layoutID = LayoutIds.dialog_wrong_2;
                break;
            default:
                layoutID = LayoutIds.dialog_wrong_3;
        }

        alertDialogBuilder.setView(alertInflater.inflate(layoutID, null));
        dialog = alertDialogBuilder.create();

        dialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 9000);
    }

    private void updateSoundIcon() {
        // The icon follows musicPlaying, not the soundEnabled preference.
        soundButton.setImageResource(musicPlaying ? DrawableRes.ic_sound_on : DrawableRes.ic_sound_off);
    }

    private void showNoInternet() {
        // Only makes the error layout visible and leaves the content layout's visibility
        // unchanged.
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Has no floor: a wrong tap while the reward offer is pending can take lives below zero, which
     * updateLivesIcons draws as no icons and nextQuestion sends to results.
     */
    public void loseLife() {
        lives--;
        updateLivesIcons();
    }

    /**
     * Refills to 5 and redraws only when a life was lost.
     */
    void resetLives() {
        if (lives < 5) {
            lives = 5;
            updateLivesIcons();
        }
    }

    /**
     * Must run after setupViews, because it uses the buttons and the adapter created there.
     */
    public void setupListeners() {
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMusic();
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before an answer, skip asks for confirmation with the key "skip", which onResult
                // handles. After an answer the same button records the result and advances, then
                // resumes any music the answer's dialog paused.
                if (!answered) {
                    FragmentManager fm = getSupportFragmentManager();
                    ConfirmDialogFragment alertDialog = ConfirmDialogFragment.newInstance(getString(StringIds.skip_title), getString(StringIds.skip_message), getString(StringIds.dialog_accept), getString(StringIds.dialog_cancel), "skip");
                    alertDialog.show(fm, "dialog_fragment");
                } else {
                    // recordAnswer must come first, because nextQuestion may call showQuestion and
                    // overwrite currentQuestion.
                    recordAnswer();
                    nextQuestion();
                    if (musicToggledByAnswer) { musicToggledByAnswer = false; toggleMusic(); }
                }
            }
        });

        answersAdapter.setOnAnswerClickListener(new OnAnswerClickListener() {
            @Override
            public void onAnswerClick(int position, View v) {
                if (!answered) {
                    // A correct index of -1 means any option counts as right: the tapped option
                    // turns green, and no dialog, music change or life loss follows.
                    if (questions.get(questionIndex).getCorrectIndex() == -1) {
                        optionBackgrounds.set(position, "trivia_fondo_boton_correcta");
                        correctCount++;
                        answeredCorrectly = true;
                        if (soundEnabled) soundEffects.playSound((SoundFile) effects.get(0));
                    } else {
                        // Walks every option so that, besides marking the tapped one, a missed
                        // correct option is also shown green and scrolled into view. For example,
                        // with correct index 2 and a tap on 0, option 0 gets the error background,
                        // a life is lost, and option 2 turns green and is scrolled to.
                        for (int i = 0; i < options.size(); i++) {
                            if (i == position && i == questions.get(questionIndex).getCorrectIndex()) {
                                optionBackgrounds.set(i, "trivia_fondo_boton_correcta");
                                correctCount++;
                                answeredCorrectly = true;
                                if (soundEnabled) {
                                    soundEffects.playSound((SoundFile) effects.get(0));
                                    showCorrectDialog();
                                    // Music is paused only if it is playing, and the flag records
                                    // this so that the skip button resumes it.
                                    if (musicPlaying) {
                                        toggleMusic();
                                        musicToggledByAnswer = true;
                                    }
                                }
                            } else if (i == position && i != questions.get(questionIndex).getCorrectIndex()) {
                                optionBackgrounds.set(i, "trivia_fondo_boton_error");
                                wrongCount++;
                                if (soundEnabled) {
                                    soundEffects.playSound((SoundFile) effects.get(2));
                                    showWrongDialog();
                                    if (musicPlaying) {
                                        toggleMusic();
                                        musicToggledByAnswer = true;
                                    }
                                }
                                // A life is lost whether or not sound is on.
                                loseLife();
                            } else if (i == questions.get(questionIndex).getCorrectIndex()) {
                                optionBackgrounds.set(i, "trivia_fondo_boton_correcta");
                                LinearLayoutManager layoutManager = (LinearLayoutManager) answersList.getLayoutManager();
                                layoutManager.scrollToPosition(i);
                            }
                        }
                    }

                    // Captured now for recordAnswer, which runs when the skip button is pressed
                    // afterwards.
                    chosenAnswer = (String) questions.get(questionIndex).getAnswers().get(position);
                    correctAnswer = correctAnswerText(questions.get(questionIndex));
                    answered = true;
                    // Redraws every row so the changed backgrounds show.
                    answersAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void initAds() {
        // Initializes the mobile ads SDK before onCreate requests the rewarded ad and the banner.
        MobileAds.initialize(getApplicationContext());
    }

    /**
     * Expects an object with a "questionnaires" array whose entries hold question, correct_answer
     * as a numeric string, question_category and answers; every answer starts with the neutral
     * background name. A JSONException, for example from the empty body of a failed download,
     * shows the offline view.
     */
    public void parseQuestions(String json_string) {
        try {
            JSONObject jObj = new JSONObject(json_string);
            JSONArray questionnaireArray = jObj.getJSONArray("questionnaires");
            for (int i = 0; i < questionnaireArray.length(); i++) {
                JSONObject questionnaire = questionnaireArray.getJSONObject(i);
                String question = questionnaire.getString("question");
                int correctIndex = Integer.parseInt(questionnaire.getString("correct_answer"));
                String cat = questionnaire.getString("question_category");
                JSONArray answers = questionnaire.getJSONArray("answers");

                ArrayList stringAnswers = new ArrayList();
                ArrayList answerBackgrounds = new ArrayList();
                for (int j = 0; j < answers.length(); j++) {
                    stringAnswers.add(answers.get(j).toString());
                    answerBackgrounds.add("trivia_fondo_boton_pregunta");
                }
                // Filter out all questions besides those of the category chosen
                if (category.equals(cat)) {
                    questions.add(new Question(question, stringAnswers, correctIndex, cat, answerBackgrounds));
                }
            }
            // A category with no question shows the same view as a failed download.
            if (questions.isEmpty()) {
                showOfflineView();
                return;
            }
            // Shuffle the questions
            Collections.shuffle(questions);
            // Hide all views
            hideAllViews();
            // Show the first question
            showQuestion();
            showContentView();
        } catch (JSONException e) {
            e.printStackTrace();
            showOfflineView();
        }
    }

    /**
     * Both calls to showCorrectDialog and showWrongDialog pause playing music through this toggle;
     * the skip button's advance path toggles it back.
     */
    public void toggleMusic() {
        // Does nothing once onDestroy has released the player and set it to null.
        if (musicPlayer != null) {
            if (musicPlaying) {
                musicPlayer.pause();
                musicPlaying = false;
            } else {
                musicPlayer.start();
                musicPlaying = true;
            }
            updateSoundIcon();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving; accepting goes through onResult with the
        // key "close".
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAds();
        loadRewardedAd();
        // Order matters here: initState creates the lists and the player that setupViews and
        // loadTrivia use, and setupViews inflates the views that startTrivia and setupListeners
        // touch.
        initState();
        setupViews();
        startTrivia();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the music player; setting it to null turns later toggleMusic calls into no-ops.
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow works like back and asks before exiting.
        switch (item.getItemId()) {
            case android.R.id.home:
                showExitDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // showInterstitial is called on every resume, including the first one after onCreate.
        AdsManager.getInstance(context).showInterstitial(activity);
        super.onResume();
    }

    public void showExitDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // With the key "close", accepting makes onResult open MainActivity.
        ConfirmDialogFragment alertDialog = ConfirmDialogFragment.newInstance(getString(StringIds.exit_title), getString(StringIds.exit_message), getString(StringIds.dialog_accept), getString(StringIds.dialog_cancel), "close");
        alertDialog.show(fm, "dialog_fragment");
    }

    public void updateLivesIcons() {
        // Shows the first n life icons and hides the rest; for example, 3 lives show life1 to
        // life3. Zero, a negative count or a value above 5 hides all five.
        switch (lives) {
            case 1:
                life1.setVisibility(View.VISIBLE);
                life2.setVisibility(View.GONE);
                life3.setVisibility(View.GONE);
                life4.setVisibility(View.GONE);
                life5.setVisibility(View.GONE);
                break;

            case 2:
                life1.setVisibility(View.VISIBLE);
                life2.setVisibility(View.VISIBLE);
                life3.setVisibility(View.GONE);
                life4.setVisibility(View.GONE);
                life5.setVisibility(View.GONE);
                break;

            case 3:
                life1.setVisibility(View.VISIBLE);
                life2.setVisibility(View.VISIBLE);
                life3.setVisibility(View.VISIBLE);
                life4.setVisibility(View.GONE);
                life5.setVisibility(View.GONE);
                break;

            case 4:
                life1.setVisibility(View.VISIBLE);
                life2.setVisibility(View.VISIBLE);
                life3.setVisibility(View.VISIBLE);
                life4.setVisibility(View.VISIBLE);
                life5.setVisibility(View.GONE);
                break;

            case 5:
                life1.setVisibility(View.VISIBLE);
                life2.setVisibility(View.VISIBLE);
                life3.setVisibility(View.VISIBLE);
                life4.setVisibility(View.VISIBLE);
                life5.setVisibility(View.VISIBLE);
                break;

            default:
                life1.setVisibility(View.GONE);
                life2.setVisibility(View.GONE);
                life3.setVisibility(View.GONE);
                life4.setVisibility(View.GONE);
                life5.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Plays the move-on sound and clears answered, then takes one of three paths. It shows another
     * question while lives remain, offers a reward when lives are exactly zero, questions remain
     * and an ad is loaded, and otherwise opens the results screen. For example, with 10 questions
     * and the index at 9, both tests fail and the results open whatever the lives.
     */
    public void nextQuestion() {
        if (soundEnabled) {
            soundEffects.playSound((SoundFile) effects.get(1));
        }

        answered = false;

        if (questionIndex < questions.size() - 1 && lives > 0) {
            // Increment the question index and show the next question
            questionIndex++;
            showQuestion();
        } else if (questionIndex < questions.size() - 1 && lives == 0 && rewardedAd != null) {
            FragmentManager fm = getSupportFragmentManager();
            // The index is not advanced here: onResult either shows the ad, whose reward calls
            // nextQuestion again, or opens the results when the offer is declined.
            ConfirmDialogFragment alertDialog = ConfirmDialogFragment.newInstance(getString(StringIds.reward_title), getString(StringIds.reward_message), getString(StringIds.dialog_accept), getString(StringIds.dialog_cancel), "reward");
            alertDialog.show(fm, "dialog_fragment");
        } else {
            // Start the results activity
            AdsManager.getInstance(context).tryShowInterstitial(this);
            Navigator.getInstance().startWithResults(activity, ActividadCalificaciones.class, correctCount, wrongCount, skippedCount, category, results, true);
        }
    }

    /**
     * Refills the option lists in place from the question at questionIndex and resets the scroll
     * to the top; the text is rendered as HTML, while currentQuestion keeps the raw string.
     */
    public void showQuestion() {
        options.clear();
        optionBackgrounds.clear();

        LinearLayoutManager layoutManager = (LinearLayoutManager) answersList.getLayoutManager();
        layoutManager.scrollToPosition(0);

        options.addAll(questions.get(questionIndex).getAnswers());
        optionBackgrounds.addAll(questions.get(questionIndex).getBackgrounds());
        answersAdapter.notifyDataSetChanged();
        questionText.setText(Html.fromHtml(questions.get(questionIndex).getText()));
        currentQuestion = questions.get(questionIndex).getText();
    }

    @Override
    public void onResult(Boolean result, String key) {
        if (result) {
            if (key.equals("close")) {
                Navigator.getInstance().start(activity, MainActivity.class, true);
            } else if (key.equals("skip")) {
                skippedCount++;
                skipped = true;
                chosenAnswer = getResources().getString(StringIds.skipped_answer);
                correctAnswer = correctAnswerText(questions.get(questionIndex));
                recordAnswer();
                nextQuestion();
            } else if (key.equals("reward") && rewardedAd != null) {
                // onRewardEarned runs only if the ad reports a reward.
                rewardedAd.show(this, reward -> onRewardEarned(reward));
            }
        } else if (!result && key.equals("reward")) {
            // Start the results activity
            Navigator.getInstance().startWithResults(activity, ActividadCalificaciones.class, correctCount, wrongCount, skippedCount, category, results, true);
        }
    }

    /**
     * Appends a result built from the current fields and clears both flags so they do not carry
     * into the next question; chosenAnswer and correctAnswer are left as they are.
     */
    public void recordAnswer() {
        results.add(new QuestionResult(currentQuestion, chosenAnswer, correctAnswer, answeredCorrectly, skipped));
        answeredCorrectly = false;
        skipped = false;
    }

    /** The right option's text; with -1 (any option is right) all the options. */
    private String correctAnswerText(Question question) {
        // For example, the answers A, B and C give "A / B / C".
        if (question.getCorrectIndex() == -1) return TextUtils.join(" / ", question.getAnswers());
        return (String) question.getAnswers().get(question.getCorrectIndex());
    }

    /**
     * Downloads the URL's body as one string, joining the lines without separators.
     */
    private class QuestionDownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... uri) {
            StringBuilder sb = new StringBuilder();

            HttpURLConnection connection = null;
            BufferedReader br = null;
            try {
                connection = (HttpURLConnection) new URL(uri[0]).openConnection();
                connection.setRequestMethod("GET");
                // The read timeout is 10 s and the connect timeout 15 s. On an IOException
                // whatever was read so far is returned, and an empty result makes parseQuestions
                // show the offline view.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(15000);
                connection.connect();

                br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block disconnects and closes the reader on every path.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return sb.toString();
        }

        @Override
        protected void onPostExecute(String json) {
            // Runs on the main thread, so parseQuestions can touch views.
            onQuestionsLoaded(json);
        }

        protected void onQuestionsLoaded(String json) {
            parseQuestions(json);
        }
    }
}
