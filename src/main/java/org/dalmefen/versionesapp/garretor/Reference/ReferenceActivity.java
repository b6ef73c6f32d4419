package org.dalmefen.versionesapp.garretor.Reference;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Started by MainActivity's toolbar and bottom bar. Its screen is not in the build yet: it comes with its own issue.
 */
public class ReferenceActivity extends AppCompatActivity {
}
