/*
 * Contract for reading and writing notes: insert, update or delete by id, and list notes by verse,
 * by chapter, or all of them as LiveData.
 */
package app.notes;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface NoteDao {

    long insert(Note note);

    int updateNote(String date, String ref, String text, int id);

    LiveData getAllNotes();

    List getNotesByVerse(int version, int book, int chapter, int verse);

    List getNotesByChapter(int version, int book, int chapter);

    int deleteById(int id);
}
