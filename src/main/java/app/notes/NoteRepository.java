/*
 * Thin pass-through to NoteDao. The constructor fetches the NotesDatabase instance for the context
 * and takes its DAO. Each method then forwards its arguments unchanged and returns the DAO's
 * result, and the lookup methods also keep their last result in a field.
 */
package app.notes;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.dalmefen.versionesapp.garretor.NotesDb.NotesDatabase;

public class NoteRepository {
    protected NoteDao dao;
    private LiveData allNotes;
    private List verseNotes;
    private List chapterNotes;

    public NoteRepository(Context context){
        NotesDatabase db = NotesDatabase.getInstance(context);
        dao = db.noteDao();
    }

    public int deleteById(int id) {
        return dao.deleteById(id);
    }

    public LiveData getAllNotes() {
        // Each call asks the DAO for a fresh LiveData instead of reusing the stored one.
        allNotes = dao.getAllNotes();
        return allNotes;
    }

    public List getNotesByVerse(int version, int book, int chapter, int verse) {
        verseNotes = dao.getNotesByVerse(version, book, chapter, verse);
        return verseNotes;
    }

    public List getNotesByChapter(int version, int book, int chapter) {
        chapterNotes = dao.getNotesByChapter(version, book, chapter);
        return chapterNotes;
    }

    public long insert(Note note) {
        return dao.insert(note);
    }

    public int updateNote(String date, String ref, String text, int id) {
        return dao.updateNote(date, ref, text, id);
    }
}
