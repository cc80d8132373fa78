/*
 * Sources a song list can come from; SongListFragment.refreshUi switches on their ordinals.
 */
package app.ui2;

public enum ListType {
    None,
    Shop,
    Library,
    Tag,
    Instrument,
    User,
    Search;
}
