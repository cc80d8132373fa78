package edit;

import score.render.SongHistory;

/** The song undo history under the name the score editor uses. */
public final class History extends SongHistory {
}
