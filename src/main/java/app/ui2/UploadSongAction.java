/*
 * Shows the localized song-uploaded-successfully message in an InfoPopup, makes the fragment's
 * popup controller visible, and then switches the host activity to the library fragment taken from
 * its navigator. c builds a fresh instance through create and runs invokeSuspend with Unit, so
 * each run carries only the fragment reference.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import android.graphics.Typeface;

import app.core.PopupController;
import app.editor.popup.InfoPopup;
import app.resources.AppStrings;
import app.resources.TextKey;

public final class UploadSongAction extends I1.h_2 implements O1.p_2 {

    public final EditSongFragment controller;

    public UploadSongAction(EditSongFragment editSongController, G1.d_2 continuation) {
        super(continuation);
        this.controller = editSongController;
    }

    @Override // O1.p_2
    public final Object c(Object obj2, Object obj22) {
        // Each call gets a new instance, so no state leaks between runs.
        return ((UploadSongAction) create((Y1.u_2) obj2, (G1.d_2) obj22)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // I1.h_2
    public final G1.d_2 create(Object obj, G1.d_2 continuation) {
        return new UploadSongAction(this.controller, continuation);
    }

    @Override // I1.h_2
    public final Object invokeSuspend(Object obj) {
        // If the incoming result is a failure, throwOnFailure rethrows it, so the message and the
        // navigation happen only on success.
        ResultKt.throwOnFailure(obj);
        EditSongFragment editSongController = this.controller;
        editSongController.getClass();
        Typeface typeface = AppStrings.poppinsRegular;
        String string = AppStrings.getString(TextKey.SongUploadedSuccessfully);
        PopupController popupController = editSongController.busyGuard;
        // No reference to the popup is kept. It is built with the message and the controller, and
        // setVisible on the next line shows it.
        new InfoPopup(string, popupController);
        popupController.setVisible(true);
        // The registry holds the one LibraryFragment; it is shown after the upload and
        // lists the new song.
        editSongController.appHost.getActivity().showFragment((LibraryFragment) editSongController.appHost.getActivity().getNavigator().libraryFragment);
        return Unit.INSTANCE;
    }
}
