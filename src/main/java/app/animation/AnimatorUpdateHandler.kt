/*
 * Scales a Loader's circle images on each frame of a ValueAnimator, so they pulse in a staggered
 * wave. Only mode 0 does anything; other modes ignore updates.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import ir.calmenix.app.views.Loader

class AnimatorUpdateHandler : ValueAnimator.AnimatorUpdateListener {
    private var mode: Int
    private var `object`: Any
    constructor(mode: Int, `object`: Any) {
        this.mode = mode
        this.`object` = `object`
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Mode 0 needs the object to be a Loader and the animator to give Float values, or
                // these casts throw ClassCastException.
                val circles: ArrayList<ImageView> = (`object` as Loader).circles
                val value = animation.getAnimatedValue() as Float
                var i = 0
                val size: Int = circles.size
                // each circle pulses on a sine wave shifted by its index
                while (i < size) {
                    val s = java.lang.Math.sin(
                        ((i.toFloat() + value).toDouble())
                    ).toFloat()
                    // sin lies in [-1, 1], so the scale spans 0.3 to 0.7; e.g. i = 0 and value 0
                    // give sin 0, so the scale is 0.5.
                    circles[i].scaleX = s / 5f + 0.5f
                    circles[i].scaleY = s / 5f + 0.5f
                    i++
                }
            }
        }
    }
}
