package com.zalrelio.crmgames.ui.util

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import com.zalrelio.crmgames.ui.wof.gameplay.SpinResult
import com.zalrelio.ui.util.invisible
import com.zalrelio.ui.util.visible

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * There is one instance, so the views from the last setupLottieViews call and the zoom flag are
 * shared by every caller.
 */
@EBean(scope = EBean.Scope.Singleton)
class WofAnimator {

    interface WinLoseAnimationListener {
        fun onWinLoseAnimationEnd(spinResult: SpinResult)
    }

    /**
     * Set by every zoom-in and cleared by a zoom-out. Zoom-out does nothing while it is false.
     */
    private var isZoomed = false

    // Define animation views
    private var wheelAnimationView: LottieAnimationView? = null
    private var counterAnimationView: LottieAnimationView? = null

    // Define listener for animation end event
    private var winLoseAnimationListener: WinLoseAnimationListener? = null

    /**
     * Injected by AndroidAnnotations.
     */
    @Bean
    internal lateinit var wofAnimationStateProvider: WofAnimationStateProvider

    /**
     * Starts animation loop for current spinning animation
     */
    private fun startSpinLoopAnimation() {
        // grab reference to current lottie animation
        wheelAnimationView?.apply {

            // remove all prior listeners
            removeAllAnimatorListeners()

            // set it to loop infinite
            repeatCount = LottieDrawable.INFINITE

            // set spin loop min max frame
            setMinAndMaxFrame(WHEEL_SPIN_LOOP_START_FRAME, WHEEL_SPIN_LOOP_END_FRAME)

            // play animation
            playAnimation()
        }
    }

    /**
     * Resets idl animation state for both animation views
     */
    fun resetIdlAnimations() {
        // Each call does nothing if its view is null.
        startWheelIdlAnimation()
        startCounterIdlAnimation()
    }

    /**
     * Sets the lottie animation views and the listener used by this class
     *
     * @param wheelLottie lottie animation view for wheel
     * @param counterLottie lottie animation view for counter
     * @param listener listener set to this class in order to provide event to its listeners
     */
    fun setupLottieViews(wheelLottie: LottieAnimationView?, counterLottie: LottieAnimationView?, listener: WinLoseAnimationListener?) {
        // Nulls are accepted. Every later animation call then skips that view, or skips the end
        // notification for a null listener.
        wheelAnimationView = wheelLottie
        counterAnimationView = counterLottie
        winLoseAnimationListener = listener
    }

    /**
     * Start displaying of the lottie animation for idl state
     */
    fun startCounterIdlAnimation() {

        // No frame range is set here, so the counter loops over whatever min and max frames the
        // view already has.
        counterAnimationView?.apply {
            // remove all prior listeners
            removeAllAnimatorListeners()

            // loop counter idl animation
            repeatCount = LottieDrawable.INFINITE

            // play animation
            playAnimation()
        }
    }

    /**
     * Start animation for wheel spin
     */
    fun startSpinAnimation() {

        // Plays frames 121 to 149 once. The end listener then hands over to the loop over frames
        // 149 to 181, which repeats until another start method replaces it.
        wheelAnimationView?.apply {

            // remove all prior listeners
            removeAllAnimatorListeners()

            // play only once
            repeatCount = 0

            // add listener that will evaluate when animation has
            // reached end frame and then start animating loop
            // infinite until another animation is started
            addAnimatorListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // startSpinLoopAnimation first removes all listeners, including this one, so
                    // this listener cannot restart the loop again when the loop later ends.
                    startSpinLoopAnimation()
                }
            })

            // set spin animation min max frames
            setMinAndMaxFrame(WHEEL_SPIN_START_FRAME, WHEEL_SPIN_END_FRAME)

            // start animation
            playAnimation()
        }
    }

    /**
     * Starts end state animation for a lost spin
     */
    fun startSpinLoseAnimation(spinResult: SpinResult) {

        // Removing listeners first drops any spin-loop handover, so only the end of frames 423 to
        // 603 is reported.
        wheelAnimationView?.apply {
            // remove all prior listeners
            removeAllAnimatorListeners()

            // play only once
            repeatCount = 0

            // setup min max frames and play
            setMinAndMaxFrame(WHEEL_SPIN_LOSE_START_FRAME, WHEEL_SPIN_LOSE_END_FRAME)
            // The listener is added before playAnimation, so the end of this run is reported.
            addAnimatorListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Passes through the same spinResult given to startSpinLoseAnimation.
                    winLoseAnimationListener?.onWinLoseAnimationEnd(spinResult)
                }
            })

            // play
            playAnimation()
        }
    }

    /**
     * Starts end state animation for a won spin
     */
    fun startSpinWinAnimation(spinResult: SpinResult) {
        // Same pattern as the lose animation, over frames 215 to 361.
        wheelAnimationView?.apply {
            // remove all prior listeners
            removeAllAnimatorListeners()

            // play only once
            repeatCount = 0

            // setup min max frames and play
            setMinAndMaxFrame(WHEEL_SPIN_WIN_START_FRAME, WHEEL_SPIN_WIN_END_FRAME)

            // add listener that notifies about animation end
            // to this class listener
            addAnimatorListener(object : AnimatorListener {

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    winLoseAnimationListener?.onWinLoseAnimationEnd(spinResult)
                }
            })

            // play
            playAnimation()
        }
    }

    /**
     * Start displaying of the lottie animation for idl state
     */
    fun startWheelIdlAnimation() {

        // Frames 0 to 120 repeat forever. Any prior spin or result listener is dropped first.
        wheelAnimationView?.apply {
            // remove all prior listeners
            removeAllAnimatorListeners()

            // play infinite loop
            repeatCount = LottieDrawable.INFINITE

            // setup frames and play,
            setMinAndMaxFrame(WHEEL_IDL_START_FRAME, WHEEL_IDL_END_FRAME)
            playAnimation()
        }
    }

    /**
     * Zooming in the game and hiding the controllers
     *
     * @param button button that moves out of view while zoomed
     * @param titleLayout title, hides on zoom in and shown on zoom out
     * @param counterLayout on screen counter hides on zoom in and
     * shows on zoom out
     * @param infoBox moves up out of view on zoom in and back on zoom out
     */
    fun zoomInAndHideControllers(button: MaterialButton?,
                                 titleLayout: LinearLayout?,
                                 counterLayout: RelativeLayout?,
                                 infoBox: CardView?) {

        // mark it as zoomed
        isZoomed = true

        // grab zoom need animation
        val scaleAnimation: ScaleAnimation = wofAnimationStateProvider.zoomInAnimation

        // zoom the wheel
        wheelAnimationView?.startAnimation(scaleAnimation)

        // if counter present move it to be hidden
        counterAnimationView?.animate()
                ?.translationY(CONTROLLER_TRANSLATION_Y)
                ?.setDuration(ZOOM_DURATION)

        // this button needs to hide
        button?.animate()
                ?.translationY(CONTROLLER_TRANSLATION_Y)
                ?.setDuration(ZOOM_DURATION)

        // The info box moves up (-1000) while the other controllers move down (+1000). Zoom-out
        // returns all of them to 0.
        infoBox?.animate()
                ?.translationY(CONTROLLER_NEGATIVE_TRANSLATION_Y)
                ?.setDuration(ZOOM_DURATION)

        // on screen counter needs to hide
        // from game state
        counterLayout?.animate()
                ?.translationY(CONTROLLER_TRANSLATION_Y)
                ?.setDuration(ZOOM_DURATION)

        // hide title
        titleLayout?.invisible()
    }

    /**
     * Un-zooming the game and showing the controllers again
     *
     * @param button button that moves back into view
     * @param titleLayout title, hides on zoom in and shown on zoom out
     * @param counterLayout on screen counter hides on zoom in and
     * shows on zoom out
     * @param infoBox moves up out of view on zoom in and back on zoom out
     */
    fun zoomOutAndShowControllers(button: MaterialButton?,
                                  titleLayout: LinearLayout?,
                                  counterLayout: RelativeLayout?,
                                  infoBox: CardView?) {

        // Zoom-out calls without a preceding zoom-in are ignored, so views that were never moved
        // are not animated back.
        if (isZoomed) {
            // un-zoom
            isZoomed = false

            // grab zoom need animation
            val scaleAnimation: ScaleAnimation = wofAnimationStateProvider.zoomOutAnimation

            // zoom out the wheel
            wheelAnimationView?.startAnimation(scaleAnimation)

            // if counter present move it back
            counterAnimationView?.animate()
                    ?.translationY(CONTROLLER_TRANSLATION_RESET)
                    ?.setDuration(ZOOM_DURATION)

            // this button needs to show again
            button?.animate()
                    ?.translationY(CONTROLLER_TRANSLATION_RESET)
                    ?.setDuration(ZOOM_DURATION)

            infoBox?.animate()
                    ?.translationY(CONTROLLER_TRANSLATION_RESET)
                    ?.setDuration(ZOOM_DURATION)

            // on screen counter needs to show again
            counterLayout?.animate()
                    ?.translationY(CONTROLLER_TRANSLATION_RESET)
                    ?.setDuration(ZOOM_DURATION)

            // show title
            titleLayout?.visible()
        }
    }

    companion object {
        /**
         * translationY is an offset from the layout position, so 0 puts each view back where the
         * layout placed it.
         */
        private const val CONTROLLER_TRANSLATION_RESET = 0F

        /**
         * This matches the 600 ms scale duration in WofAnimationStateProvider, so the controller
         * slides and the wheel zoom finish together.
         */
        private const val ZOOM_DURATION = 600L

        private const val SCALE_ANIM_1_F = 1.0F

        private const val SCALE_ANIM_1_4_F = 1.4F

        private const val SCALE_PIVOT = 0.5F

        /**
         * This is a pixel offset from the layout position, applied downward on zoom-in.
         */
        private const val CONTROLLER_TRANSLATION_Y = 1000F

        private const val CONTROLLER_NEGATIVE_TRANSLATION_Y = -1000F

        /**
         * Idle animation (wheel appears idle, nothing is happening) animation frame properties
         */
        private const val WHEEL_IDL_END_FRAME = 120
        private const val WHEEL_IDL_START_FRAME = 0

        /**
         * Spin animation (wheel starts to spin) animation frame properties
         */
        private const val WHEEL_SPIN_START_FRAME = WHEEL_IDL_END_FRAME + 1
        /**
         * The frame ranges chain without gaps. Spin starts at 121, one after idle ends at 120, and
         * the loop starts at 149, where spin ends.
         */
        private const val WHEEL_SPIN_END_FRAME = 149

        /**
         * Spin loop animation (spinning wheel) animation frame properties
         */
        private const val WHEEL_SPIN_LOOP_START_FRAME = WHEEL_SPIN_END_FRAME
        private const val WHEEL_SPIN_LOOP_END_FRAME = 181

        /**
         * Spin win animation frame properties
         */
        private const val WHEEL_SPIN_WIN_START_FRAME = 215
        private const val WHEEL_SPIN_WIN_END_FRAME = 361

        /**
         * Spin lose animation frame properties
         */
        private const val WHEEL_SPIN_LOSE_START_FRAME = 423
        private const val WHEEL_SPIN_LOSE_END_FRAME = 603
    }
}
