/*
 * Copies text edits into the song being edited. With kind 0 each change replaces mSong's name,
 * with any other kind it replaces the value set through setPersianName, and both then call
 * hideError so an earlier error clears while the user types. Only onTextChanged acts; the other
 * TextWatcher callbacks read nothing from the text.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;

import ir.calmenix.app.models.MSong;

public final class SongTitleWatcher implements android.text.TextWatcher {

    /**
     * 0 targets the name and every other value targets setPersianName.
     */
    public final int kind;
    public final EditSongFragment controller;

    public SongTitleWatcher(EditSongFragment editSongController, int i) {
        this.kind = i;
        this.controller = editSongController;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
    }

    private final void notifyAfterEdit(Editable editable) {
    }

    private final void notifyAfterEditDone(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    private final void notifyBeforeEdit(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                EditSongFragment editSongController = this.controller;
                MSong mSong = editSongController.mSong;
                Intrinsics.checkNotNull(mSong);
                // The whole current text replaces the name on every change. String.valueOf turns a
                // null sequence into the text "null". mSong must be non-null, or checkNotNull
                // throws.
                mSong.setName(String.valueOf(charSequence));
                editSongController.hideError();
                break;
            default:
                EditSongFragment editSongController2 = this.controller;
                MSong mSong2 = editSongController2.mSong;
                Intrinsics.checkNotNull(mSong2);
                // This branch writes through setPersianName and, like kind 0, clears the error
                // after the write.
                mSong2.setPersianName(String.valueOf(charSequence));
                editSongController2.hideError();
                break;
        }
    }

    private final void notifyTextEdit(int i, int i2, int i3, CharSequence charSequence) {
    }
}
