/*
 * Row holder that looks up an ActionButton and its FrameLayout container and routes the button's
 * clicks to a SwitchedTask built with code 9 and the adapter.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;


import app.animation.SwitchedTask;


import ir.calmenix.app.R;
import ir.calmenix.app.views.ActionButton;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final ActionButton actionButton;
    public final FrameLayout container;

    public ActionViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.actionButton);
        // Throws as soon as the row layout lacks this id, so a wrong layout fails when the holder
        // is created rather than on bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.actionButton = (ActionButton) findViewById;
        View findViewById2 = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.container = (FrameLayout) findViewById2;
        this.actionButton.onClick = new SwitchedTask(9, multiTypeAdapter);
    }
}
