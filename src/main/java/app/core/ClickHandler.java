/*
 * One click listener that dispatches on kind to act on an untyped target. Kind 0 hides a
 * PopupController, kind 1 runs an ActionButton's task, kind 6 checks whether a withdrawal may
 * start, and any other kind resumes a PlayerResumePopup. Each branch casts the target, so the
 * object given to the constructor must match the kind or the click throws ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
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
                // Clicks while the button is loading or disabled are dropped, and a null task does
                // nothing.
                if (!actionButton.loading && !actionButton.disabled) {
                    O1.a_2 task = actionButton.onClick;
                    if (task != null) {
                        task.a();
                    }
                }
                break;
            case 6:
                WithdrawsFragment withdrawsFragment = (WithdrawsFragment) obj;
                SettingsStore settingsStore = withdrawsFragment.appHost;
                User user = settingsStore.user;
                // The user and configs must already be loaded into the settings store; a null here
                // throws on click.
                Intrinsics.checkNotNull(user);
                int income = user.getIncome();
                Configs configs = settingsStore.configs;
                Intrinsics.checkNotNull(configs);
                int minWithdrawAmount = configs.getConstants().getMIN_WITHDRAW_AMOUNT();
                PopupController popupController = withdrawsFragment.busyGuard;
                // The checks run in order, so income below the configured minimum shows the
                // minimum-amount message first, e.g. income 40000 with minimum 50000 never reaches
                // the pending scan.
                if (income >= minWithdrawAmount) {
                    ArrayList items = withdrawsFragment.items;
                    int size = items.size();
                    int index = 0;
                    // Scans the whole list; one pending entry is enough to block a new request.
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        // status 0 marks a withdrawal that is still pending
                        if (((Transaction) item).withdraw.getStatus() == 0) {
                            hasPending = true;
                        }
                    }
                    if (!hasPending) {
                        settingsStore.getActivity().showFragment((WithdrawFragment) settingsStore.getActivity().getScreens().withdrawFragment);
                        break;
                    } else {
                        String string = AppStrings.getString(TextKey.PendingWithdrawError);
                        // The InfoPopup is built on the shared controller before it is made
                        // visible, so the message is in place when the popup appears.
                        new InfoPopup(string, popupController);
                        popupController.setVisible(true);
                        break;
                    }
                } else {
                    String string2 = AppStrings.getString(TextKey.MinWithdrawError);
                    Configs configs2 = settingsStore.configs;
                    Intrinsics.checkNotNull(configs2);
                    // The message is the localized prefix followed by the minimum, formatted with
                    // commas, Persian digits where active, and the Toman label.
                    String message = string2 + AppUtils.formatPriceToman(configs2.getConstants().getMIN_WITHDRAW_AMOUNT());
                    new InfoPopup(message, popupController);
                    popupController.setVisible(true);
                }
                break;
            default:
                PlayerResumePopup playerResumePopup = (PlayerResumePopup) obj;
                // Set before the container is hidden, so anything that reacts to the hide already
                // sees wasPlaying as true.
                playerResumePopup.wasPlaying = true;
                ((PopupController) playerResumePopup.container).setVisible(false);
                break;
        }
    }
}
