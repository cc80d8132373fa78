/*
 * Shows one message with an OK button. The first constructor inflates its layout through the popup
 * controller, binds the text and button views, and fills them. The second constructor only passes
 * the controller to the base class.
 */
package app.editor.popup;

import android.view.View;
import android.widget.TextView;

import app.animation.SwitchedTask;
import app.core.PopupController;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui.base.PopupBase;
import app.util.Intrinsics;

import ir.calmenix.app.views.ActionButton;

public final class InfoPopup extends PopupBase {
    public View tvInfo;
    public Object abOK;

    public InfoPopup(String info, PopupController popupManager) {
        super(popupManager);
        Intrinsics.checkParamNotNull("info", info);
        Intrinsics.checkParamNotNull("popupManager", popupManager);

        // The returned root view is the only source for the two lookups below, so show must run
        // before them.
        View rootView = popupManager.show(2131427467, this);

        View textView = rootView.findViewById(2131231411);
        Intrinsics.checkExprNotNull("findViewById(...)", textView);
        this.tvInfo = (TextView) (textView);

        textView = rootView.findViewById(2131230744);
        Intrinsics.checkExprNotNull("findViewById(...)", textView);
        abOK = (ActionButton) (textView);

        ActionButton actionButton = (ActionButton) abOK;
        SwitchedTask switchedTask = new SwitchedTask(8, this);
        // The OK button acts through its onClick task rather than an Android click listener.
        actionButton.onClick = (switchedTask);

        TextView infoTextView = (TextView) tvInfo;
        if (infoTextView != null) {
            infoTextView.setText(info);
        } else {
            Intrinsics.throwUninit("tvInfo");
            throw null;
        }

        ActionButton actionButton2 = (ActionButton) abOK;
        // The button label comes from AppStrings rather than from the layout.
        String actionButtonText = AppStrings.getString(TextKey.OK);

        actionButton2.setText(actionButtonText);
    }

    public InfoPopup(PopupController popupManager) {
        super(popupManager);
    }
}
