package edit;

import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.MusicSpan;
import ir.calmenix.app.base.Song;

import java.util.ArrayList;

/**
 * Looks up the paired marks of a song for the score editor: spans (mode 101 start, 102 end) in
 * one instrument's measures and group marks (HyperObject position 101 start, 102 end). A pair is
 * a start and the next end of the same type after it. The kind is kept as given.
 */
public final class SongQuery {
    public final Song song;
    public final int kind;

    public SongQuery(Song song, int kind) {
        this.song = song;
        this.kind = kind;
    }

    /** The position that comes first (by group, then index). */
    public static NotePosition earlier(NotePosition a, NotePosition b) {
        return compare(a.group, a.index, b.group, b.index) <= 0 ? a : b;
    }

    /** The position that comes last (by group, then index). */
    public static NotePosition later(NotePosition a, NotePosition b) {
        return compare(a.group, a.index, b.group, b.index) <= 0 ? b : a;
    }

    private static int compare(int g1, int i1, int g2, int i2) {
        return g1 != g2 ? Integer.compare(g1, g2) : Integer.compare(i1, i2);
    }

    /** Spans of measure measureIndex from (g1, i1) to (g2, i2), and those open across that range. */
    public ArrayList spansBetween(int g1, int i1, int g2, int i2, int measureIndex) {
        ArrayList result = new ArrayList();
        ArrayList<int[]> places = spanPlaces(measureIndex);
        ArrayList<MusicSpan> spans = spanList(measureIndex);
        for (int k = 0; k < spans.size(); k++) {
            int[] p = places.get(k);
            MusicSpan span = spans.get(k);
            if (compare(p[0], p[1], g1, i1) >= 0 && compare(p[0], p[1], g2, i2) <= 0) {
                result.add(span);
            } else if (compare(p[0], p[1], g1, i1) < 0 && span.getMode() == 101) {
                int end = endOf(spans, k);
                if (end == -1 || compare(places.get(end)[0], places.get(end)[1], g1, i1) >= 0) {
                    result.add(span);
                }
            }
        }
        return result;
    }

    /** Spans of measure measureIndex whose pair encloses the object at (group, index). */
    public ArrayList spansAt(int group, int index, int measureIndex) {
        ArrayList result = new ArrayList();
        ArrayList<int[]> places = spanPlaces(measureIndex);
        ArrayList<MusicSpan> spans = spanList(measureIndex);
        for (int k = 0; k < spans.size(); k++) {
            int[] p = places.get(k);
            if (spans.get(k).getMode() == 101 && compare(p[0], p[1], group, index) < 0) {
                int end = endOf(spans, k);
                if (end == -1 || compare(places.get(end)[0], places.get(end)[1], group, index) > 0) {
                    result.add(spans.get(k));
                    if (end != -1) {
                        result.add(spans.get(end));
                    }
                }
            }
        }
        return result;
    }

    /** Group marks in the groups from g1 to g2, and the start of any pair open across g1. */
    public ArrayList hyperObjectsBetween(int g1, int g2) {
        ArrayList result = new ArrayList();
        ArrayList<MeasureGroup> groups = song.getMeasureGroups();
        for (int g = 0; g <= g2 && g < groups.size(); g++) {
            for (HyperObject object : groups.get(g).getHyperObjects()) {
                if (g >= g1) {
                    result.add(object);
                } else if (object.getPosition() == 101) {
                    int end = findEnd(g, object.getType());
                    if (end == -1 || end >= g1) {
                        result.add(object);
                    }
                }
            }
        }
        return result;
    }

    /** The group at or before group where an open pair of this type starts, or -1. */
    public int findStart(int group, int type) {
        ArrayList<MeasureGroup> groups = song.getMeasureGroups();
        for (int g = group; g >= 0; g--) {
            boolean start = false;
            boolean end = false;
            for (HyperObject object : groups.get(g).getHyperObjects()) {
                if (object.getType() == type) {
                    start |= object.getPosition() == 101;
                    end |= object.getPosition() == 102;
                }
            }
            if (start) {
                return g;
            }
            if (end && g < group) {
                return -1;
            }
        }
        return -1;
    }

    /** The group at or after group where an open pair of this type ends, or -1. */
    public int findEnd(int group, int type) {
        ArrayList<MeasureGroup> groups = song.getMeasureGroups();
        for (int g = group; g < groups.size(); g++) {
            boolean start = false;
            boolean end = false;
            for (HyperObject object : groups.get(g).getHyperObjects()) {
                if (object.getType() == type) {
                    start |= object.getPosition() == 101;
                    end |= object.getPosition() == 102;
                }
            }
            if (end) {
                return g;
            }
            if (start && g > group) {
                return -1;
            }
        }
        return -1;
    }

    private ArrayList<MusicSpan> spanList(int measureIndex) {
        ArrayList<MusicSpan> spans = new ArrayList<>();
        for (MeasureGroup group : song.getMeasureGroups()) {
            for (MusicObject object : group.getMeasures().get(measureIndex).getMusicObjects()) {
                if (object instanceof MusicSpan) {
                    spans.add((MusicSpan) object);
                }
            }
        }
        return spans;
    }

    private ArrayList<int[]> spanPlaces(int measureIndex) {
        ArrayList<int[]> places = new ArrayList<>();
        ArrayList<MeasureGroup> groups = song.getMeasureGroups();
        for (int g = 0; g < groups.size(); g++) {
            ArrayList<MusicObject> objects = groups.get(g).getMeasures().get(measureIndex).getMusicObjects();
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) instanceof MusicSpan) {
                    places.add(new int[] {g, i});
                }
            }
        }
        return places;
    }

    /** The index in spans of the end that pairs with the start at k, or -1. */
    private static int endOf(ArrayList<MusicSpan> spans, int k) {
        for (int j = k + 1; j < spans.size(); j++) {
            if (spans.get(j).getType() == spans.get(k).getType() && spans.get(j).getMode() == 102) {
                return j;
            }
        }
        return -1;
    }
}
