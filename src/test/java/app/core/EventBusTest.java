/*
 * Covers when EventBus delivers events and how two lazy holders, MemoizedSupplier and DeferredSet,
 * behave. A list-backed executor makes each hand-off visible.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import events.Event;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void postsAreHeldUntilTheFirstFlushThenDeliveredOnTheHandlersExecutor() {
        List<Runnable> queued = new ArrayList<>();
        Executor executor = queued::add;
        // The bus's own executor runs work at once, while the String subscriber's executor only
        // queues it, so delivery to that subscriber can be seen step by step.
        EventBus bus = new EventBus(Runnable::run);
        List<Event> got = new ArrayList<>();
        bus.addSubscriber(String.class, executor, got::add);
        bus.subscribe(Integer.class, got::add);
        Event early = new Event(String.class, "early"), late = new Event(String.class, "late"), seven = new Event(Integer.class, 7);

        bus.post(early);
        // Before the first flushPending, posts are held and nothing reaches any executor.
        assertTrue(queued.isEmpty());

        bus.flushPending();
        bus.post(late);
        bus.post(seven);
        // Long has no subscriber, so this post is dropped without error.
        bus.post(new Event(Long.class, 8L));
        assertEquals(List.of(seven), got);
        assertEquals(2, queued.size());
        queued.forEach(Runnable::run);
        // Held posts go out at flush, ahead of later ones, so early precedes late; both come after
        // seven, which was delivered directly.
        assertEquals(List.of(seven, early, late), got);
    }

    @Test
    public void memoizedSupplierRunsOnceEvenForNull() {
        int[] calls = {0};
        MemoizedSupplier supplier = new MemoizedSupplier(() -> {
            calls[0]++;
            return null;
        });
        supplier.get();
        supplier.get();
        // A null result is cached too, so the supplier runs only once.
        assertEquals(1, calls[0]);

        Object value = new Object();
        MemoizedSupplier once = new MemoizedSupplier(() -> value);
        assertSame(value, once.get());
        assertSame(value, once.get());
    }

    @Test
    public void deferredSetResolvesOnFirstGetAndShowsLaterAdds() {
        int[] calls = {0};
        DeferredSet set = DeferredSet.of(new java.util.HashSet<>(List.of((inject.Provider) () -> ++calls[0])));
        set.add(() -> "second");
        assertEquals(0, calls[0]);
        // Providers run only on the first get, and the returned set is live, so later adds show up
        // in it.
        java.util.Set view = set.get();
        assertEquals(java.util.Set.of(1, "second"), view);
        set.add(() -> "third");
        assertTrue(view.contains("third"));
    }
}
