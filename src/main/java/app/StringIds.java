/*
 * Gathers nine string resource ids under constants named first to ninth option, so code reads them
 * through this class instead of R.
 */
package app;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    /**
     * Each constant holds a resource id, not the text itself. The text must be resolved through a
     * Context.
     */
    public static final int firstOption = R.string.firstOption;
    public static final int secondOption = R.string.secondOption;
    public static final int thirdOption = R.string.thirdOption;
    public static final int fourthOption = R.string.fourthOption;
    public static final int fifthOption = R.string.fifthOption;
    public static final int sixthOption = R.string.sixthOption;
    public static final int seventhOption = R.string.seventhOption;
    public static final int eighthOption = R.string.eighthOption;
    public static final int ninthOption = R.string.ninthOption;
}
