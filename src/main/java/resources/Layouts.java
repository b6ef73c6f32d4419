/*
 * Exposes the search results fragment, its row layout, and the options and version sheets as ids
 * under their R.layout names.
 */
package resources;

import org.lorvomex.bibliavariasversiones.R;

/** Layout ids, by the names the code reads. */
public final class Layouts {
    public static final int fragment_search_results = R.layout.fragment_search_results;
    public static final int search_result_item = R.layout.search_result_item;
    public static final int options_sheet = R.layout.options_sheet;
    public static final int version_sheet = R.layout.version_sheet;
}
