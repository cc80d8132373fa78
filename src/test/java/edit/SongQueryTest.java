/*
 * Builds a song of four measure groups by copying the first group of a new song, then places spans
 * and hyper objects in chosen groups and checks what SongQuery reports between groups. One test
 * covers a span pair whose start lies before the queried groups and whose end lies after them. The
 * other covers finding start and end partners across groups, and counting hyper objects between
 * two groups.
 */
package edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.MusicSpan;
import ir.calmenix.app.base.NewSong;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.base.Song;

import java.util.ArrayList;

import org.junit.Test;

public class SongQueryTest {

    private static Song fourGroups() {
        Song song = new NewSong();
        MeasureGroup first = song.getMeasureGroups().get(0);
        // Three copies after the original give groups 0 to 3.
        for (int g = 1; g < 4; g++) {
            song.getMeasureGroups().add(first.getCopy());
        }
        return song;
    }

    private static ArrayList<MusicObject> objects(Song song, int group) {
        return song.getMeasureGroups().get(group).getMeasures().get(0).getMusicObjects();
    }

    @Test
    public void anOttavaOpenAcrossTheRangeIsFoundSoASecondOneIsRefused() {
        Song song = fourGroups();
        MusicSpan start = new MusicSpan(5, 101, 0, 200);
        MusicSpan end = new MusicSpan(5, 102, 0, 200);
        // The start goes in front of group 0's objects and the end after group 3's, so the pair
        // encloses groups 1 and 2.
        objects(song, 0).add(0, start);
        objects(song, 3).add(end);
        // A rest inside the range is an object but not a span, and the result must still hold only
        // the start.
        objects(song, 2).add(new Silent(128));

        ArrayList spans = new SongQuery(song, 1).spansBetween(1, 0, 2, 1, 0);

        assertEquals(1, spans.size());
        assertTrue(spans.contains(start));
        assertEquals(0, new SongQuery(song, 1).spansBetween(1, 0, 2, 1, 1).size());
    }

    @Test
    public void aVoltaNeedsTheRepeatAroundItsGroup() {
        Song song = fourGroups();
        song.getMeasureGroups().get(1).getHyperObjects().add(new HyperObject(1, 101));
        song.getMeasureGroups().get(2).getHyperObjects().add(new HyperObject(1, 102));
        SongQuery query = new SongQuery(song, 0);

        // The hyper objects sit in groups 1 and 2. Searching from 2 finds 1 and searching from 1
        // finds 2, while searches from groups 3 and 0, outside the pair, give -1.
        assertEquals(1, query.findStart(2, 1));
        assertEquals(2, query.findEnd(1, 1));
        assertEquals(-1, query.findStart(3, 1));
        assertEquals(-1, query.findEnd(0, 1));
        assertEquals(2, query.hyperObjectsBetween(2, 3).size());
        assertEquals(0, query.hyperObjectsBetween(3, 3).size());
    }
}
