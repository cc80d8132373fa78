package app.animation

import C0.g_2
import T0.j_2
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import e.K_2
import ir.calmenix.app.views.Loader

class AnimatorUpdateHandler : ValueAnimator.AnimatorUpdateListener {
    private var mode: Int
    private var `object`: Any
    constructor(mode: Int, `object`: Any) {
        this.mode = mode
        this.`object` = `object`
    }

    /**
     * The view is not kept, and this form always uses mode 1.
     */
    constructor(listener: g_2, view: View) {
        mode = 1
        `object` = listener
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val circles: ArrayList<ImageView> = (`object` as Loader).ivCircles
                val value = animation.getAnimatedValue() as Float
                var i = 0
                val size: Int = circles.size
                // each circle pulses on a sine wave shifted by its index
                while (i < size) {
                    val s = java.lang.Math.sin(
                        ((i.toFloat() + value).toDouble())
                    ).toFloat()
                    // Scale stays between 0.3 and 0.7. At value 0 the circle at index 1 gets
                    // sin(1)/5 + 0.5 ≈ 0.67.
                    circles[i].scaleX = s / 5f + 0.5f
                    circles[i].scaleY = s / 5f + 0.5f
                    i++
                }
            }

            // Mode 1 ignores the animated value and only redraws the parent of o.
            1 -> ((((`object` as g_2).b_2 as K_2?)!!.o.parent) as View).invalidate()

            else -> (`object` as j_2).d.alpha = animation.animatedValue as Float
        }
    }
}
