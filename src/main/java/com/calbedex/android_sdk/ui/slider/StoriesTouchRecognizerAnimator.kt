/*
 * Turns raw touches on a story page's web view into drag-to-dismiss gestures. Each page's listener
 * records where a press starts, then on each move works out how far the finger has gone right
 * (first page only), left (last story only) or down. It shifts the view by an eased offset and
 * pauses the story once a drag begins. On release it either calls finishActivity or animates the
 * view back and resumes the story. Fields hold the state of the current gesture and are reset on
 * each accepted ACTION_DOWN, so one instance tracks one gesture at a time.
 */
package com.calbedex.android_sdk.ui.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max

/**
 * Keeps per-gesture state in public fields that setupOnTouchListener's listener reads and writes
 * across a DOWN, MOVE and UP sequence.
 */
class StoriesTouchRecognizerAnimator : PrimaryTouchRecognizerAnimator {

    override var isEnabled = true

    var startRawX = 0.0f
    var startRawY = 0.0f
    /**
     * Holds a copy of the last accepted ACTION_DOWN; the previous copy is recycled before it is
     * replaced, and the copy is replayed to the web view when a release turns out to be a tap.
     */
    var downEvent: MotionEvent? = null

    var deltaX = 0.0f
    var dampedOffsetX = 0.0f
    var deltaXGrowingRight = false
    var draggingRight = false
    var deltaXGrowingLeft = false
    var draggingLeft = false

    var deltaY = 0.0f
    var dampedOffsetY = 0.0f
    var deltaYGrowing = false
    var draggingVertically = false
    var storyPaused = false

    /**
     * Set when a press starts within 20 px of the view's top; it makes MOVE and the next UP or
     * OUTSIDE return true without acting.
     */
    var ignoreGesture = false

    override fun setupOnTouchListener(
        webView: StorifymeWebView,
        index: Int,
        viewWidth: Float,
        viewHeight: Float,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?,
        pauseStory: () -> Unit,
        resumeStory: () -> Unit,
        finishActivity: () -> Unit
    ) {
        // The listener's Boolean result decides whether the web view's own onTouchEvent still
        // receives the event; false lets the page handle it.
        webView.setOnTouchListener { view, event ->
            fun handleTouchEvent(): Boolean {
                if (!isEnabled) {
                    // While disabled, the usual touch actions are passed on unconsumed
                    return when (event.action) {
                        // These five actions return false, so the web view gets them; any other
                        // action, such as a second pointer, is consumed with true.
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_MOVE,
                        MotionEvent.ACTION_CANCEL,
                        MotionEvent.ACTION_OUTSIDE -> false
                        else -> true
                    }
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // event.y is relative to the view, so this tests the view's top 20 px, not
                        // the screen's.
                        if (event.y < 20) {
                            // Block off system bar swipe gesture area at top
                            ignoreGesture = true
                            return true
                        } else {
                            startRawX = event.rawX
                            startRawY = event.rawY
                            // Clearing every delta and flag here is what keeps one gesture's
                            // direction lock and pause state from leaking into the next.
                            downEvent?.recycle()
                            downEvent = MotionEvent.obtain(event)
                            deltaX = 0.0f
                            deltaY = 0.0f
                            dampedOffsetY = 0.0f
                            dampedOffsetX = 0.0f
                            storyPaused = false
                            deltaYGrowing = false
                            draggingVertically = false
                            deltaXGrowingRight = false
                            draggingRight = false
                            deltaXGrowingLeft = false
                            draggingLeft = false
                        }
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_OUTSIDE -> {
                        if (ignoreGesture) {
                            // Reset ignore flag to end gesture block - assumes no intercepted
                            // touch actions happen before a preceding ACTION_DOWN
                            ignoreGesture = false
                            return true
                        }
                        // Called on every release that is not ignored, including plain taps.
                        storyPageTouchEvents?.get()?.didEndDraggingStoryPage()
                        // With no horizontal drag, the release counts as vertical only if Y
                        // changed and deltaY exceeds 3 px; otherwise the stored DOWN is replayed
                        // and false is returned, so the web view sees a down followed by this up.
                        if (!draggingRight && !draggingLeft) {
                            // Handle dismiss down
                            if ((startRawY != event.rawY) && (abs(deltaY) > 3)) {
                                // Proceed
                            } else {
                                webView.translationY = 0f
                                downEvent?.let { webView.onTouchEvent(it) }
                                return false
                            }
                        } else if (!draggingVertically) {
                            // Handle horizontal drag
                            if ((startRawX != event.rawX) && (abs(deltaX) > 3)) {
                                // Proceed
                            } else {
                                webView.translationX = 0f
                                downEvent?.let { webView.onTouchEvent(it) }
                                return false
                            }
                        }
                        // Dismissal needs the offset to have grown on the last move, so a drag
                        // pulled partway back does not close. For example, deltaX 60 that grew on
                        // the last move dismisses, while deltaY 350 does not.
                        if (((deltaX) > 50 && deltaXGrowingRight) ||
                            ((deltaX) > 50 && deltaXGrowingLeft) ||
                            (deltaY > 400) && deltaYGrowing) {
                            // Dismiss on some gestures
                            finishActivity()
                        } else {
                            // Otherwise animate back to start point
                            if (draggingVertically) {
                                // Animates from the eased offset, which is the value written to
                                // translationY, back to 0 over 75 ms.
                                val animator = ObjectAnimator.ofFloat(webView, "translationY", dampedOffsetY, 0.0f)
                                animator.duration = 75
                                animator.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // Wait a little longer for return movement to finish
                                        Handler(Looper.getMainLooper()).postDelayed({ resumeStory() }, 100)
                                    }
                                })
                                animator.start()
                            } else if (draggingRight || draggingLeft) {
                                if (draggingRight) {
                                    val animator = ObjectAnimator.ofFloat(webView, "translationX", dampedOffsetX, 0.0f)
                                    animator.duration = 75
                                    animator.addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            // Wait a little longer for return movement to finish
                                            Handler(Looper.getMainLooper()).postDelayed({ resumeStory() }, 100)
                                        }
                                    })
                                    animator.start()
                                } else {
                                    // A left drag sets translationX to the negated offset, so the
                                    // return animation starts from -dampedOffsetX.
                                    val animator = ObjectAnimator.ofFloat(webView, "translationX", -dampedOffsetX, 0.0f)
                                    animator.duration = 75
                                    animator.addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            // Wait a little longer for return movement to finish
                                            Handler(Looper.getMainLooper()).postDelayed({ resumeStory() }, 100)
                                        }
                                    })
                                    animator.start()
                                }
                            }
                        }
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (ignoreGesture) {
                            return true
                        }
                        // Once a vertical drag is locked in, horizontal tracking is skipped for
                        // the rest of the gesture.
                        if (!draggingVertically) {
                            val previousDelta = deltaX
                            val yDelta = abs(event.rawY - startRawY)
                            // Only the first page can be dragged right and only the last story can
                            // be dragged left; other pages fall through to vertical handling.
                            if (index == 0) {
                                /* Handles dragging right to dismiss view controller */
                                deltaX = max(event.rawX - startRawX, 0.0f)
                                deltaXGrowingRight = deltaX > previousDelta
                                // Eased offset: 0.4 × delta × e^(−1.5·delta/width). With width
                                // 1000, a 200 px drag moves the view about 59 px and a 1000 px
                                // drag about 89 px.
                                dampedOffsetX = deltaX * 0.4f * exp(deltaX / viewWidth * -1.5f)
                                // Locks in a right drag when vertical travel is under 0.7 of
                                // horizontal travel, e.g. 60 px down over 100 px across. When
                                // deltaX is 0 the ratio is infinite or NaN and the test fails.
                                if (draggingRight || ((yDelta / deltaX) < 0.7)) {
                                    draggingRight = true
                                    webView.translationX = dampedOffsetX
                                    // storyPaused makes pauseStory and didStartDraggingStoryPage
                                    // fire once per gesture, and only after the view has actually
                                    // moved.
                                    if (!storyPaused && (dampedOffsetX > 0f)) {
                                        storyPaused = true
                                        pauseStory()
                                        storyPageTouchEvents?.get()?.didStartDraggingStoryPage()
                                    }
                                    // Consumes the move only while the view is offset; at 0 the
                                    // web view receives it.
                                    return dampedOffsetX > 0f
                                }
                            } else if (storyPageTouchEvents?.get()?.isLastStory(index) == true) {
                                /* Handles dragging left to dismiss view controller */
                                deltaX = max(startRawX - event.rawX, 0.0f)
                                deltaXGrowingLeft = deltaX > previousDelta
                                dampedOffsetX = deltaX * 0.4f * exp(deltaX / viewWidth * -1.5f)
                                if (draggingLeft || ((yDelta / deltaX) < 0.7)) {
                                    draggingLeft = true
                                    webView.translationX = -dampedOffsetX
                                    if (!storyPaused && (dampedOffsetX > 0f)) {
                                        storyPaused = true
                                        pauseStory()
                                        storyPageTouchEvents.get()?.didStartDraggingStoryPage()
                                    }
                                    return dampedOffsetX > 0f
                                }
                            }
                        }
                        // A right drag takes precedence. A left drag returns before reaching here,
                        // so only an unlocked move or a vertical drag runs the downward check.
                        if (!draggingRight) {
                            /* Handles dragging down to dismiss view controller */
                            val previousDelta = deltaY
                            deltaY = max(event.rawY - startRawY, 0.0f)
                            deltaYGrowing = deltaY > previousDelta
                            dampedOffsetY = deltaY * 0.4f * exp(deltaY / viewHeight * -1.5f)
                            val xDelta = abs(event.rawX - startRawX)
                            // Same 0.7 ratio test as horizontally, but with sideways travel over
                            // downward travel.
                            if (draggingVertically || ((xDelta / deltaY) < 0.7)) {
                                draggingVertically = true
                                webView.translationY = dampedOffsetY
                                if (!storyPaused && (dampedOffsetY > 0f)) {
                                    storyPaused = true
                                    pauseStory()
                                    storyPageTouchEvents?.get()?.didStartDraggingStoryPage()
                                }
                                return dampedOffsetY > 0f
                            }
                        }
                        /* No drag gesture, so pass the touch event on for gesture handling */
                        storyPageTouchEvents?.get()?.handleGestureMotionEvent(event)
                        return false
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        // CANCEL snaps the page straight back with no animation, and resumes the
                        // story if a drag had paused it.
                        ignoreGesture = false
                        // Resumes and reports the drag's end only if this gesture had paused the
                        // story, so pauseStory and resumeStory stay paired.
                        if (storyPaused) {
                            storyPaused = false
                            resumeStory()
                            storyPageTouchEvents?.get()?.didEndDraggingStoryPage()
                        }
                        webView.translationY = 0f
                        webView.translationX = 0f
                        return true
                    }
                }
                // For any other action while enabled, false is returned, the reverse of the
                // disabled case.
                return false
            }
            // The local function lets each branch return early with a plain return instead of a
            // labelled one.
            return@setOnTouchListener handleTouchEvent()
        }
    }
}
