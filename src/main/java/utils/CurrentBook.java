/*
 * Writes the given book name into the shared AppState.current, where every reader sees it.
 */
package utils;

import app.state.AppState;

/** Sets the audio Bible's current book, kept in {@link AppState#current}. */
public final class CurrentBook {

    public static void setName(String name) {
        AppState.current.bookName = name;
    }
}
