/*
 * Copies each animated Int into a popup content's bottom margin and requests layout, so the
 * content moves a little on every frame; both modes do the same work.
 */
package app.core

import android.animation.ValueAnimator
import android.widget.FrameLayout

internal class BottomMarginUpdater(val params: FrameLayout.LayoutParams, val popup: PopupController, val mode: kotlin.Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode){
            0->{
                // Throws if the animator gives no Int values or popup.content is null.
                params.bottomMargin = animation.getAnimatedValue() as Int
                popup.content!!.requestLayout()
            }

            else->{
                params.bottomMargin = animation.getAnimatedValue() as Int
                popup.content!!.requestLayout()
            }
        }

    }
}
