/*
 * Stateless helpers, so any instance gives the same results.
 */
package utils;

import java.util.Locale;

/** The player bar's conversions: times as mm:ss, and playback positions to and from a 0..100 seek bar. */
public class TimeUtils {

    /** A time in milliseconds as "mm:ss" ("h:mm:ss" from an hour on). */
    public String formatTime(long millis) {
        long seconds = millis / 1000;
        // 3,725,000 ms is 3725 s, which is 1 hour, so it prints 1:02:05; 65,000 ms prints 01:05.
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The position's percent of the duration (0 while the duration is unknown). */
    public int toProgress(long current, long duration) {
        if (duration <= 0) {
            return 0;
        }
        // 30,000 of 120,000 ms gives 25; integer division truncates, so 29.9 percent becomes 29.
        return (int) (current * 100 / duration);
    }

    /** The position in milliseconds that a percent of the duration stands for. */
    public int toPosition(int progress, int duration) {
        // Widening to long before multiplying keeps progress times duration from overflowing int
        // on long tracks; 50 of 240,000 gives 120,000.
        return (int) ((long) progress * duration / 100);
    }
}
