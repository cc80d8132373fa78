/*
 * Checks a new song's defaults: tempo 120 and two instruments, the second in the F clef. It then
 * changes the copy from getCopy and re-reads the original, to check that the copy's measures,
 * instrument names and BrInfo object are separate from the original's.
 */
package ir.calmenix.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class SongModelTest {

    @Test
    public void newSongIsTwoPianoPartsAndItsCopyIsIndependent() {
        Song song = new NewSong();
        assertEquals(120, song.getTempo());
        assertEquals(2, song.getInstruments().size());
        assertEquals(InsInfo.CLEF_F, song.getInstruments().get(1).getClef());

        Song copy = song.getCopy();
        Measure first = copy.getMeasureGroups().get(0).getMeasures().get(0);
        first.getMusicObjects().clear();
        copy.getInstruments().get(0).setMainName("Flute");

        assertEquals(1, song.getMeasureGroups().get(0).getMeasures().get(0).getMusicObjects().size());
        assertEquals("Piano R", song.getInstruments().get(0).getMainName());
        assertNotSame(song.getBrInfo(), copy.getBrInfo());
    }
}
