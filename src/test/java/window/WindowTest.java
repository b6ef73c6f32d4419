/*
 * Tests Bounds measurement, equality, hashing, string form and conversion to Rect. They also test
 * FailedVerification in its three modes, with a Logger lambda that records every logged line for
 * the assertions.
 */
package window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowTest {

    @Test
    public void boundsMeasureCompareAndConvert() {
        // The Rect is left 10, top 20, right 40, bottom 25, so the width is 40 - 10 = 30 and the
        // height is 25 - 20 = 5.
        Bounds bounds = new Bounds(new Rect(10, 20, 40, 25));
        assertEquals(30, bounds.getWidth());
        assertEquals(5, bounds.getHeight());
        assertEquals(new Rect(10, 20, 40, 25), bounds.toRect());
        assertEquals(new Bounds(10, 20, 40, 25), bounds);
        assertEquals(new Bounds(10, 20, 40, 25).hashCode(), bounds.hashCode());
        // Bounds that differ only in the bottom edge are not equal.
        assertNotEquals(new Bounds(10, 20, 40, 26), bounds);
        // Height is bottom minus top with no clamping, so 0 - 5 gives -5.
        assertEquals(-5, new Bounds(0, 5, 0, 0).getHeight());
        assertTrue(new Bounds(3, 3, 3, 3).isEmpty());
        // Zero width alone does not make Bounds empty: 3,3,3,9 has width 0 but height 6. Only
        // 3,3,3,3, with both sides zero, counts as empty.
        assertFalse(new Bounds(3, 3, 3, 9).isEmpty());
        assertEquals("Bounds { [10,20,40,25] }", bounds.toString());
    }

    @Test
    public void failedVerificationThrowsLogsOrStaysQuiet() {
        List<String> logged = new ArrayList<>();
        // Each logged line is stored as "tag: message" so later assertions can check both the tag
        // and the text.
        Logger logger = (tag, message) -> logged.add(tag + ": " + message);

        FailedVerification strict = new FailedVerification(7, "Tag", "too big", logger, Verifier.VerificationMode.STRICT);
        VerificationError error = assertThrows(VerificationError.class, strict::evaluate);
        assertTrue(error.getMessage().contains("too big"));
        // In STRICT mode evaluate throws, and the message carries both the description "too big"
        // and the failing value 7.
        assertTrue(error.getMessage().contains("7"));

        FailedVerification log = new FailedVerification(7, "Tag", "too big", logger, Verifier.VerificationMode.LOG);
        assertNull(log.evaluate());
        // In LOG mode evaluate returns null and logs exactly once, under the tag, with the same
        // text the STRICT error carried.
        assertEquals(List.of("Tag: " + error.getMessage()), logged);
        // A verification that has already failed returns itself from withMessage, ignoring both
        // the new message and the condition.
        assertSame(log, log.withMessage("other", o -> false));

        assertNull(new FailedVerification(7, "Tag", "too big", logger, Verifier.VerificationMode.QUIET).evaluate());
        // QUIET returns null without logging, so the list still holds only the LOG entry.
        assertEquals(1, logged.size());
    }
}
