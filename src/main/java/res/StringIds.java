/*
 * Gives the trivia title, rewarded ad unit, skipped answer and the exit, reward and skip dialog
 * texts their R.string ids under matching names. A removed or renamed resource fails the build
 * here rather than at each caller.
 */
package res;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    /**
     * Another class named StringIds lives in package resources, so an import must pick the package
     * that holds the wanted name.
     */
    public static final int trivia_title = R.string.trivia_title;
    public static final int rewarded_ad_unit_id = R.string.rewarded_ad_unit_id;
    public static final int skipped_answer = R.string.skipped_answer;
    public static final int exit_title = R.string.exit_title;
    public static final int exit_message = R.string.exit_message;
    public static final int dialog_accept = R.string.dialog_accept;
    public static final int dialog_cancel = R.string.dialog_cancel;
    public static final int reward_title = R.string.reward_title;
    public static final int reward_message = R.string.reward_message;
    public static final int skip_title = R.string.skip_title;
    public static final int skip_message = R.string.skip_message;
}
