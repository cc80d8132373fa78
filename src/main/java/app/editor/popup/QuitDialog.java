/*
 * Shows a yes/no confirmation popup whose outcome depends on kind. For any kind except 1, the
 * constructor inflates popup_confirm, binds the message text and two buttons, wires them to
 * QuitDialogAction with kinds 0 and 1, and fills in the quit-app text. For kind 1 it builds
 * nothing. QuitDialogAction sets confirmed before hiding, and onVisibilityChanged acts only on a
 * hide with confirmed set: kind 0 finishes the activity, and other kinds sign the user out and
 * show the sign-in fragment.
 */
package app.editor.popup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import app.core.PopupController;
import app.core.SettingsStore;
import popupbase.PopupBase;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui2.SignInFragment;

import ir.calmenix.app.R;
import ir.calmenix.app.views.ActionButton;


public final class QuitDialog extends PopupBase {
    /**
     * Set by the yes action in QuitDialogAction; while it is false, hiding has no effect.
     */
    public boolean confirmed;
    public final int kind;
    public TextView contentView;
    public ActionButton yesButton;
    public ActionButton noButton;

    public QuitDialog(PopupController popupManager, int kind) {
        super(popupManager);
        this.kind = kind;
        switch (kind) {
            case 1:
                // Kind 1 returns right after the base constructor, so the view fields stay null
                // and nothing is inflated here.
                return;
            default:
                Intrinsics.checkNotNullParameter(popupManager, "popupManager");
                View root = popupManager.show(R.layout.popup_confirm, this);
                View contentFound = root.findViewById(R.id.tv_instrument_confirm_msg);
                Intrinsics.checkNotNullExpressionValue(contentFound, "findViewById(...)");
                this.contentView = (TextView) contentFound;
                View yesFound = root.findViewById(R.id.ab_confirm_yes);
                Intrinsics.checkNotNullExpressionValue(yesFound, "findViewById(...)");
                (this.yesButton = (ActionButton) yesFound).onClick = new QuitDialogAction(this, 0);
                View noFound = root.findViewById(R.id.ab_confirm_no);
                Intrinsics.checkNotNullExpressionValue(noFound, "findViewById(...)");
                (this.noButton = (ActionButton) noFound).onClick = new QuitDialogAction(this, 1);
                TextView textView = this.contentView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                    throw null;
                }
                textView.setText(AppStrings.getString(TextKey.QuitApp));
                ActionButton actionButton = this.yesButton;
                if (actionButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abYes");
                    throw null;
                }
                actionButton.setText(AppStrings.getString(TextKey.Yes));
                ActionButton actionButton2 = this.noButton;
                if (actionButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("abNo");
                    throw null;
                }
                actionButton2.setText(AppStrings.getString(TextKey.No));
                return;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        switch (this.kind) {
            case 0:
                if (!visible && this.confirmed) {
                    SettingsStore.instance.getActivity().finish();
                }
                break;
            default:
                // Clears the stored user and persists that under the "user" key before switching
                // to the sign-in fragment.
                if (!visible && this.confirmed) {
                    SettingsStore settingsStore = SettingsStore.instance;
                    settingsStore.user = null;
                    settingsStore.saveSetting("user");
                    settingsStore.getActivity().showFragment(settingsStore.getActivity().getFragments().signInFragment);
                }
                break;
        }
    }
}
