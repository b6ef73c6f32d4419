package options;

/** Marker of option value classes (DisplayOptions). */
public interface Options {
}
