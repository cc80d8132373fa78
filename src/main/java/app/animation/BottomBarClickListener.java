/*
 * Turns a bottom-bar tap into a tab change. Each listener keeps a fixed tab index and the bar it
 * belongs to. On click it highlights the tab with selectTab and asks the bar's host activity,
 * reached through bar.settings, to open that tab's fragment. Tabs 0, 2, 3 and the fallback reuse
 * fragment instances held by getFragments(). Tab 1 builds a new profile page on every tap.
 */
package app.animation;

import android.view.View;

import ir.calmenix.app.views.BottomBar;

import app.core.SettingsStore;
import app.ui2.LibraryFragment;
import app.ui2.ProfileFragment;
import app.ui2.SearchFragment;
import app.ui2.SettingsFragment;
import app.ui2.ShopFragment;
import app.ui2.UserScope;

public final class BottomBarClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch. Values 0-3 map to their own tab, and any other value, including a
     * negative one, acts as tab 4.
     */
    public final int tabIndex;
    public final BottomBar bottomBar;

    public BottomBarClickListener(BottomBar bar, int index) {
        this.tabIndex = index;
        this.bottomBar = bar;
    }

    @Override
    public final void onClick(View view) {
        BottomBar bar = this.bottomBar;
        switch (tabIndex) {
            case 0:
                int tabCount = BottomBar.TAB_COUNT;
                bar.selectTab(0);
                SettingsStore settings = bar.settings;
                // The cast checks at run time that the held fragment really is a LibraryFragment,
                // so a mismatched object throws ClassCastException before anything opens.
                settings.getActivity().openFragment((LibraryFragment) settings.getActivity().getFragments().libraryFragment);
                break;

            case 1:
                int tabCount2 = BottomBar.TAB_COUNT;
                bar.selectTab(1);
                // Unlike the other tabs, this branch creates a fresh fragment per click and sets
                // its mode to Mine before opening it, so no profile state carries over between
                // taps.
                ProfileFragment profile = new ProfileFragment();
                profile.mode = UserScope.Mine;
                bar.settings.getActivity().openFragment(profile);
                break;

            case 2:
                int tabCount3 = BottomBar.TAB_COUNT;
                bar.selectTab(2);
                SettingsStore settings2 = bar.settings;
                settings2.getActivity().openFragment((ShopFragment) settings2.getActivity().getFragments().shopFragment);
                break;

            case 3:
                int tabCount4 = BottomBar.TAB_COUNT;
                bar.selectTab(3);
                SettingsStore settings3 = bar.settings;
                settings3.getActivity().openFragment((SearchFragment) settings3.getActivity().getFragments().searchFragment);
                break;
            // Catches every index not matched above, so a listener built with 7 still selects tab
            // 4 and opens the settings fragment.
            default:
                int tabCount5 = BottomBar.TAB_COUNT;
                bar.selectTab(4);
                SettingsStore settings4 = bar.settings;
                settings4.getActivity().openFragment((SettingsFragment) settings4.getActivity().getFragments().settingsFragment);
                break;
        }
    }
}
