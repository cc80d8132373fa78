/*
 * Puts one margined view with a ViewOffsetBehavior into a CoordinatorLayout, then measures and
 * lays out the parent at 200 by 200. It checks the values held by the behavior's offsetHelper
 * against the child and its margins, and checks that layout leaves the child itself at those
 * margins.
 */
package app.ui.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The behavior lays the child out through CoordinatorLayout and keeps where layout put it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewOffsetBehaviorTest {

    @Test
    public void layoutRecordsTheChildsPositionAndLeavesItThere() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(40, 30);
        params.topMargin = 12;
        params.leftMargin = 7;
        ViewOffsetBehavior behavior = new ViewOffsetBehavior() {};
        params.setBehavior(behavior);
        parent.addView(child, params);
        // EXACTLY specs fix the parent at 200 by 200, so the layout call below matches its
        // measured size.
        parent.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        // Layout runs the behavior's layout step for the child. With no gravity or anchor set, the
        // child lands at its margins, which is why 12 and 7 come back as top and left.
        parent.layout(0, 0, 200, 200);
        assertSame(child, behavior.offsetHelper.a);
        assertEquals(12, behavior.offsetHelper.b);
        assertEquals(7, behavior.offsetHelper.c);
        assertEquals(12, child.getTop());
        assertEquals(7, child.getLeft());
    }
}
