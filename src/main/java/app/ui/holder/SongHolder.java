/*
 * Immutable wrapper for one MSong; the constructor throws if song is null.
 */
package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.models.MSong;


public final class SongHolder {
    public final MSong song;

    public SongHolder(MSong mSong) {
        Intrinsics.checkNotNullParameter(mSong, "song");
        this.song = mSong;
    }
}
