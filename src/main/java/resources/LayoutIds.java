/*
 * Binds the layout ids read by the chapter, notes, trivia, highlight, toolbar, list item, search,
 * image and version code to their R.layout entries. Several constants are camelCase aliases of
 * snake_case files, so a constant's name need not match its XML file name.
 */
package resources;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class LayoutIds {
    public static final int chapter_fragment = R.layout.chapter_fragment;
    public static final int verse_item = R.layout.verse_item;
    public static final int info_sheet = R.layout.info_sheet;
    /**
     * notesList through notesSheet map camelCase names onto notes_list, note_item and the other
     * snake_case layout files.
     */
    public static final int notesList = R.layout.notes_list;
    public static final int noteItem = R.layout.note_item;
    public static final int noteEdit = R.layout.note_edit;
    public static final int verseNoteEdit = R.layout.verse_note_edit;
    public static final int deleteNoteSheet = R.layout.delete_note_sheet;
    public static final int notesSheet = R.layout.notes_sheet;
    public static final int activity_calificaciones = R.layout.activity_calificaciones;
    public static final int activity_jugar_ahora = R.layout.activity_jugar_ahora;
    public static final int activity_highlight = R.layout.activity_highlight;
    public static final int toolbar_custom_view = R.layout.toolbar_custom_view;
    public static final int itemNumber = R.layout.item_number;
    public static final int itemVersion = R.layout.item_version;
    /**
     * fragmentChapters and fragmentVerses both point at fragment_numbers, so editing that one
     * layout changes what both of them inflate.
     */
    public static final int fragmentChapters = R.layout.fragment_numbers;
    public static final int fragmentVerses = R.layout.fragment_numbers;
    public static final int fragmentSearch = R.layout.fragment_search;
    public static final int image_item = R.layout.image_item;
    public static final int version_item = R.layout.version_item;
    public static final int versions_dialog = R.layout.versions_dialog;
}
