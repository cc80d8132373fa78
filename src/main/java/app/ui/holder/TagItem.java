package app.ui.holder;

import ir.calmenix.app.models.Tag;

/**
 * One tag chip of the song detail screen (MultiTypeAdapter family 7); tag stays null until assigned.
 */
public final class TagItem {
    public Tag tag;
}
