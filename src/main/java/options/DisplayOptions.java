/*
 * Holds a display level and enabled, visible and animated flags, all fixed at construction and
 * never changed afterwards.
 */
package options;

public class DisplayOptions implements Options {

    private final int level;

    private final boolean enabled;

    private final boolean visible;

    private final boolean animated;

    /**
     * Shortcut for the given level with all three flags set to true.
     */
    public DisplayOptions(int level) {
        this(level, true, true, true);
    }

    public DisplayOptions(int level, boolean enabled, boolean visible, boolean animated) {
        this.level = level;
        this.enabled = enabled;
        this.visible = visible;
        this.animated = animated;
    }
}
