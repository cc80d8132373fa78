/*
 * Popup for one MSong whose only behaviour here is to launch LoadSongCoroutine when it is hidden
 * after being confirmed.
 */
package app.editor.popup;

import android.widget.TextView;

import kotlin.coroutines.CoroutineContext;
import app.coroutines.CoroutineLauncher;
import app.coroutines.Dispatchers;
import app.coroutines.IoContext;
import app.ui.base.PopupBase;
import app.core.PopupController;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.views.ActionButton;

public final class SongPopup extends PopupBase {
    public boolean confirmed;
    public MSong song;
    public ActionButton abSecondary;
    public ActionButton abPrimary;
    public TextView tvSong;

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        // Closing without confirmation does nothing; ConfirmFlagAction kind 0 sets confirmed
        // before hiding the popup. The coroutine runs in a scope built from IoContext.context.
        if (!isVisible && confirmed) {
            CoroutineContext context = Dispatchers.main;
            CoroutineContext coroutineContext = IoContext.context;
            CoroutineLauncher.launch(CoroutineLauncher.scopeFor(coroutineContext), null, new LoadSongCoroutine(this, null), 3);
        }
    }

    public SongPopup(PopupController popupManager) {
        super(popupManager);
    }
}
