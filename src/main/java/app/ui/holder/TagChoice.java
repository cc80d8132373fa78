/*
 * Tag entry for ClickListener kind 3: mode 0 asks to remove the tag, mode 1 shows the tag grid.
 */
package app.ui.holder;

import ir.calmenix.app.models.Tag;

public final class TagChoice {
    public final int mode;
    public final Tag tag;

    public TagChoice(Tag tag, int i) {
        this.tag = tag;
        this.mode = i;
    }
}
