/*
 * Finishes a popup's show or hide animation for a PopupController. Kind 0 marks the end of hiding,
 * so the container is removed from layout and the controller's listener hears false. Every other
 * kind marks the end of showing, and the listener hears true. A null listener is skipped in both
 * cases.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.popup.PopupBase;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    /**
     * 0 selects the hide branch in onAnimationEnd; any other value selects the show branch.
     */
    public final int kind;
    public final PopupController owner;

    public AnimationEndListener(PopupController popupController, int i) {
        this.kind = i;
        this.owner = popupController;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                PopupController popupController = this.owner;
                // The hidden popup no longer takes up layout space.
                popupController.container.setVisibility(View.GONE);
                PopupBase popupBase = popupController.listener;
                if (popupBase != null) {
                    popupBase.onVisibilityChanged(false);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                PopupBase popupBase2 = this.owner.listener;
                if (popupBase2 != null) {
                    popupBase2.onVisibilityChanged(true);
                    break;
                }
                break;
        }
    }
}
