/*
 * Holds the state an instrument-editing popup shares with InstrumentDialogAction: the edited
 * InsInfo, the name field, three clef radios, an error label, three buttons and an optional
 * confirm callback. InstrumentDialogAction sets the instrumentRemoved flag when it refuses a
 * removal, and the visibility hook turns that flag into an info popup.
 */
package app.editor.popup;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.core.PopupController;
import app.ui.holder.PopupDismissCallback;
import popupbase.PopupBase;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.views.ActionButton;

public final class InstrumentDialog extends PopupBase {
    public InsInfo insInfo;
    public PopupDismissCallback onConfirm;
    public boolean instrumentRemoved;
    public TextView titleView;
    public EditText nameField;
    public RadioButton clefGRadio;
    public RadioButton clefFRadio;
    public RadioButton clefCRadio;
    public TextView errorView;
    public ActionButton okButton;
    public ActionButton cancelButton;
    public ActionButton deleteButton;

    public InstrumentDialog(PopupController popupController) {
        super(popupController);
    }

    /**
     * Checked on any visibility change, whether shown or hidden. The info popup gets a fresh
     * PopupController of its own rather than this dialog's.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (this.instrumentRemoved) {
            PopupController popupController = new PopupController();
            new InfoPopup(AppStrings.getString(TextKey.RemoveAllInsInfo), popupController);
            popupController.setVisible(true);
        }
    }
}
