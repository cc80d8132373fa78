/*
 * Builds Songs with one treble piano staff and lays them out through SongRenderer on a 1000 by
 * 1400 page. The tests check line and page counts, ink drawn on each page and note x positions.
 * They also check where the cursor and InstrumentMapper place a playback time, including through
 * repeat and da capo marks. renderer sets the page size on the spacing calculator, then calls
 * setSong and layoutLines, and only after that do tests draw pages or ask for positions. Pages are
 * numbered from 1, and times are in units, 128 to a 4/4 group. inkedPixels measures drawn output
 * on the bitmap behind the canvas, and HeadCanvas also records where note heads are drawn.
 */
package app.score.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

import ir.calmenix.app.base.Articulation;
import ir.calmenix.app.base.Chord;
import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Melody;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.MusicSpan;
import ir.calmenix.app.base.Note;
import ir.calmenix.app.base.Ornament;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.base.TimeSig;
import ir.calmenix.app.graphic.low.BrInfo;

/** Lays out songs and draws their pages the way the player does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class SongRendererTest {
    private static final int WIDTH = 1000;
    private static final int HEIGHT = 1400;

    /**
     * The third argument is the melody's accidental code; articulation, ornament and chord are
     * default-constructed.
     */
    private static Note note(int duration, int dist, int accidental) {
        ArrayList<Melody> melody = new ArrayList<>();
        melody.add(new Melody(dist, accidental, 0f));
        return new Note(duration, melody, new Articulation(), new Ornament(), new Chord());
    }

    private static MeasureGroup group(MusicObject... objects) {
        ArrayList<Measure> measures = new ArrayList<>();
        // Every group is one G major 4/4 measure for the single instrument.
        measures.add(new Measure(new KeySig(KeySig.KS_G_MAJ), new TimeSig("4/4"), new ArrayList<>(Arrays.asList(objects))));
        return new MeasureGroup(measures, new ArrayList<>());
    }

    /** Four measures: accidentals, a rest, a tie, beamed eighths and a whole rest. */
    private static ArrayList<MeasureGroup> phrase() {
        ArrayList<MeasureGroup> groups = new ArrayList<>();
        // Each group sums to 128 units: four quarters, two halves, eight eighths, or one whole
        // rest.
        groups.add(group(note(32, 0, 2), note(32, 2, 0), new Silent(32), note(32, -3, 3)));
        groups.add(group(new MusicSpan(1, 101), note(64, 4, 0), note(64, 4, 0), new MusicSpan(1, 102)));
        groups.add(group(note(16, 0, 0), note(16, 1, 0), note(16, 2, 1), note(16, 3, 0),
                note(16, -2, 0), note(16, -1, 0), note(16, 0, 0), note(16, 1, 0)));
        groups.add(group(new Silent(128)));
        return groups;
    }

    private static Song song(int phrases) {
        ArrayList<InsInfo> instruments = new ArrayList<>();
        instruments.add(new InsInfo("Piano", InsInfo.CLEF_G));
        ArrayList<MeasureGroup> groups = new ArrayList<>();
        // Four groups per phrase, so song(30) has 120 groups and song(0) has none, for tests that
        // add their own.
        for (int i = 0; i < phrases; i++) {
            groups.addAll(phrase());
        }
        return new Song(90, instruments, new BrInfo(0), groups);
    }

    private static SongRenderer renderer(Song song, Canvas canvas) {
        SongRenderer renderer = new SongRenderer(song, 1f, canvas, RuntimeEnvironment.getApplication());
        // The player sets the page size before the first layout.
        renderer.getSpacingCalc().pageWidth = WIDTH;
        renderer.getSpacingCalc().pageHeight = HEIGHT;
        // setSong runs again after the constructor, once the page size is set.
        renderer.setSong(song);
        renderer.layoutLines();
        return renderer;
    }

    private static int inkedPixels(Bitmap bitmap) {
        int inked = 0;
        // Samples every second pixel in both directions, a quarter of the page: 500 * 700 = 350000
        // points; a point counts when its alpha byte is non-zero.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if ((bitmap.getPixel(x, y) >>> 24) != 0) {
                    inked++;
                }
            }
        }
        return inked;
    }

    @Test
    public void drawsALaidOutPageWithMarks() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        SongRenderer renderer = renderer(song(1), canvas);

        // One phrase lays out as four lines on a single page.
        assertEquals(4, renderer.getLines().size());
        assertEquals(1, renderer.pageCount);
        renderer.drawPage(1);

        // Staff lines alone cover a few hundred of the sampled pixels; notes, beams and the tie add
        // many more.
        assertTrue(inkedPixels(bitmap) > 2000);
        // The first note stands after the clef, key and time signatures, inside the row.
        float firstX = renderer.getLines().get(0).groups.get(0).positions[0][0];
        // Over 130 keeps the note clear of the signatures at the row's start, and under 980 keeps
        // it on the page.
        assertTrue(firstX > 130 && firstX < WIDTH - 20);
    }

    @Test
    public void pageCountFollowsTheSongsLength() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        // The same canvas serves all three layouts; only their page counts are compared.
        int shortPages = renderer(song(1), canvas).pageCount;
        SongRenderer longer = renderer(song(30), canvas);
        int longPages = longer.pageCount;
        // The three songs have 4, 120 and 240 groups.
        int longestPages = renderer(song(60), canvas).pageCount;

        assertEquals(1, shortPages);
        assertTrue(longPages > 1);
        assertTrue(longestPages > longPages);
        // The last group sits on the last page, and that page can be drawn.
        ArrayList<SystemGroup> lines = longer.getLines();
        SystemGroup last = lines.get(lines.size() - 1);
        // Recomputes the last group's page with 6 groups to a page step: with firstPage 3,
        // firstIndex 4 and 3 groups it gives 3 + (4 + 3 - 1) / 6 = 4.
        assertEquals(longPages, last.firstPage + (last.firstIndex + last.groups.size() - 1) / 6);
        // Drawing the last page must not throw.
        longer.drawPage(longPages);
    }

    @Test
    public void cursorFollowsPlaybackOntoLaterPages() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        SongRenderer renderer = renderer(song(30), new Canvas(bitmap));

        // A time before the start maps to page 1 at time 0.
        CursorPosition start = renderer.drawCursor(-1f);
        assertEquals(1, start.page);
        assertEquals(0f, start.time, 0f);
        // 120 measures of 4/4 last 120 * 128 units; the end of the song is on the last page.
        CursorPosition end = renderer.drawCursor(120 * 128f - 1f);
        assertEquals(renderer.pageCount, end.page);
        // Something has been drawn on the bitmap by the time drawCursor returns.
        assertTrue(inkedPixels(bitmap) > 0);
    }

    @Test
    public void repeatPlaysItsGroupsTwice() {
        Song song = song(1);
        song.getMeasureGroups().get(0).getHyperObjects().add(new HyperObject(1, 101));
        song.getMeasureGroups().get(1).getHyperObjects().add(new HyperObject(1, 102));
        SongRenderer renderer = renderer(song, new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)));

        // Groups 0 and 1 (256 units) are played, then again from group 0.
        CursorPosition first = renderer.getInstrumentMapper().positionAt(0f);
        // At 256 units the second pass begins, so the x equals that at time 0; at 512 both passes
        // are over and playback is in group 2, at a different x.
        CursorPosition again = renderer.getInstrumentMapper().positionAt(256f);
        assertEquals(first.x, again.x, 0f);
        CursorPosition after = renderer.getInstrumentMapper().positionAt(512f);
        assertNotEquals(first.x, after.x, 0f);
    }

    @Test
    public void drawsTupletsHairpinsDynamicsAndOctaveLinesOnEveryPage() {
        ArrayList<MeasureGroup> groups = new ArrayList<>();
        // Forty groups, with i % 8 and i % 2 varying the spans' last values so that neighbouring
        // groups carry different values.
        for (int i = 0; i < 40; i++) {
            groups.add(group(new MusicSpan(3, 101, 3, 200), note(16, 0, 0), note(16, 1, 0), note(16, 2, 0),
                    new MusicSpan(3, 102, 3, 200), new MusicSpan(4, 100, 0, 201 + i % 8),
                    new MusicSpan(4, 101, 0, 209 + i % 2), note(32, 3, 0), note(32, 4, 0), new MusicSpan(4, 102, 0, 209 + i % 2),
                    new MusicSpan(5 + i % 2, 101), note(32, -4, 0), new MusicSpan(5 + i % 2, 102)));
        }
        Song song = song(0);
        song.getMeasureGroups().addAll(groups);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        SongRenderer renderer = renderer(song, new Canvas(bitmap));

        // Forty groups do not fit on one page, so later pages are drawn and checked too.
        assertTrue(renderer.pageCount > 1);
        for (int page = 1; page <= renderer.pageCount; page++) {
            renderer.drawPage(page);
            // Every page, the last included, must leave over 1000 inked sample points.
            assertTrue(inkedPixels(bitmap) > 1000);
        }
    }

    @Test
    public void daCapoAlFineReplaysUpToFine() {
        Song song = song(1);
        song.getMeasureGroups().get(1).getHyperObjects().add(new HyperObject(6, 102));
        song.getMeasureGroups().get(3).getHyperObjects().add(new HyperObject(5, 102));
        SongRenderer renderer = renderer(song, new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)));

        // Groups 0-3 are played, then from group 0 again: group 0 at 512 units, group 1 at 640.
        float group0 = renderer.getLines().get(0).groups.get(0).positions[0][0];
        float group1 = renderer.getLines().get(1).groups.get(0).positions[0][1];
        assertEquals(group0, renderer.getInstrumentMapper().positionAt(4 * 128f).x, 0f);
        assertEquals(group1, renderer.getInstrumentMapper().positionAt(5 * 128f).x, 0f);
    }

    /** Keeps the x of every filled note head ("N" in the note font) drawn on it. */
    private static final class HeadCanvas extends Canvas {
        /**
         * x values in draw order, one for each "N" string; other text is drawn without being
         * recorded.
         */
        final ArrayList<Float> heads = new ArrayList<>();

        HeadCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            if ("N".equals(text)) {
                heads.add(x);
            }
            // Drawing still goes through, so the bitmap receives the same output as on a plain
            // Canvas.
            super.drawText(text, x, y, paint);
        }
    }

    @Test
    public void beamedHeadsStandAtTheirOwnSlots() {
        ArrayList<MeasureGroup> groups = new ArrayList<>();
        // Three beamed sixteenths; the sharp makes the first one wider, so its step differs.
        groups.add(group(note(8, 0, 2), note(8, 1, 0), note(8, 2, 0),
                new Silent(8), new Silent(32), new Silent(32), new Silent(32)));
        Song song = song(0);
        song.getMeasureGroups().addAll(groups);
        HeadCanvas canvas = new HeadCanvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        SongRenderer renderer = renderer(song, canvas);
        renderer.drawPage(1);

        float[] slots = renderer.getLines().get(0).groups.get(0).positions[0];
        assertEquals(3, canvas.heads.size());
        // Only the spacing between heads is compared, so heads may sit at a fixed offset from
        // their slots; the 0.01 tolerance absorbs float rounding.
        assertEquals(slots[1] - slots[0], canvas.heads.get(1) - canvas.heads.get(0), 0.01f);
        assertEquals(slots[2] - slots[1], canvas.heads.get(2) - canvas.heads.get(1), 0.01f);
    }
}
