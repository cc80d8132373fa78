package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.models.MSong;


/**
 * One song row of a song list (MultiTypeAdapter family 9).
 */
public final class SongItem {
    public final MSong song;

    public SongItem(MSong song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.song = song;
    }
}
