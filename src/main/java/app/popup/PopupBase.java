package app.popup;

import app.core.PopupController;

/**
 * Base of every popup: holds the controller that shows it in the activity's popup frame and is
 * told when a show or hide animation has ended.
 */
public abstract class PopupBase {
    /** The controller, under each name the popups read it by. */
    public final PopupController controller, popup, popupManager, container;

    public PopupBase(PopupController popupController) {
        this.controller = this.popup = this.popupManager = this.container = popupController;
    }

    /** Called by the controller once the popup is fully shown (true) or hidden (false). */
    public void onVisibilityChanged(boolean visible) {
    }
}
