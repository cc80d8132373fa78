/*
 * Mutable box for one MSong; song stays null until assigned.
 */
package app.ui.holder;

import ir.calmenix.app.models.MSong;

public final class SongItem2 {
    public MSong song;
}
