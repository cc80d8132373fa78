package app.history;

import score.render.SongHistory;

/**
 * A fresh undo history for a new song: creating it drops the snapshots of the previous song, so
 * undo can never bring them back into the new one.
 */
public final class SongHolder {
    public SongHolder() {
        SongHistory.stack.clear();
    }
}
