package util;

import java.util.Comparator;

import app.score.render.CursorPosition;

/** Orders cursor positions by playback time, earliest first. kind is the field; 3 is time. */
public final class FieldComparator implements Comparator<CursorPosition> {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CursorPosition a, CursorPosition b) {
        return Float.compare(a.time, b.time);
    }
}
