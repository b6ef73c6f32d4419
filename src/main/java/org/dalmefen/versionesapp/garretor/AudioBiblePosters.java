/*
 * Fills the menu's audio posters row. It reads the books from ChapterDatabase, closes the
 * database, inserts an ad filler, picks a poster drawable per book and sets a PosterAdapter on the
 * row.
 */
package org.dalmefen.versionesapp.garretor;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.PosterAdapter;
import app.models.Book;
import app.resources2.DrawableRes;
import app.resources2.ViewIds;
import audio.ChapterDatabase;

/**
 * The main menu's audio-Bible part: a row of the books' posters (PosterAdapter) from the audio-Bible database; a
 * poster opens its book's chapters.
 */
final class AudioBiblePosters {

    /**
     * Six drawables, reused in a cycle by book id.
     */
    private static final int[] POSTERS = {DrawableRes.poster_1, DrawableRes.poster_2, DrawableRes.poster_3,
            DrawableRes.poster_4, DrawableRes.poster_5, DrawableRes.poster_6};

    static void show(Activity menu) {
        ChapterDatabase db = new ChapterDatabase(menu);
        ArrayList<Book> books = new ArrayList<>(db.getBooks());
        db.close();
        // PosterAdapter shows a native ad at position 4 in place of that position's poster and book: a filler
        // takes the place, so no book is left out.
        if (books.size() >= 4) {
            // With exactly four books the filler is appended at the end; with fewer than four, no
            // filler is added.
            books.add(4, new Book(0, ""));
        }
        List<Integer> posters = new ArrayList<>();
        for (Book book : books) {
            // floorMod keeps the index within 0..5 even for the filler's id 0. Book 1 gets
            // poster_1, book 7 gets poster_1 again, and id 0 gives floorMod(-1, 6) = 5, which is
            // poster_6.
            posters.add(POSTERS[Math.floorMod(book.getId() - 1, POSTERS.length)]);
        }
        RecyclerView row = menu.findViewById(ViewIds.audio_posters);
        row.setAdapter(new PosterAdapter(menu, posters, books));
    }
}
