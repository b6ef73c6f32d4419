/*
 * Shows the outcome of a finished round. onCreate reads the correct, wrong and skipped counts, a
 * string index and a list of items from the launching intent. It then builds the views, fills them
 * and wires the buttons, in that order because each step uses fields the step before it set. The
 * counts feed the text views, an accuracy-based message and a percentage pie chart, and the items
 * go to a ResultsAdapter in a vertical RecyclerView. Share sends the score with a store link, play
 * again reopens the start screen with the same index, and back or toolbar home returns to
 * MainActivity.
 */
package com.alrorix.juegarahora.iniciarjuego.actividad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.Navigator;

import adapters.ResultsAdapter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.ads.AdView;

import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;

import java.util.ArrayList;

import com.github.mikephil.charting.utils.ColorTemplate;

public class ActividadCalificaciones extends BaseActivity implements OnChartValueSelectedListener {

    private TextView scoreView, skipView, wrongView, resultView;
    private RecyclerView recyclerView;
    private PieChart pieChart;
    private Button shareButton, playAgainButton;
    /**
     * Filled from the intent extras; each defaults to 0 when its extra is absent.
     */
    private int score, wrongAnswers, skipped;
    private ResultsAdapter adapter = null;
    private Activity activity;
    private Context appContext;
    /**
     * Passed on unchanged when replaying, so the next round uses the same index; null if the extra
     * was absent.
     */
    private String index;
    private ArrayList items;

    /**
     * Must run first in onCreate, because populateResults and the click handlers read these
     * fields. If the intent is null, the counts stay 0 and index and items stay null.
     */
    private void readIntentExtras(){
        activity = this;
        appContext = getApplicationContext();
        Intent intent = getIntent();
        if(intent != null) {
            score = intent.getIntExtra("score", 0);
            wrongAnswers = intent.getIntExtra("wrong_ans", 0);
            skipped = intent.getIntExtra("skip", 0);
            index = intent.getStringExtra("index");
            items = intent.getParcelableArrayListExtra("item");
        }
    }

    private void initViews() {
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(LayoutIds.activity_calificaciones);
        recyclerView = findViewById(ViewIds.results_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shareButton = findViewById(ViewIds.share_button);
        playAgainButton = findViewById(ViewIds.play_again_button);
        scoreView = findViewById(ViewIds.score_text);
        wrongView = findViewById(ViewIds.wrong_text);
        skipView = findViewById(ViewIds.skip_text);
        resultView = findViewById(ViewIds.result_message);
        this.setupToolbar(true);
        this.setToolbarTitle(this.getResources().getString(StringIds.results_title));
        this.setupToolbarNav();
    }

    public void populateResults() {
        scoreView.setText(String.valueOf(score));
        wrongView.setText(String.valueOf(wrongAnswers));
        skipView.setText(String.valueOf(skipped));
        // Share of correct answers, rounded to tenths, picks the result message
        float acc = (float) score / (score + wrongAnswers + skipped);
        // Example: 7 correct, 2 wrong and 1 skipped give 0.7, scaled to 7, which picks the medium
        // message. 9 of 10 gives 9, which picks high, and any value scaled to 0 through 4 falls to
        // low. With all counts 0 the division is 0/0, which is NaN; Math.round turns that into 0,
        // so the low message is shown.
        int scaled = Math.round(acc * 10);
        switch (scaled) {
            case 5:
            case 6:
            case 7:
                resultView.setText(Html.fromHtml(getResources().getString(StringIds.result_message_medium)));
                break;
            case 8:
            case 9:
            case 10:
                resultView.setText(Html.fromHtml(getResources().getString(StringIds.result_message_high)));
                break;
            default:
                resultView.setText(Html.fromHtml(getResources().getString(StringIds.result_message_low)));
                break;
        }
        setupPieChart();
        adapter = new ResultsAdapter(appContext, activity, items);
        recyclerView.setAdapter(adapter);
        AdsManager.getInstance(appContext).tryShowInterstitial(this);
        AdsManager.getInstance(appContext).loadBanner((AdView)findViewById(ViewIds.ad_view));
    }


    public void setClickListeners() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The score is formatted into the share string, and a store link built from this
                // app's package name is appended after it.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(StringIds.share_text, score) +
                        " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                sendIntent.setType("text/plain");
                ActividadCalificaciones.this.startActivity(Intent.createChooser(sendIntent, getResources().getText(StringIds.share_chooser_title)));
            }
        });
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the play-now screen again with the index this round was started with.
                Navigator.getInstance().startWithIndex(activity, ActividadJugarAhora.class, index, true);
            }
        });
    }

    public void setupPieChart() {
        pieChart = findViewById(ViewIds.pie_chart);
        // With percent values on, each slice shows its share of the total rather than the raw
        // count, and PercentFormatter formats that share.
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(65f);
        pieChart.setHoleRadius(65f);
        pieChart.setDescription(getString(StringIds.results_title));
        pieChart.animateXY(1400, 1400);
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        // The second Entry argument is the x-index that ties each value to a label in xVals:
        // correct is 0, skipped 1 and wrong 2. Wrong answers therefore go at index 2 even though
        // they are added second here.
        yValues.add(new Entry(score, 0));
        yValues.add(new Entry(wrongAnswers, 2));
        yValues.add(new Entry(skipped, 1));
        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        ArrayList<String> xVals = new ArrayList<String>();
        // Label order must match the x-indexes given to the entries above; reordering either list
        // mislabels the slices.
        xVals.add(getString(StringIds.label_correct));
        xVals.add(getString(StringIds.label_skipped));
        xVals.add(getString(StringIds.label_wrong));
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);
    }

    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity instead of the previous screen.
        Navigator.getInstance().start(activity, MainActivity.class, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        populateResults();
        setClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item behaves like back; every other item goes to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        Navigator.getInstance().start(activity, MainActivity.class, true);
        return true;
    }
}
