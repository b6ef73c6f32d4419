/*
 * Reads the video list from assets once in onCreate, shows the titles in a ListView, and keeps the
 * URLs in a parallel list for the click handler. Titles and URLs are appended in the same loop, so
 * index i of each list describes the same video.
 */
package com.videosartes.reelcristiano;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lorvomex.bibliavariasversiones.VideoActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

/**
 * The videos section: lists the videos of assets/videos/videos.json (title and URL); a tap plays the video in
 * VideoActivity.
 */
public class MainActivity extends AppCompatActivity {

    static final String VIDEOS_ASSET = "videos/videos.json";

    /**
     * A field, because the click listener reads it after onCreate returns; its order matches the
     * adapter's rows.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_videos);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        setTitle(StringIds.menu_videos);
        List<String> titles = new ArrayList<>();
        try (InputStream in = getAssets().open(VIDEOS_ASSET)) {
            // The asset must be a JSON array of objects, each with string members title and url; a
            // missing member throws JSONException.
            JSONArray videos = new JSONArray(new String(readAll(in), StandardCharsets.UTF_8));
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                titles.add(video.getString("title"));
                urls.add(video.getString("url"));
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed asset makes onCreate fail with this exception, and no list is
            // shown.
            throw new IllegalStateException("Cannot read " + VIDEOS_ASSET, e);
        }
        ListView list = findViewById(ViewIds.video_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The chosen video's URL is sent under the extra name audioUrl.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, VideoActivity.class).putExtra("audioUrl", urls.get(position))));
    }

    /**
     * Copies the stream through a 4096-byte buffer until read returns no more bytes, then returns
     * everything read.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
