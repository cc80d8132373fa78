/*
 * Holds the views and state of a yes/no popup. Song and onYes stay untyped here, and
 * PurchaseAction casts them to MSong and PurchaseTask.
 */
package app.editor.popup;

import android.widget.TextView;

import app.core.PopupController;
import app.ui.base.PopupBase;

import ir.calmenix.app.views.ActionButton;

public final class ConfirmPopup extends PopupBase {
    public ActionButton abNo;
    public ActionButton abYes;
    public Object onYes;
    public Object song;
    public TextView tvMessage;

    public ConfirmPopup(PopupController popupManager) {
        super(popupManager);
    }
}
