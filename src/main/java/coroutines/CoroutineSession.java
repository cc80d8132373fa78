package coroutines;

/** The song player (app.music.SongHelper) as the metronome's release job sees it. */
public interface CoroutineSession {
    void stop();

    void release();
}
