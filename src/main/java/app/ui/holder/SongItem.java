package app.ui.holder;

import ir.calmenix.app.models.MSong;

import P1.h_2;

/**
 * One song row of a song list (MultiTypeAdapter family 9).
 */
public final class SongItem {
    public final MSong song;

    public SongItem(MSong song) {
        h_2.f("song", song);
        this.song = song;
    }
}
