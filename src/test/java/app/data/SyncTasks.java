/*
 * Makes LiveData-backed data code runnable on a plain JUnit thread. install replaces the
 * architecture components' task executor with one that runs everything inline, valueOf then reads
 * a LiveData synchronously, and uninstall restores the default. The executor is a process-wide
 * singleton, so tests call install before each case and uninstall after it.
 */
package app.data;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicReference;

/** Test helper: runs Room's LiveData work on the calling thread, and reads a LiveData's value. */
public final class SyncTasks {
    private SyncTasks() {}

    public static void install() {
        // Disk work and main-thread posts both run on the caller at once. isMainThread answers
        // true, so LiveData's main-thread checks pass when called from a test thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    public static void uninstall() {
        // A null delegate puts back the library's default executor, so later code gets real
        // threading again.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** The value the LiveData delivers to an observer (observed, read, then released). */
    @SuppressWarnings("unchecked")
    public static <T> T valueOf(LiveData<?> data) {
        AtomicReference<Object> value = new AtomicReference<>();
        // observeForever delivers any value the LiveData already holds straight to this observer.
        // With install in place, a Room query computes while the observer is being added, so its
        // result is set before removeObserver runs.
        androidx.lifecycle.Observer<Object> observer = value::set;
        ((LiveData<Object>) data).observeForever(observer);
        ((LiveData<Object>) data).removeObserver(observer);
        // This is null when the LiveData has no value yet. The unchecked cast trusts the caller to
        // name the right element type.
        return (T) value.get();
    }
}
