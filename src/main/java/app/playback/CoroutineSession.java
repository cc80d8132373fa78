package app.playback;

import app.music.SongHelper;

/** The song player (app.music.SongHelper) as song detail's preview sees it. */
public interface CoroutineSession {
    /** Stops the preview and rewinds it. */
    static void clear() {
        SongHelper.clear();
    }
}
