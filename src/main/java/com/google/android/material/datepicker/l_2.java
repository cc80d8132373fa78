package com.google.android.material.datepicker;

import android.view.View;

/**
 * The state of Material's ViewOffsetHelper (a class private to its package) that the code keeps:
 * the view, and its top and left as laid out.
 */
public final class l_2 {
    public final View a;
    public int b;
    public int c;

    public l_2(View view) {
        this.a = view;
    }
}
