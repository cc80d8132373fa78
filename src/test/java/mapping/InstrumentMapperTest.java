/*
 * Builds a song with two instruments and three measure groups, each group holding two measures and
 * one mark. It then asks InstrumentMapper for the song of instrument 1 and checks that the result
 * keeps only that instrument, with one measure per group, every group's mark and the tempo.
 */
package mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;

import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.graphic.low.BrInfo;

public class InstrumentMapperTest {

    @Test
    public void songForInstrumentKeepsThatStaffAndTheGroupMarks() {
        ArrayList<InsInfo> instruments = new ArrayList<>();
        instruments.add(new InsInfo("Violin", InsInfo.CLEF_G));
        instruments.add(new InsInfo("Cello", InsInfo.CLEF_F));
        ArrayList<MeasureGroup> groups = new ArrayList<>();
        for (int g = 0; g < 3; g++) {
            ArrayList<Measure> measures = new ArrayList<>();
            // Each group has one measure per instrument, in instrument order, so the second
            // measure is the one the Cello must keep.
            measures.add(new Measure());
            measures.add(new Measure());
            ArrayList<HyperObject> marks = new ArrayList<>();
            marks.add(new HyperObject(1, 101));
            groups.add(new MeasureGroup(measures, marks));
        }
        Song song = new Song(100, instruments, new BrInfo(1), groups);

        Song cello = new InstrumentMapper(song, 21).songForInstrument(1);

        assertEquals(1, cello.getInstruments().size());
        // assertSame requires the very same InsInfo and Measure objects to be reused rather than
        // new equal ones.
        assertSame(instruments.get(1), cello.getInstruments().get(0));
        assertEquals(3, cello.getMeasureGroups().size());
        for (int g = 0; g < 3; g++) {
            MeasureGroup group = cello.getMeasureGroups().get(g);
            assertEquals(1, group.getMeasures().size());
            assertSame(groups.get(g).getMeasures().get(1), group.getMeasures().get(0));
            // The mark belongs to the group, not to one staff, so it survives the reduction.
            assertEquals(1, group.getHyperObjects().size());
        }
        assertEquals(100, cello.getTempo());
    }
}
