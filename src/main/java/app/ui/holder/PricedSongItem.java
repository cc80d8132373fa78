package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.models.MSong;


/**
 * One song card with its price (MultiTypeAdapter family 6).
 */
public final class PricedSongItem {
    public final MSong song;

    public PricedSongItem(MSong song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.song = song;
    }
}
