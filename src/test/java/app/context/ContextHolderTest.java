/*
 * Checks ContextHolder's listener contract: a listener added early hears every change, and one
 * added late hears the current context as soon as it is added.
 */
package app.context;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextHolderTest {

    @Test
    public void listenersHearOfEachContextAndLateOnesAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder holder = new ContextHolder();
        List<Context> early = new ArrayList<>();
        List<Context> late = new ArrayList<>();
        holder.addListener(early::add);
        holder.setContext(context);
        holder.addListener(late::add);
        holder.clearContext();
        // Both lists end with exactly two entries, so clearing and then setting null notify each
        // listener of null only once.
        holder.setContext(null);

        assertEquals(Arrays.asList(context, null), early);
        assertEquals(Arrays.asList(context, null), late);
    }
}
