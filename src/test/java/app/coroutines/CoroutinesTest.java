/*
 * Exercises CoroutineStarter and UndispatchedRunner with a Recorder continuation that logs every
 * resumeWith argument and can throw on demand. Kotlin's Result is inline, so from Java a success
 * arrives as the bare value and a failure as Result.Failure.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {

    /**
     * When failWith is set, it is thrown after the argument is recorded, which makes the coroutine
     * fail on start.
     */
    static class Recorder implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();
        RuntimeException failWith;

        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) {
            results.add(result);
            if (failWith != null) throw failWith;
        }
    }

    @Test
    public void startResumesWithUnitAndAStartFailureFailsTheFatalCompletion() {
        Recorder coroutine = new Recorder();
        Recorder fatal = new Recorder();
        CoroutineStarter.startCoroutineCancellable(coroutine, fatal);
        // Starting resumes the coroutine exactly once, with Unit.
        assertEquals(List.of(Unit.INSTANCE), coroutine.results);

        RuntimeException boom = new IllegalStateException("boom");
        coroutine.failWith = boom;
        assertSame(boom, assertThrows(IllegalStateException.class, () -> CoroutineStarter.startCoroutineCancellable(coroutine, fatal)));
        // The throw reaches the caller, and the fatal completion, untouched until now, receives
        // the same exception as its first result.
        assertSame(boom, ((Result.Failure) fatal.results.get(0)).exception);
    }

    @Test
    public void runUndispatchedResumesWithTheBlocksValueOrFailure() {
        Recorder completion = new Recorder();
        UndispatchedRunner.runUndispatched((Function2<Object, Object, Object>) (receiver, cont) -> receiver + "!", "hi", completion);
        assertEquals(List.of("hi!"), completion.results);

        RuntimeException boom = new IllegalStateException("boom");
        // A block that throws is not rethrown here; completion gets a Result.Failure as its second
        // entry instead.
        UndispatchedRunner.runUndispatched((Function2<Object, Object, Object>) (receiver, cont) -> { throw boom; }, "hi", completion);
        assertSame(boom, ((Result.Failure) completion.results.get(1)).exception);
        assertTrue(completion.results.size() == 2);
    }
}
