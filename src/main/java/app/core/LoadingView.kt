/*
 * Shows a popup inside the activity's shared popup frame and slides it in or out from the bottom.
 * show inflates the layout, makes it the frame's only child and finds its flContent view.
 * setVisible then animates that view's bottom margin between minus its height and 0 over 300 ms.
 * setVisible uses content with !!, so show must run first.
 */
package app.core

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.popup.PopupBase
import ir.calmenix.app.R

class PopupController  {
    @JvmField var visible: Boolean = false
    private var offset: Int = 0
    @JvmField var listener: PopupBase? = null
    /**
     * Read once when the controller is built, so SettingsStore's activity must already exist.
     */
    @JvmField val container: FrameLayout = SettingsStore.getInstance().activity.flPopup
    @JvmField var content: FrameLayout? = null
    /**
     * When false, the next setVisible call skips the slide and sets this back to true, so turning
     * animation off lasts for one call only.
     */
    @JvmField var animate: Boolean = true




    fun show(layoutId: Int, popup: PopupBase): View {
        val view: View = LayoutInflater.from(SettingsStore.getInstance().activity).inflate(layoutId,null)

        this.listener = popup

        setOffset(0)

        container.removeAllViews()
        container.addView(view)
        container.setOnClickListener(ClickHandler(0,this))

        content = view.findViewById(R.id.flContent)
        // Giving content its own click listener makes it take the taps on it, so only taps outside
        // it reach the container's handler.
        content!!.setOnClickListener(EmptyClickListener(0))

        // Dividing by the pixel size of 1dp gives the width in dp; e.g. 1200px at 2px per dp is
        // 600dp, so the popup becomes 720px wide and centred.
        if (SettingsStore.getInstance().activity.screenWidth / AppUtils.intDpToPx(SettingsStore.getInstance().activity,1)>=600f) {
            val params: FrameLayout.LayoutParams = view.layoutParams as FrameLayout.LayoutParams
            params.width = (SettingsStore.getInstance().activity.screenWidth*0.6).toInt()
            params.gravity = Gravity.CENTER_HORIZONTAL
        }

        return view
    }

    fun setOffset(offset:Int){
        this.offset = offset
        // the content's tag holds its full height in dp
        if (content!=null)
            // The tag must parse as an Int; e.g. tag 400 and offset 100 at density 2 give a height
            // of 600px.
            content!!.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (content!!.tag.toString().toInt() - offset).toFloat(), SettingsStore.getInstance().resources.displayMetrics).toInt()
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible

        if (visible){
            if (animate){
                container.visibility = View.VISIBLE

                val params= content!!.layoutParams as FrameLayout.LayoutParams

                // A bottom margin of minus the content height puts the content just below the
                // frame's bottom edge, and it slides up to 0 from there.
                val animator: ValueAnimator = ValueAnimator.ofInt(-1 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (content!!.tag.toString().toInt() - offset).toFloat(), SettingsStore.getInstance().resources.displayMetrics).toInt(),0)
                animator.interpolator = DecelerateInterpolator(3f)
                animator.addUpdateListener(BottomMarginUpdater(params,this, 1))
                animator.addListener(AnimationEndListener(this, 1))
                animator.duration = 300
                animator.start()
            }
            else{
                animate = true
                container.visibility = View.VISIBLE
                val params: FrameLayout.LayoutParams = content!!.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = 0
                content!!.requestLayout()

                //show
                listener?.onVisibilityChanged(true)
            }
        }
        else{
            if (animate){
                val params= content!!.layoutParams as FrameLayout.LayoutParams

                val animator: ValueAnimator = ValueAnimator.ofInt(0,-1 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (content!!.tag.toString().toInt() - offset).toFloat(), SettingsStore.getInstance().resources.displayMetrics).toInt())
                animator.interpolator = DecelerateInterpolator(1.5f)
                animator.addUpdateListener(BottomMarginUpdater(params,this,0))
                animator.addListener(AnimationEndListener(this,0))
                animator.duration = 300
                animator.start()
            }
            else{
                animate = true
                container.visibility = View.GONE

                //hide
                listener?.onVisibilityChanged(false)
            }
        }

    }
}
