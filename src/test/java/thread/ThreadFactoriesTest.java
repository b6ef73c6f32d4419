/*
 * Checks thread naming. CountingThreadFactory appends a zero-based counter in brackets, one step
 * per thread, while NamedThreadFactory gives every thread the same name. A thread made by the
 * factory still runs the runnable it was given.
 */
package thread;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadFactoriesTest {

    @Test
    public void factoriesNameTheirThreads() throws InterruptedException {
        CountingThreadFactory counting = new CountingThreadFactory("io");
        assertEquals("io[0]", counting.newThread(() -> { }).getName());
        assertEquals("io[1]", counting.newThread(() -> { }).getName());

        NamedThreadFactory named = new NamedThreadFactory("db");
        assertEquals("db", named.newThread(() -> { }).getName());

        // The one-element array lets the lambda record that it ran. join before reading it makes
        // the write visible to this thread.
        boolean[] ran = {false};
        Thread thread = named.newThread(() -> ran[0] = true);
        thread.start();
        thread.join();
        assertEquals(true, ran[0]);
    }
}
