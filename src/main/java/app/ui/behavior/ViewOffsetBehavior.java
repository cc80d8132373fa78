/*
 * A CoordinatorLayout behavior that lays its child out through the parent, then keeps the child's
 * laid-out top in b and left in c of a lazily created l_2 and shifts the child to zero offset from
 * that spot.
 */
package app.ui.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.l_2;

import compat.ViewOffsets;

import coordinator.LayoutBehavior;

public abstract class ViewOffsetBehavior extends LayoutBehavior {
    public l_2 offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        layoutChild(coordinatorLayout, view, i);
        if (this.offsetHelper == null) {
            this.offsetHelper = new l_2(view);
        }
        // Remember the laid-out position, then move the view back to a zero offset from it.
        l_2 helper = this.offsetHelper;
        View view2 = (View) helper.a;
        helper.b = view2.getTop();
        helper.c = view2.getLeft();
        l_2 helper2 = this.offsetHelper;
        View view3 = (View) helper2.a;
        // b was just set to the current top, so the shift is 0 - (top - b) = 0; for a top of 120,
        // b is 120 and nothing moves.
        ViewOffsets.offsetTopAndBottom(view3, 0 - (view3.getTop() - helper2.b));
        ViewOffsets.offsetLeftAndRight(view3, 0 - (view3.getLeft() - helper2.c));
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }
}
