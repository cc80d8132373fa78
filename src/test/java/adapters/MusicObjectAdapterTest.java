/*
 * Round-trips one measure through JSON to check that MusicObjectAdapter, registered for the
 * MusicObject base type, rebuilds items of six kinds in their order.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.ArrayList;

import ir.calmenix.app.base.Acciaccatura;
import ir.calmenix.app.base.KeySig;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.MusicRef;
import ir.calmenix.app.base.MusicSpan;
import ir.calmenix.app.base.Note;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.base.TimeSig;

public class MusicObjectAdapterTest {

    /** A measure saved by plain Gson comes back with each item under its own class. */
    @Test
    public void measureItemsComeBackUnderTheirOwnClasses() {
        ArrayList<MusicObject> items = new ArrayList<>();
        items.add(new Note());
        items.add(new Silent(16));
        items.add(new MusicSpan(MusicSpan.TYPE_TIE, MusicSpan.MODE_START));
        items.add(new MusicRef(MusicRef.TYPE_ABREF, "B"));
        // By default Gson leaves a null letter out of the JSON, so this item checks that the
        // adapter copes with a missing field.
        items.add(new MusicRef(MusicRef.TYPE_SIMILE, null));
        items.add(new Acciaccatura(Acciaccatura.ACC_SHARP, 2));
        // Plain Gson writes each item's fields with no type name, so the adapter has only the
        // fields to tell the kinds apart.
        String raw = new Gson().toJson(new Measure(new KeySig(), new TimeSig(), items));

        Gson gson = new GsonBuilder().registerTypeAdapter(MusicObject.class, new MusicObjectAdapter()).create();
        ArrayList<MusicObject> back = gson.fromJson(raw, Measure.class).getMusicObjects();

        assertEquals(6, back.size());
        assertTrue(back.get(0) instanceof Note);
        assertTrue(back.get(1) instanceof Silent);
        // Field values are checked as well, so the items must be filled in and not just created
        // under the right class.
        assertEquals(16, ((Silent) back.get(1)).getDuration());
        assertTrue(back.get(2) instanceof MusicSpan);
        assertEquals("B", ((MusicRef) back.get(3)).getLetter());
        assertTrue(back.get(4) instanceof MusicRef);
        assertEquals(2, ((Acciaccatura) back.get(5)).getDist());
    }
}
