package org.dalmefen.versionesapp.garretor.Searches;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

/**
 * The text search, started by MainActivity's toolbar and menu. Its screen is not in the build yet: it comes with its
 * own issue. The members below are the ones the version sheet already reads.
 */
public class SearchesActivity extends AppCompatActivity {

    private static SearchesActivity instance;
    public SearchView searchView;

    public static SearchesActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        searchView = new SearchView(this);
        setContentView(searchView);
    }
}
