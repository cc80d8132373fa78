/*
 * Five-tab bottom navigation bar inflated from a layout. Tab containers and their icons are kept
 * in two lists with the same index order. Each container gets a `BottomBarClickListener` carrying
 * its index. `selectTab` (also reachable as `select` and `a`) recolors the containers so that
 * exactly one stands out.
 */
package ir.calmenix.app.views;

import app.compat.ColorResolver;

import app.core.SettingsStore;

import app.animation.BottomBarClickListener;

import internal.Checks;

import ir.calmenix.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class BottomBar extends FrameLayout {
    public static final int TAB_COUNT = 0;
    public final SettingsStore settings = SettingsStore.INSTANCE;
    public final ArrayList iconViews;
    public final ArrayList barLayouts;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.parameterNotNull("context", context);
        View view = View.inflate(getContext(), R.layout.view_bottom_bar, null);
        this.barLayouts = new ArrayList();
        // The order matters: the listener index and selectTab(i) both refer to this position.
        this.barLayouts.add(view.findViewById(R.id.ll_home));
        this.barLayouts.add(view.findViewById(R.id.ll_search));
        this.barLayouts.add(view.findViewById(R.id.ll_addSong));
        this.barLayouts.add(view.findViewById(R.id.ll_library));
        this.barLayouts.add(view.findViewById(R.id.ll_setting));
        // Filled in the same order as `barLayouts`, so index i holds the icon of tab i.
        this.iconViews = new ArrayList();
        this.iconViews.add(view.findViewById(R.id.iv_home));
        this.iconViews.add(view.findViewById(R.id.iv_search));
        this.iconViews.add(view.findViewById(R.id.iv_addSong));
        this.iconViews.add(view.findViewById(R.id.iv_library));
        this.iconViews.add(view.findViewById(R.id.iv_setting));
        ((LinearLayout) this.barLayouts.get(0)).setOnClickListener(new BottomBarClickListener(this, 0));
        ((LinearLayout) this.barLayouts.get(1)).setOnClickListener(new BottomBarClickListener(this, 1));
        ((LinearLayout) this.barLayouts.get(2)).setOnClickListener(new BottomBarClickListener(this, 2));
        ((LinearLayout) this.barLayouts.get(3)).setOnClickListener(new BottomBarClickListener(this, 3));
        ((LinearLayout) this.barLayouts.get(4)).setOnClickListener(new BottomBarClickListener(this, 4));
        // Listeners are attached before the inflated view is added, so every tab is clickable as
        // soon as it appears.
        addView(view);
    }

    /**
     * Every container is first painted with `layerHighlight`, then only index i gets
     * `itemHighlight`. For example, `selectTab(2)` highlights `ll_addSong`. An index outside 0..4
     * throws IndexOutOfBoundsException after all tabs have already been reset. Colors are resolved
     * through the activity held by `SettingsStore.INSTANCE`.
     */
    public final void selectTab(int i) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        int normalColor = ColorResolver.getColor(settingsStore.getActivity(), R.color.layerHighlight);
        int selectedColor = ColorResolver.getColor(settingsStore.getActivity(), R.color.itemHighlight);
        for (Object layout : this.barLayouts) {
            ((LinearLayout) layout).setBackgroundColor(normalColor);
        }
        ((LinearLayout) this.barLayouts.get(i)).setBackgroundColor(selectedColor);
    }

    /** Other names the screens call selectTab by. */
    public final void select(int i) {
        selectTab(i);
    }

    /**
     * A third alias that forwards straight to `selectTab`.
     */
    public final void a(int i) {
        selectTab(i);
    }
}
