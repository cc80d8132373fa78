package app.ui.holder;

import ir.calmenix.app.models.MSong;

import P1.h_2;

/**
 * One song card with its price (MultiTypeAdapter family 6).
 */
public final class PlaybackCollector {
    public final MSong song;

    public PlaybackCollector(MSong song) {
        h_2.f("song", song);
        this.song = song;
    }
}
