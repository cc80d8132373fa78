/*
 * Mutable box for one LibraryItem; item stays null until assigned.
 */
package app.ui.holder;

import ir.calmenix.app.models.LibraryItem;

public final class LibraryItemHolder {
    public LibraryItem item;
}
