/*
 * A bottom sheet offering three actions on the verse last picked from search results: open it in
 * the main reader, save it as a bookmark, or share it as plain text. onCreate clears focus from
 * the search activity's search view and copies the book, chapter and verse from AppSettings.
 * setupDialog builds the three labels, inflates the layout and attaches a touch listener whose row
 * position picks the action. Text, book name and version abbreviation come from getVersePassage(),
 * and numbers from getVerseLocation(), so both must be stored in settings before the sheet is
 * shown, as the results fragment does just before calling show.
 */
package app.bible.search;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.resources2.AppSettings;
import resources.Layouts;
import resources.Strings;
import app.resources2.ViewIds;

import app.data.bookmarks.Bookmark;
import app.data.bookmarks.BookmarkRepository;

import util.DividerDecoration;
import util.ItemClickListener;
import app.bookmarks.LabelItem;
import util.ToastUtil;

import app.bookmarks.LabelAdapter;

import org.dalmefen.versionesapp.garretor.MainActivity;
import org.dalmefen.versionesapp.garretor.Searches.SearchesActivity;


public class OptionsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Scratch reference reused while building the labels; after setupDialog it points only at the
     * last label created.
     */
    private LabelItem currentOption;
    private int textSize;
    AppSettings settings;
    private RecyclerView list;
    private LabelAdapter adapter;
    /**
     * Never cleared, so each call of setupDialog appends three more labels to whatever is already
     * here.
     */
    private List options = new ArrayList<LabelItem>();
    /**
     * Copied once in onCreate; the open action uses these values, while bookmark and share read
     * settings again at click time.
     */
    int book;
    int chapter;
    int verse;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the static SearchesActivity instance and dereferences its search view
        // without a null check, so that instance must exist when this sheet is created.
        SearchesActivity.getInstance().searchView.clearFocus();
        settings = new AppSettings(getContext());
        textSize = settings.getTextSize();
        int[]location = settings.getVerseLocation();
        this.book = location[0];
        this.chapter = location[1];
        this.verse = location[2];
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The order here fixes the row positions handled by the switch below: 0 opens, 1
        // bookmarks, 2 shares; reordering one means reordering the other.
        String[] optionSet = new String[]{getString(Strings.open_verse), getString(Strings.bookmark), getString(Strings.share)};

        for(int i=0; i<optionSet.length; i++){
            String option = optionSet[i];
            this.currentOption = new LabelItem();
            this.currentOption.setText(option);
            options.add(this.currentOption);
        }

        View contentView = View.inflate(getContext(), Layouts.options_sheet, null);

        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // Resolved against the inflated layout, so the id must exist in options_sheet or list will
        // be null.
        list = contentView.findViewById(ViewIds.options_list);
        adapter = new LabelAdapter(options, textSize);

        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));
        list.setAdapter(adapter);


       list.addOnItemTouchListener(new ItemClickListener(getActivity(), list, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Read on every tap, so the passage reflects whatever settings hold at that
                // moment.
                String[] versePassage = settings.getVersePassage();
                int[] locationSet = settings.getVerseLocation();

                Intent intent;
                switch(position){

                    case 0:
                        dismiss();
                        int[] location = new int[3];
                        location[0] = OptionsSheet.this.book;
                        location[1] = OptionsSheet.this.chapter;
                        location[2] = OptionsSheet.this.verse;
                        // Writes the location captured in onCreate through setLocation before
                        // MainActivity is started.
                        settings.setLocation(location);
                        intent = new Intent(OptionsSheet.this.getActivity(), MainActivity.class);
                        OptionsSheet.this.startActivity(intent);


                        break;
                    case 1:

                        dismiss();
                        // The date is stored as Date.toString() text in the default time zone and
                        // format, not as a number.
                        Date date = new Date();
                        BookmarkRepository bookmarkDb = new BookmarkRepository(OptionsSheet.this.getActivity());
                        Bookmark bookmark = new Bookmark();
                        bookmark.setDate(date.toString());
                        bookmark.setVersion(settings.getVersion());
                        bookmark.setText(versePassage[0]); //verse text
                        bookmark.setBookName(versePassage[1]);// book
                        bookmark.setAbbreviation(versePassage[2]);// version abbrev
                        bookmark.setVersionId(settings.getVersionId()); //versionId
                        bookmark.setBook(locationSet[0]); //bookId
                        bookmark.setChapter(locationSet[1]);
                        bookmark.setVerse(locationSet[2]);
                        // The insert result is unboxed for the comparison; -1 skips both the toast
                        // and the bookmark refresh.
                        Long status = bookmarkDb.insert(bookmark);
                        if(status != -1){
                            ToastUtil.show(OptionsSheet.this.getActivity(), OptionsSheet.this.getString(Strings.bookmark_saved));
                            // Replaces the bookmark list held in settings with a fresh full read
                            // after each successful insert.
                            settings.setBookmarks(bookmarkDb.getAll());

                        }

                        break;
                    case 2:
                        dismiss();
                        String subjectTitle = getString(Strings.share_subject);
                        String passage = versePassage[0];
                        String verseAbbr = versePassage[2];
                        int chapterDigit = locationSet[1];
                        int verseDigit = locationSet[2];

                        String bookName = versePassage[1];
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subjectTitle);
                        // For a passage {"In the beginning...", "Genesis", "KJV"} at location {1,
                        // 1, 1} the text becomes "In the beginning... KJV 1:1" followed by a
                        // newline and "Genesis".
                        sendIntent.putExtra(Intent.EXTRA_TEXT, passage + " " + verseAbbr + " " + chapterDigit + ":" + verseDigit+ "\n"+ bookName);
                        // Wraps the send intent in a chooser titled with the share label, so the
                        // user always picks the target app.
                        intent  = Intent.createChooser(sendIntent, getString(Strings.share));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        OptionsSheet.this.startActivity(intent);
                        break;



                }
            }


            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

}
