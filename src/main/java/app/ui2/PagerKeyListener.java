/*
 * Turns left and right key presses into page changes on a NoteEditorFragment, using its page field
 * and the page count of its SongRenderer.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.View;

import app.score.render.SongRenderer;

public final class PagerKeyListener implements View.OnKeyListener {
    public final NoteEditorFragment pager;

    public PagerKeyListener(NoteEditorFragment noteEditorFragment) {
        this.pager = noteEditorFragment;
    }

    /**
     * Keeps the page shown within 1..pageCount. Left and right are
     * consumed even at either end, and all other keys pass through.
     */
    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        // Only key-down events (action 0) can move the page; key-up and other actions return
        // false.
        if (event.getAction() == 0) {
            NoteEditorFragment pagerFragment = this.pager;
            // Key code 21 is left and 22 is right.
            if (i != 21) {
                if (i != 22) {
                    return false;
                }
                int currentPage = pagerFragment.page;
                SongRenderer scorePresenter = pagerFragment.scorePresenter;
                // A right press needs scorePresenter to be set, otherwise checkNotNull throws; a
                // left press never reads it.
                Intrinsics.checkNotNull(scorePresenter);
                // For example, on page 3 of 3 the right key changes nothing but still returns true
                // below.
                if (currentPage < scorePresenter.pageCount) {
                    pagerFragment.showPage(currentPage + 1);
                    return true;
                }
            } else {
                int currentPage2 = pagerFragment.page;
                if (currentPage2 > 1) {
                    pagerFragment.showPage(currentPage2 - 1);
                }
            }
            return true;
        }
        return false;
    }
}
