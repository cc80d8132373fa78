package app.ui.holder;

import ir.calmenix.app.models.SearchItem;

/**
 * One cell of the search grid (MultiTypeAdapter family 4). selected marks a skeleton placeholder
 * shown while the categories load; false marks a real category.
 */
public final class SearchResultItem {
    public final SearchItem item;
    public final boolean selected;

    public SearchResultItem(SearchItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
