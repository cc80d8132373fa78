package app.ui.holder;

import ir.calmenix.app.models.MSong;

import P1.h_2;

public final class SongHolder {
    public final MSong song;

    /**
     * Wraps one song. The field is final, so a holder never switches to another song.
     */
    public SongHolder(MSong mSong) {
        h_2.f("song", mSong);
        this.song = mSong;
    }
}
