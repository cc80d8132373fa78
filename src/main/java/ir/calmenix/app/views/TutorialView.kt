/*
 * An overlay that shows eleven numbered tutorial steps, each placing a text box and a small
 * pointer triangle at a screen position and showing that step's text. The constructor inflates the
 * layout, finds its views, and gives the next, previous and stop buttons and the overlay itself a
 * TutorialClickListener with separate indexes. Callers then drive the display through showStep. It
 * rewrites the layout params of the box and triangle, picks the up or down triangle image, and
 * dims the previous or next button at the two ends of the range.
 */
package ir.calmenix.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.animation.BoundsMath
import app.animation.TutorialClickListener
import app.core.AppUtils
import ir.calmenix.app.R
import app.resources.AppStrings
import app.resources.TextKey

/**
 * Takes the two-argument constructor used when a view is inflated from XML, so it can be declared
 * in a layout file.
 */
class TutorialView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var flTriangle: FrameLayout
    lateinit var ivTriangleUp: ImageView
    lateinit var ivTriangleDown: ImageView
    lateinit var llContent: LinearLayout
    lateinit var tvContent: TextView
    lateinit var abNext: ActionButton
    lateinit var abPrev: ActionButton
    lateinit var abStop: ActionButton
    /**
     * Starts at 1 and is exposed as a plain Java field; showStep takes its own step argument,
     * which shadows this one, and does not write this field.
     */
    @JvmField var step: Int = 1

    init {
        // Inflating with a null root drops the layout root's own params; addView below then gives
        // it FrameLayout's default match-parent params.
        val view = android.view.View.inflate(context, R.layout.tutorial_layout, null)
        // requireViewById throws instead of returning null when an id is missing, so a layout
        // lacking any of these views fails here at construction.
        flTriangle = view.requireViewById(R.id.fl_triangle)
        ivTriangleUp = view.requireViewById(R.id.iv_triangle_up)
        ivTriangleDown = view.requireViewById(R.id.iv_triangle_down)
        llContent = view.requireViewById(R.id.ll_content)
        tvContent = view.requireViewById(R.id.tv_content)
        abNext = view.requireViewById(R.id.ab_next)
        abPrev = view.requireViewById(R.id.ab_prev)
        abStop = view.requireViewById(R.id.ab_stop)

        // Each listener gets this view and an index: 0 for next, 1 for previous, 2 for stop.
        abNext.setOnClickListener(TutorialClickListener(this, 0))
        abPrev.setOnClickListener(TutorialClickListener(this, 1))
        abStop.setOnClickListener(TutorialClickListener(this, 2))
        addView(view)
        // Index 3 goes on the overlay itself, so taps that no child consumes reach this listener.
        setOnClickListener(TutorialClickListener(this, 3))
    }

    // Positions the content box and its pointer triangle for the given tutorial step.
    fun showStep(step: Int) {
        // Both casts need the parents to hand out FrameLayout params. The same objects are changed
        // and assigned back in each branch, and assigning them back is what makes the views lay
        // out again. Margins that a branch does not set keep their earlier values.
        val paramsContent = llContent.layoutParams as LayoutParams
        val paramsTriangle = flTriangle.layoutParams as LayoutParams

        // Steps 1 to 4 anchor bottom-left and 5 to 7 bottom-right, both with margins set as a
        // fraction of screen width. Steps 8 to 11 anchor top-right with fixed toPixels amounts.
        // Any other value matches no branch and leaves the box, triangle and text as they were.
        when (step) {
            1 -> {
                paramsContent.gravity = Gravity.BOTTOM or Gravity.LEFT
                // The width is divided and then truncated by toInt. On a 1080-pixel screen, 1080 /
                // 25.5 = 42.35 gives 42 for the box, and 1080 / 19.2 = 56.25 gives 56 for the
                // triangle.
                paramsContent.leftMargin = (AppUtils.screenWidth(context) / 25.5).toInt()
                paramsContent.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 80).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.BOTTOM or Gravity.LEFT
                paramsTriangle.leftMargin = (AppUtils.screenWidth(context) / 19.2).toInt()
                paramsTriangle.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 53).toInt()
                flTriangle.layoutParams = paramsTriangle
                showDownTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial1)
            }

            2 -> {
                paramsContent.gravity = Gravity.BOTTOM or Gravity.LEFT
                // With the same 1080 width, 1080 / 8.1 = 133.3 gives 133 for the box, and 1080 /
                // 5.9 = 183.05 gives 183 for the triangle.
                paramsContent.leftMargin = (AppUtils.screenWidth(context) / 8.1).toInt()
                paramsContent.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 80).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.BOTTOM or Gravity.LEFT
                paramsTriangle.leftMargin = (AppUtils.screenWidth(context) / 5.9).toInt()
                paramsTriangle.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 53).toInt()
                flTriangle.layoutParams = paramsTriangle
                showDownTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial2)
            }

            3 -> {
                paramsContent.gravity = Gravity.BOTTOM or Gravity.LEFT
                // With a width of 1080, 1080 / 4.1 = 263.4 gives 263, and 1080 / 3.4 = 317.6 gives
                // 317.
                paramsContent.leftMargin = (AppUtils.screenWidth(context) / 4.1).toInt()
                paramsContent.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 80).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.BOTTOM or Gravity.LEFT
                paramsTriangle.leftMargin = (AppUtils.screenWidth(context) / 3.4).toInt()
                paramsTriangle.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 53).toInt()
                flTriangle.layoutParams = paramsTriangle
                showDownTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial3)
            }

            4 -> {
                paramsContent.gravity = Gravity.BOTTOM or Gravity.LEFT
                // The box margin is the same as in step 3; only the triangle moves, to 1080 / 2.4
                // = 450 on a 1080-pixel screen.
                paramsContent.leftMargin = (AppUtils.screenWidth(context) / 4.1).toInt()
                paramsContent.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 80).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.BOTTOM or Gravity.LEFT
                paramsTriangle.leftMargin = (AppUtils.screenWidth(context) / 2.4).toInt()
                paramsTriangle.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 53).toInt()
                flTriangle.layoutParams = paramsTriangle
                showDownTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial4)
            }

            5 -> {
                // Right-anchored steps set rightMargin; any leftMargin from an earlier
                // left-anchored step stays on the same params object.
                paramsContent.gravity = Gravity.BOTTOM or Gravity.RIGHT
                paramsContent.rightMargin = (AppUtils.screenWidth(context) / 8.1).toInt()
                paramsContent.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 80).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.BOTTOM or Gravity.RIGHT
                paramsTriangle.rightMargin = (AppUtils.screenWidth(context) / 5.9).toInt()
                paramsTriangle.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 53).toInt()
                flTriangle.layoutParams = paramsTriangle
                showDownTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial5)
            }

            // Step 6 repeats step 5's gravities and margins exactly; only the text key differs.
            6 -> {
                paramsContent.gravity = Gravity.BOTTOM or Gravity.RIGHT
                paramsContent.rightMargin = (AppUtils.screenWidth(context) / 8.1).toInt()
                paramsContent.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 80).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.BOTTOM or Gravity.RIGHT
                paramsTriangle.rightMargin = (AppUtils.screenWidth(context) / 5.9).toInt()
                paramsTriangle.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 53).toInt()
                flTriangle.layoutParams = paramsTriangle
                showDownTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial6)
            }

            7 -> {
                paramsContent.gravity = Gravity.BOTTOM or Gravity.RIGHT
                // Mirrors step 1 from the right edge, giving 42 for the box and 56 for the
                // triangle on a 1080-pixel screen.
                paramsContent.rightMargin = (AppUtils.screenWidth(context) / 25.5).toInt()
                paramsContent.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 80).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.BOTTOM or Gravity.RIGHT
                paramsTriangle.rightMargin = (AppUtils.screenWidth(context) / 19.2).toInt()
                paramsTriangle.bottomMargin = BoundsMath.toPixels(this, "getContext(...)", 53).toInt()
                flTriangle.layoutParams = paramsTriangle
                showDownTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial7)
            }

            8 -> {
                // From step 8 on, the box hangs from the top with fixed toPixels margins instead
                // of width fractions. Its offset from the right edge therefore does not scale with
                // screen width. The bottomMargin set by earlier steps remains on the params.
                paramsContent.gravity = Gravity.TOP or Gravity.RIGHT
                paramsContent.rightMargin = BoundsMath.toPixels(this, "getContext(...)", 70).toInt()
                paramsContent.topMargin = BoundsMath.toPixels(this, "getContext(...)", 85).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.TOP or Gravity.RIGHT
                // Across steps 8 to 11 the box margins stay the same. Only the triangle's right
                // margin changes, taking the values 320, 265, 160 and then 110.
                paramsTriangle.rightMargin = BoundsMath.toPixels(this, "getContext(...)", 320).toInt()
                paramsTriangle.topMargin = BoundsMath.toPixels(this, "getContext(...)", 58).toInt()
                flTriangle.layoutParams = paramsTriangle
                showUpTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial8)
            }

            9 -> {
                paramsContent.gravity = Gravity.TOP or Gravity.RIGHT
                paramsContent.rightMargin = BoundsMath.toPixels(this, "getContext(...)", 70).toInt()
                paramsContent.topMargin = BoundsMath.toPixels(this, "getContext(...)", 85).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.TOP or Gravity.RIGHT
                paramsTriangle.rightMargin = BoundsMath.toPixels(this, "getContext(...)", 265).toInt()
                paramsTriangle.topMargin = BoundsMath.toPixels(this, "getContext(...)", 58).toInt()
                flTriangle.layoutParams = paramsTriangle
                showUpTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial9)
            }

            10 -> {
                paramsContent.gravity = Gravity.TOP or Gravity.RIGHT
                paramsContent.rightMargin = BoundsMath.toPixels(this, "getContext(...)", 70).toInt()
                paramsContent.topMargin = BoundsMath.toPixels(this, "getContext(...)", 85).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.TOP or Gravity.RIGHT
                paramsTriangle.rightMargin = BoundsMath.toPixels(this, "getContext(...)", 160).toInt()
                paramsTriangle.topMargin = BoundsMath.toPixels(this, "getContext(...)", 58).toInt()
                flTriangle.layoutParams = paramsTriangle
                showUpTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial10)
            }

            11 -> {
                paramsContent.gravity = Gravity.TOP or Gravity.RIGHT
                paramsContent.rightMargin = BoundsMath.toPixels(this, "getContext(...)", 70).toInt()
                paramsContent.topMargin = BoundsMath.toPixels(this, "getContext(...)", 85).toInt()
                llContent.layoutParams = paramsContent

                paramsTriangle.gravity = Gravity.TOP or Gravity.RIGHT
                paramsTriangle.rightMargin = BoundsMath.toPixels(this, "getContext(...)", 110).toInt()
                paramsTriangle.topMargin = BoundsMath.toPixels(this, "getContext(...)", 58).toInt()
                flTriangle.layoutParams = paramsTriangle
                showUpTriangle()
                tvContent.text = AppStrings.getString(TextKey.EditTutorial11)
            }
        }

        // Step 11 is the last handled value and step 1 the first, so the next or previous button
        // is dimmed to half alpha at those ends. Only alpha changes here, and the listeners stay
        // attached. An unmatched step leaves both buttons at full alpha.
        if (step == 11) {
            abNext.alpha = 0.5f
        } else {
            abNext.alpha = 1f
        }

        if (step == 1) {
            abPrev.alpha = 0.5f
        } else {
            abPrev.alpha = 1f
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden image takes no space inside the triangle
     * frame.
     */
    fun showDownTriangle() {
        ivTriangleUp.visibility = GONE
        ivTriangleDown.visibility = VISIBLE
    }

    /**
     * The reverse of showDownTriangle; every handled step calls exactly one of the two, so only
     * one triangle image is visible.
     */
    fun showUpTriangle() {
        ivTriangleUp.visibility = VISIBLE
        ivTriangleDown.visibility = GONE
    }

    companion object {
        const val NONE = 0
    }
}
