package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;

import recycler.SearchCallback;

import app.animation.SwitchedTask;

import P1.h_2;

import ir.calmenix.app.R;
import ir.calmenix.app.views.ActionButton;

public final class ActionViewHolder extends SearchCallback {
    public final ActionButton actionButton;
    public final FrameLayout container;

    public ActionViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.actionButton);
        h_2.e("findViewById(...)", findViewById);
        this.actionButton = (ActionButton) findViewById;
        View findViewById2 = view.findViewById(R.id.container);
        h_2.e("findViewById(...)", findViewById2);
        this.container = (FrameLayout) findViewById2;
        // This overwrites whatever listener the button held before. The adapter and 9 go into the
        // task, so taps reach the adapter through it.
        this.actionButton.onClick = new SwitchedTask(9, multiTypeAdapter);
    }
}
