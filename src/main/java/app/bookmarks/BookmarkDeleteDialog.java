/*
 * Bottom sheet that asks the user to confirm deleting one bookmark. onCreate reads the bookmark id
 * and display texts from AppSettings once, so they must be stored before the sheet is shown.
 * setupDialog then builds the view, fills the title and message, and wires the two buttons. Cancel
 * only closes the sheet. Delete removes the row through BookmarkRepository, then rewrites the
 * stored id list and asks the bookmark activity to update its badge.
 */
package app.bookmarks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.data.bookmarks.BookmarkRepository;
import app.resources2.AppSettings;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources2.ViewIds;
import util.ToastUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.dalmefen.versionesapp.garretor.Bookmark.BookmarkActivity;

public class BookmarkDeleteDialog extends BottomSheetDialogFragment {
    private Button cancelButton;
    protected AppSettings prefs;
    protected BookmarkRepository bookmarkRepo;
    String[] bookmarkTexts;
    int bookmarkId;
    private Button deleteButton;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent; the dialog becomes its parent in setContentView, and only after
        // that call does getParent return the sheet container.
        View view = LayoutInflater.from(requireContext()).inflate(LayoutIds.bookmarkDeleteDialog, null);
        dialog.setContentView(view);
        View parent = (View) view.getParent();
        // The sheet container's own background is cleared, so only the inflated layout draws a
        // background.
        parent.setBackgroundColor(Color.TRANSPARENT);
        CoordinatorLayout.LayoutParams  layoutParams  = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.getBehavior();
        TextView textView = view.findViewById(ViewIds.deleteTitle);
        textView.setText(StringIds.deleteDialogTitle);
        // Text sizes come from the user's setting as read when the sheet is built.
        textView.setTextSize(prefs.getTextSize());
        textView.setTypeface(null, Typeface.BOLD_ITALIC);
        TextView messageView = view.findViewById(ViewIds.deleteMessage);
        // Only the first stored text is shown; the list screen stores a one-element array, and an
        // empty array would throw here.
        messageView.setText(bookmarkTexts[0]);
        messageView.setTextSize(prefs.getTextSize());
        cancelButton = view.findViewById(ViewIds.cancelButton);
        cancelButton.setText(getText(StringIds.cancel));
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setTypeface(null, Typeface.BOLD);
        deleteButton =  view.findViewById(ViewIds.deleteButton);
        deleteButton.setText(getText(StringIds.delete));
        deleteButton.setTextColor(Color.WHITE);
        deleteButton.setTypeface(null, Typeface.BOLD);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first. The toast, the stored id list and the badge update
                // follow only when deleteById removed exactly 1 row.
                dismiss();
                if (bookmarkRepo.deleteById(bookmarkId)==1) {
                    ToastUtil.show(requireContext(),getString(StringIds.bookmarkDeleted));
                    // The stored id list is rebuilt from the repository after the delete, so it no
                    // longer holds the removed id.
                    prefs.setBookmarkIds(bookmarkRepo.getIds());
                    BookmarkActivity.getInstance().updateBadge();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookmarkRepo = new BookmarkRepository(requireContext());
        prefs = new AppSettings(requireContext());
        bookmarkId = prefs.getLastBookmarkId();
        // Both values are read once, so the sheet uses them as they were when it was created.
        bookmarkTexts = prefs.getBookmarkTexts();
    }
}
