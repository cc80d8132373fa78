/*
 * Runs under Robolectric so that real views can be built, and sits in package
 * androidx.fragment.app because u_2 is used from there without an import.
 */
package androidx.fragment.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;

/** The barline, volta and letter rules the score draws with, and the binding lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarRulesTest {

    /**
     * Every group has exactly one measure, so only the marks passed in can change the results
     * below.
     */
    private static MeasureGroup group(HyperObject... marks) {
        ArrayList<HyperObject> hyper = new ArrayList<>();
        for (HyperObject mark : marks) {
            hyper.add(mark);
        }
        ArrayList<Measure> measures = new ArrayList<>();
        measures.add(new Measure());
        return new MeasureGroup(measures, hyper);
    }

    @Test
    public void barlineFollowsRepeatsAndTheSongsEnd() {
        MeasureGroup plain = group();
        MeasureGroup opens = group(new HyperObject(1, 101));
        MeasureGroup closes = group(new HyperObject(1, 102));
        // The expected codes are: no marks 0, an opening mark on the right 1, a closing mark on
        // the left 2, both 3, and a null right group 4.
        assertEquals(0, u_2.w(plain, plain));
        assertEquals(1, u_2.w(plain, opens));
        assertEquals(2, u_2.w(closes, plain));
        assertEquals(3, u_2.w(closes, opens));
        assertEquals(4, u_2.w(plain, null));
        // A repeat that closes the song keeps its dots.
        assertEquals(2, u_2.w(closes, null));
    }

    @Test
    public void voltaAndLetterOfAGroup() {
        // Type 2 marks at 101 and 102 are expected to give 1 and 2, and both together 3, which is
        // their sum; a type 3 mark gives 4 and a type 1 mark gives 0.
        assertEquals(1, u_2.B(group(new HyperObject(2, 101))));
        assertEquals(2, u_2.B(group(new HyperObject(2, 102))));
        assertEquals(3, u_2.B(group(new HyperObject(2, 101), new HyperObject(2, 102))));
        assertEquals(4, u_2.B(group(new HyperObject(3, 101))));
        assertEquals(0, u_2.B(group(new HyperObject(1, 101))));
        // The letter comes from the type 7 mark's text even when another mark comes before it; a
        // group without such a mark must give an empty string, not null.
        assertEquals("C", u_2.z(group(new HyperObject(1, 101), new HyperObject(7, 101, "C"))));
        assertEquals("", u_2.z(group()));
    }

    @Test
    public void findsAViewBelowTheRootOnly() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.setId(5);
        FrameLayout inner = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setId(7);
        inner.addView(text);
        root.addView(inner);
        assertSame(text, u_2.t(root, 7));
        // Both the root's own id and a view with no children must give null.
        assertNull(u_2.t(root, 5));
        assertNull(u_2.t(text, 7));
    }
}
