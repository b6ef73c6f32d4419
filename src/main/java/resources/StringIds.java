/*
 * Binds the strings read by the info sheet, note saving, editing and deletion, the trivia play and
 * results screens, sharing and highlighting to their R.string ids. It shares its simple name with
 * res.StringIds, so a caller must import the package whose constants it reads, or the build fails
 * on a missing field.
 */
package resources;

import org.lorvomex.bibliavariasversiones.R;

/** String ids, by the names the code reads. */
public final class StringIds {
    public static final int info_title = R.string.info_title;
    public static final int info_text = R.string.info_text;
    /**
     * These camelCase names match their R.string entries exactly, unlike the camelCase aliases in
     * LayoutIds, which point at snake_case files.
     */
    public static final int noteSaved = R.string.noteSaved;
    public static final int noteUpdated = R.string.noteUpdated;
    public static final int noteDeleted = R.string.noteDeleted;
    public static final int deleteNoteTitle = R.string.deleteNoteTitle;
    public static final int deleteNoteMessage = R.string.deleteNoteMessage;
    public static final int deleteNoteSheetTitle = R.string.deleteNoteSheetTitle;
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int titleTooLong = R.string.titleTooLong;
    public static final int bodyTooLong = R.string.bodyTooLong;
    public static final int editNote = R.string.editNote;
    public static final int deleteNote = R.string.deleteNote;
    public static final int play_now_title = R.string.play_now_title;
    public static final int results_title = R.string.results_title;
    /**
     * Three result messages for low, medium and high outcomes; the choice among them is made by
     * the caller, not here.
     */
    public static final int result_message_low = R.string.result_message_low;
    public static final int result_message_medium = R.string.result_message_medium;
    public static final int result_message_high = R.string.result_message_high;
    public static final int share_text = R.string.share_text;
    public static final int share_chooser_title = R.string.share_chooser_title;
    /**
     * The correct, skipped and wrong labels stand side by side so a results view can tag each
     * answer.
     */
    public static final int label_correct = R.string.label_correct;
    public static final int label_skipped = R.string.label_skipped;
    public static final int label_wrong = R.string.label_wrong;
    public static final int highlight_title = R.string.highlight_title;
}
