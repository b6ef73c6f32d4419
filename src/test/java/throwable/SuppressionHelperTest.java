package throwable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SuppressionHelperTest {

    @Test
    public void addsTheSuppressedExceptionAndMakesAPlatformRandom() {
        SuppressionHelper helper = new SuppressionHelper();
        Exception cause = new Exception("cause");
        Exception suppressed = new IllegalStateException("suppressed");

        helper.addSuppressed(cause, suppressed);

        assertArrayEquals(new Throwable[]{suppressed}, cause.getSuppressed());
        int value = helper.defaultPlatformRandom().nextInt(10);
        assertTrue(value >= 0 && value < 10);
    }
}
