package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.models.MSong;


/**
 * One song card with its price (MultiTypeAdapter family 6).
 */
public final class PlaybackCollector {
    public final MSong song;

    public PlaybackCollector(MSong song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.song = song;
    }
}
