/*
 * Holds one tag; kind 1 taps pass it to the callback, and the tag grid is built from these.
 */
package app.ui.holder;

import ir.calmenix.app.models.Tag;

public final class TagItem2 {
    public Tag tag;
}
