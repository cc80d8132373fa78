package popupbase;

import app.core.PopupController;

/** The popup base under the name some popups import; see {@link app.popup.PopupBase}. */
public abstract class PopupBase extends app.popup.PopupBase {
    public PopupBase(PopupController popupController) {
        super(popupController);
    }
}
