/*
 * Fixes ScrimCalculator's alpha curve and which colours it scrims, using explicit constructor
 * values and an app whose theme sets none.
 */
package app.color;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrimCalculatorTest {

    @Test
    public void alphaGrowsWithTheLogOfElevation() {
        ScrimCalculator scrim = new ScrimCalculator(true, Color.WHITE, 0, Color.BLACK, 2f);
        assertEquals(0f, scrim.computeScrimAlpha(0f), 0f);
        // At elevation 16 with a last argument of 2, the expected alpha is (4.5 × ln 9 + 2) / 100,
        // about 0.119. Very large elevations clamp to 1.
        assertEquals((4.5f * (float) Math.log(9) + 2f) / 100f, scrim.computeScrimAlpha(16f), 1e-6f);
        assertEquals(1f, scrim.computeScrimAlpha(1e12f), 0f);
        assertEquals(0f, new ScrimCalculator(true, Color.WHITE, 0, Color.BLACK, 0f).computeScrimAlpha(8f), 0f);
    }

    @Test
    public void onlyTheScrimColourIsScrimmedAndItsAlphaKept() {
        ScrimCalculator scrim = new ScrimCalculator(true, Color.WHITE, 0, Color.BLACK, 1f);
        int alpha = Math.round(255 * scrim.computeScrimAlpha(8f));
        assertEquals(Color.argb(255, alpha, alpha, alpha), scrim.scrimDefault(8f));
        // 0x80000000 has the RGB of Color.BLACK, the fourth argument, so it is scrimmed but keeps
        // alpha 0x80; red passes through untouched.
        assertEquals(Color.argb(0x80, alpha, alpha, alpha), scrim.scrimIfEnabled(0x80000000, 8f));
        assertEquals(Color.RED, scrim.scrimIfEnabled(Color.RED, 8f));
        // With the first argument false, scrimDefault returns the fourth argument's colour
        // unchanged.
        assertEquals(Color.BLACK, new ScrimCalculator(false, Color.WHITE, 0, Color.BLACK, 1f).scrimDefault(8f));
    }

    @Test
    public void anUnsetThemeLeavesTheScrimOff() {
        ScrimCalculator scrim = new ScrimCalculator(RuntimeEnvironment.getApplication());
        assertEquals(false, scrim.isEnabled());
        assertEquals(Color.BLACK, scrim.scrimIfEnabled(Color.BLACK, 8f));
    }
}
