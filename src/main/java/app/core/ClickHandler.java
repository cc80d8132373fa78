package app.core;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.editor.popup.InfoPopup;
import app.editor.popup.PlayerResumePopup;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui.holder.Transaction;
import app.ui2.WithdrawFragment;
import app.ui2.WithdrawsFragment;

import ir.calmenix.app.models.Configs;
import ir.calmenix.app.models.User;
import ir.calmenix.app.views.ActionButton;

import java.util.ArrayList;

/**
 * One listener serving several screens. kind selects the action and fixes the type target must
 * have; a mismatch fails with ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean hasPending = false;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((PopupController) obj).setVisible(false);
                break;
            case 1:
                ActionButton actionButton = (ActionButton) obj;
                // Clicks are ignored while the button is loading or disabled.
                if (!actionButton.loading && !actionButton.disabled) {
                    O1.a_2 task = actionButton.onClick;
                    if (task != null) {
                        task.a();
                    }
                }
                break;
            case 2:
                T0.d_2 clearTextDelegate = (T0.d_2) obj;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                }
                break;
            case 3:
                ((T0.j_2) obj).u();
                break;
            case 4:
                T0.w_2 passwordDelegate = (T0.w_2) obj;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The cursor position is saved before toggling masking and restored after, so
                    // the caret does not jump.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    break;
                }
                break;
            case 5:
                ((com.google.android.material.datepicker.m_2) obj).K();
                throw null;
            case 6:
                WithdrawsFragment withdrawsFragment = (WithdrawsFragment) obj;
                SettingsStore settingsStore = withdrawsFragment.appHost;
                User user = settingsStore.user;
                P1.h_2.c(user);
                int income = user.getIncome();
                Configs configs = settingsStore.configs;
                P1.h_2.c(configs);
                int minWithdrawAmount = configs.getConstants().getMIN_WITHDRAW_AMOUNT();
                PopupController popupController = withdrawsFragment.busyGuard;
                // A withdrawal opens only when income has reached the configured minimum and no
                // earlier withdrawal is pending. For example, income 40000 against a minimum of
                // 50000 shows the minimum-amount error.
                if (income >= minWithdrawAmount) {
                    ArrayList items = withdrawsFragment.items;
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        // status 0 marks a withdrawal that is still pending
                        if (((Transaction) item).data.getStatus() == 0) {
                            hasPending = true;
                        }
                    }
                    if (!hasPending) {
                        settingsStore.getActivity().showFragment((WithdrawFragment) settingsStore.getActivity().getScreens().withdraw);
                        break;
                    } else {
                        String string = AppStrings.getString(TextKey.PendingWithdrawError);
                        new InfoPopup(string, popupController);
                        popupController.setVisible(true);
                        break;
                    }
                } else {
                    String string2 = AppStrings.getString(TextKey.MinWithdrawError);
                    Configs configs2 = settingsStore.configs;
                    P1.h_2.c(configs2);
                    String message = string2 + AppUtils.formatPriceToman(configs2.getConstants().getMIN_WITHDRAW_AMOUNT());
                    new InfoPopup(message, popupController);
                    popupController.setVisible(true);
                }
                break;
            // Any kind other than 0 to 6 is treated as a resume popup.
            default:
                PlayerResumePopup playerResumePopup = (PlayerResumePopup) obj;
                playerResumePopup.wasPlaying = true;
                ((PopupController) playerResumePopup.container).setVisible(false);
                break;
        }
    }
}
