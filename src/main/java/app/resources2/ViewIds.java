package app.resources2;

import org.lorvomex.bibliavariasversiones.R;

/** View and menu-item ids, by the names the code reads. */
public final class ViewIds {
    public static final int menu_entries = R.id.menu_entries;
    public static final int toolbar = R.id.toolbar;
    public static final int adView = R.id.adView;
    public static final int toggleButton = R.id.toggleButton;
    public static final int bottomNavigation = R.id.bottomNavigation;
    public static final int tabLayout = R.id.tabLayout;
    public static final int viewPager = R.id.viewPager;
    public static final int noticeButton = R.id.noticeButton;
    public static final int chapterButton = R.id.chapterButton;
    public static final int referenceButton = R.id.referenceButton;
    public static final int searchButton = R.id.searchButton;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int actionSearch = R.id.actionSearch;
    public static final int chapter_recycler = R.id.chapter_recycler;
    public static final int verse_number = R.id.verse_number;
    public static final int verse_text = R.id.verse_text;
    public static final int verse_row = R.id.verse_row;
    public static final int info_title = R.id.info_title;
    public static final int info_text = R.id.info_text;
    public static final int version_list = R.id.version_list;
    public static final int version_name = R.id.version_name;
    public static final int sheet_actions = R.id.sheet_actions;
    public static final int more_toolbar = R.id.more_toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int toolbar_subtitle = R.id.toolbar_subtitle;
    public static final int bottom_navigation = R.id.bottom_navigation;
    public static final int more_container = R.id.more_container;
    public static final int notes_toolbar = R.id.notes_toolbar;
    public static final int notes_fab = R.id.notes_fab;
    public static final int notes_container = R.id.notes_container;
    public static final int note_toolbar = R.id.note_toolbar;
    public static final int note_container = R.id.note_container;
    public static final int notesRecyclerView = R.id.notesRecyclerView;
    public static final int emptyNotesLayout = R.id.emptyNotesLayout;
    public static final int notesAdView = R.id.notesAdView;
    public static final int noteItemTitle = R.id.noteItemTitle;
    public static final int noteItemBody = R.id.noteItemBody;
    public static final int noteTitleInput = R.id.noteTitleInput;
    public static final int noteBodyInput = R.id.noteBodyInput;
    public static final int noteTitleLayout = R.id.noteTitleLayout;
    public static final int noteBodyLayout = R.id.noteBodyLayout;
    public static final int saveNoteButton = R.id.saveNoteButton;
    public static final int deleteNoteButton = R.id.deleteNoteButton;
    public static final int sheetTitle = R.id.sheetTitle;
    public static final int sheetBody = R.id.sheetBody;
    public static final int sheetCancelButton = R.id.sheetCancelButton;
    public static final int sheetConfirmButton = R.id.sheetConfirmButton;
    public static final int sheetEditButton = R.id.sheetEditButton;
    public static final int sheetDeleteButton = R.id.sheetDeleteButton;
}
