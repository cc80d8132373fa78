/*
 * Closes a TempoRhythmPopup, and actionId picks how. Id 0 first passes the popup's mode and
 * selectedRhythm to its Controller and then hides the popup. Any other id only hides it.
 */
package app.editor.popup;

import kotlin.Unit;
import app.core.PopupController;

import O1.a_2;
import control.Controller;

public final class ConfirmTask implements a_2 {
    public final TempoRhythmPopup controller;
    public final int actionId;

    public ConfirmTask(TempoRhythmPopup controller, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
    }

    @Override
    public final Object a() {
        switch (this.actionId) {
            case 0:
                TempoRhythmPopup controller = this.controller;
                Controller appController = controller.controller;
                // A null Controller skips applying the settings, but the popup is still hidden.
                if (appController != null) {
                    appController.applySettings(controller.mode, controller.selectedRhythm);
                }

                ((PopupController) ((app.popup.PopupBase) controller).controller).setVisible(false);
                return Unit.INSTANCE;
            default:
                TempoRhythmPopup controller0 = this.controller;
                ((PopupController) ((app.popup.PopupBase) controller0).controller).setVisible(false);
                return Unit.INSTANCE;
        }
    }
}
