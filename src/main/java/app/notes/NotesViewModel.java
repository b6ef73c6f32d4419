/*
 * Exposes all stored notes as LiveData to the UI, building its NoteRepository from the application
 * context.
 */
package app.notes;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public class NotesViewModel extends AndroidViewModel {
    NoteRepository repository;
    private LiveData notes;

    public NotesViewModel (Application application) {
        super(application);
        repository = new NoteRepository(application);
    }

    /**
     * Each call creates a new LiveData through the repository.
     */
    public LiveData getNotes(){
        notes = repository.getAllNotes();
        return notes;
    }

}
