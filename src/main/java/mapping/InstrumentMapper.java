package mapping;

import java.util.ArrayList;

import app.score.render.CursorPosition;
import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.graphic.low.BrInfo;

/**
 * Holds a song and what is derived from it for drawing: the one-instrument song the note editor
 * shows (kind 21) and the playback cursor positions SongRenderer.buildLayout fills (kind 22).
 */
public class InstrumentMapper {
    public final int kind;
    public Song song;
    /** Cursor positions in playback order, sorted by time. */
    public ArrayList<CursorPosition> positions = new ArrayList<>();

    public InstrumentMapper(Song song, int kind) {
        this.song = song;
        this.kind = kind;
    }

    /** The last position whose time is at or before t, or the first one when t is earlier. */
    public CursorPosition positionAt(float t) {
        CursorPosition found = positions.get(0);
        for (CursorPosition position : positions) {
            if (position.time > t) {
                break;
            }
            found = position;
        }
        return found;
    }

    public static boolean hasHyperObject(ArrayList<HyperObject> hyperObjects, int type, int position) {
        for (HyperObject hyper : hyperObjects) {
            if (hyper.getType() == type && hyper.getPosition() == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * A song of the given instrument alone: its staff of every measure group, with the groups'
     * repeat and letter marks. The measures are the song's own, so edits to the song show in it.
     */
    public Song songForInstrument(int index) {
        ArrayList<InsInfo> instruments = new ArrayList<>();
        instruments.add(song.getInstruments().get(index));
        ArrayList<MeasureGroup> groups = new ArrayList<>();
        for (MeasureGroup group : song.getMeasureGroups()) {
            ArrayList<Measure> measures = new ArrayList<>();
            measures.add(group.getMeasures().get(index));
            groups.add(new MeasureGroup(measures, group.getHyperObjects()));
        }
        return new Song(song.getTempo(), instruments, new BrInfo(0), groups);
    }

    public Song instrumentAt(int index) {
        return songForInstrument(index);
    }
}
