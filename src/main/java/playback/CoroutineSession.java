package playback;

/** The song player (app.music.SongHelper) as the player screen's load job sees it. */
public interface CoroutineSession {
    void loadInstrumentSamples();

    void renderSong();
}
