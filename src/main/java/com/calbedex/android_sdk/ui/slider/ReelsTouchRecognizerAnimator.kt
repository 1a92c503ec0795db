/*
 * Turns touches on one story web view into three damped gestures: a downward pull on the first
 * story, an upward pull on the last story, and a rightward slide on any story.
 * setupOnTouchListener sends every event to handleTouchEvent, which keeps the gesture in instance
 * fields that are reset on each down. Moves decide which gesture owns the touch, translate the
 * view and pause the story once a drag begins. On release the code either replays the saved down
 * event as a tap, calls finishActivity past a threshold, or animates the view back and resumes the
 * story.
 */
package com.calbedex.android_sdk.ui.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max

/**
 * Every field below describes the gesture in progress, so two web views wired to the same instance
 * would share one gesture state.
 */
internal class ReelsTouchRecognizerAnimator : PrimaryTouchRecognizerAnimator {
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Assigned on each down event away from the top edge, and replayed into the web view when a
     * release counts as a tap.
     */
    private lateinit var initialMotionEvent: MotionEvent
    private var horizontalDistance = 0f
    private var horizontalOffset = 0f
    private var verticalDistance = 0f
    private var verticalOffset = 0f
    private var dragStarted = false
    private var movingDown = false
    private var pullingDown = false
    private var movingRight = false
    private var horizontalSwipe = false
    private var movingUp = false
    private var pullingUp = false
    /**
     * Set when a down lands within 20 px of the view's top and cleared only by a release, outside
     * or cancel event; while it is set, every move is consumed without effect.
     */
    private var edgeTouch = false

    private var enabled: Boolean = true

    override var isEnabled: Boolean
        get() = enabled
        set(enabled) {
            this.enabled = enabled
        }

    /**
     * Replaces any touch listener already on the web view; the sizes and callbacks are captured
     * once, so the damping never sees later size changes.
     */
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
        webView.setOnTouchListener { view: View, event: MotionEvent ->
            handleTouchEvent(
                index,
                viewHeight,
                webView,
                pauseStory,
                storyPageTouchEvents,
                viewWidth,
                finishActivity,
                resumeStory,
                view,
                event
            )
        }
    }

    @Suppress("LocalVariableName")
    private fun handleTouchEvent(
        index: Int,
        viewHeight: Float,
        webView: StorifymeWebView,
        pauseStory: () -> Unit,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?,
        viewWidth: Float,
        finishActivity: () -> Unit,
        resumeStory: () -> Unit,
        view: View,
        event: MotionEvent
    ): Boolean {
        // While disabled, the common gestures are passed on to the web view untouched
        if (!isEnabled) {
            // Any other action value, such as a second finger going down, is consumed and never
            // reaches the web view.
            return when(event.action){
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> false
                else -> true
            }
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touches starting at the very top edge are consumed and ignored until released
                if (event.y < 20f) {
                    edgeTouch = true
                    return true
                } else {
                    initialX = event.rawX
                    initialY = event.rawY
                    // A copy of this event is replayed into the web view on release when the
                    // gesture turns out to be a tap.
                    initialMotionEvent = MotionEvent.obtain(event)
                    // Distances, offsets and the down, up, right and swipe flags restart for each
                    // new gesture.
                    horizontalDistance = 0f
                    verticalDistance = 0f
                    verticalOffset = 0f
                    horizontalOffset = 0f
                    dragStarted = false
                    movingDown = false
                    pullingDown = false
                    movingRight = false
                    horizontalSwipe = false
                    movingUp = false
                    pullingUp = false
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (edgeTouch) return true
                // Vertical pulls are checked only until a horizontal slide has claimed the
                // gesture; after that, moves go to the horizontal branch.
                if (!horizontalSwipe) {
                    val currentVerticalDistance = verticalDistance
                    val currentHorizontalDistance = abs(event.rawX - initialX)
                    if (index == 0) {
                        verticalDistance = max(event.rawY - initialY, 0f)
                        // True only if this move increased the distance; the release uses it to
                        // tell a still-advancing pull from one being eased back.
                        movingDown = verticalDistance > currentVerticalDistance
                        // Damped offset so the page resists being dragged further
                        verticalOffset = verticalDistance * 0.4f * exp(-1.5f * verticalDistance / viewHeight)
                        // For example, a 300 px pull in a 1000 px tall view gives 300 × 0.4 ×
                        // e^-0.45 ≈ 76.5 px, so the page moves about a quarter as far as the
                        // finger.
                        val nextVerticalOffset = verticalOffset
                        // The pull claims the gesture once horizontal travel is under 0.7 of
                        // vertical travel; for example, 30 px across and 100 px down gives 0.3.
                        // After that, pullingDown keeps it locked. With no vertical travel, the
                        // ratio is infinite or NaN and the test fails.
                        if (pullingDown || currentHorizontalDistance / verticalDistance < 0.7) {
                            pullingDown = true
                            webView.translationY = nextVerticalOffset
                            if (!dragStarted && verticalOffset > 0f) {
                                dragStarted = true
                                pauseStory()
                                storyPageTouchEvents?.get()?.didStartDraggingStoryPage()
                            }
                            return verticalOffset > 0f
                        }
                    } else {
                        // Only the last story may be pulled upward; if the listener has been
                        // collected, the upward pull is skipped.
                        storyPageTouchEvents?.get()?.let {
                            if (it.isLastStory(index)) {
                                verticalDistance = max(initialY - event.rawY, 0f)
                                movingUp = verticalDistance > currentVerticalDistance
                                verticalOffset = verticalDistance * 0.4f * exp(-1.5f * verticalDistance / viewHeight)
                                val nextVerticalOffset = verticalOffset
                                if (pullingUp || currentHorizontalDistance / verticalDistance < 0.7) {
                                    pullingUp = true
                                    webView.translationY = -nextVerticalOffset
                                    if (!dragStarted && verticalOffset > 0f) {
                                        dragStarted = true
                                        pauseStory()
                                        storyPageTouchEvents.get()?.didStartDraggingStoryPage()
                                    }
                                    return verticalOffset > 0f
                                }
                            }
                        }
                    }
                }
                // The horizontal slide is tried only while neither pullingDown nor movingUp is
                // set.
                if (!pullingDown && !movingUp) {
                    val currentDistance = horizontalDistance
                    horizontalDistance = max(event.rawX - initialX, 0f)
                    movingRight = horizontalDistance > currentDistance
                    horizontalOffset =
                        horizontalDistance * 0.4f * exp(-1.5f * horizontalDistance / viewWidth)
                    val currentVerticalDistance = abs(event.rawY - initialY)
                    // This is the same 0.7 ratio test with the axes swapped; for example, 20 px
                    // vertical against 100 px right gives 0.2 and claims the slide.
                    if (horizontalSwipe || currentVerticalDistance / horizontalDistance < 0.7) {
                        horizontalSwipe = true
                        webView.translationX = horizontalOffset
                        if (!dragStarted && horizontalOffset > 0f) {
                            dragStarted = true
                            pauseStory()
                            storyPageTouchEvents?.get()?.didStartDraggingStoryPage()
                        }
                        return horizontalOffset > 0f
                    }
                }
                // Moves that no gesture claims go to handleGestureMotionEvent and also pass on to
                // the web view.
                storyPageTouchEvents?.get()?.handleGestureMotionEvent(event)
                return false
            }

            MotionEvent.ACTION_CANCEL -> {
                edgeTouch = false
                // Cancel snaps the page back without animation, and resumes the story if a drag
                // had paused it.
                if (dragStarted) {
                    dragStarted = false
                    resumeStory()
                    storyPageTouchEvents?.get()?.didEndDraggingStoryPage()
                }
                webView.translationY = 0f
                webView.translationX = 0f
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                if (edgeTouch) {
                    edgeTouch = false
                    return true
                }
                storyPageTouchEvents?.get()?.didEndDraggingStoryPage()
                // Barely moved: treat as a tap and forward the original down event
                if (!horizontalSwipe) {
                    // A release counts as a tap when the finger ends at its start height or
                    // travelled at most 3 px. On stories that are neither first nor last,
                    // verticalDistance stays 0 from the down event, so any release without a slide
                    // is replayed as a tap.
                    if (initialY == event.rawY || abs(verticalDistance) <= 3f) {
                        webView.translationY = 0f
                        // The touch listener runs from dispatchTouchEvent, not onTouchEvent, so
                        // this replay does not re-enter handleTouchEvent.
                        webView.onTouchEvent(initialMotionEvent)
                        return false
                    }
                } else {
                    // A slide that ended where it began or travelled at most 3 px is also replayed
                    // as a tap.
                    if (!pullingDown && !pullingUp) {
                        if (initialX == event.rawX || abs(horizontalDistance) <= 3f) {
                            webView.translationX = 0f
                            webView.onTouchEvent(initialMotionEvent)
                            return false
                        }
                    }
                }
                // && binds tighter than ||, so each distance pairs with its direction flag. For
                // example, 80 px right with the last move still rightward calls finishActivity,
                // while the same 80 px after easing back slightly snaps back instead.
                if (horizontalDistance > 50f && movingRight || verticalDistance > 500f && movingUp || verticalDistance > 500f && movingDown) {
                    finishActivity()
                    return true
                } else if (pullingDown || pullingUp) {
                    // The page animates from its current position back to 0 over 75 ms, then the
                    // story resumes 100 ms after the animation ends.
                    val animator = ObjectAnimator.ofFloat(webView, "translationY", webView.translationY, 0f)
                    animator.setDuration(75L)
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                resumeStory()
                            }, 100L)
                        }
                    })
                    animator.start()
                } else if (horizontalSwipe) {
                    val animator = ObjectAnimator.ofFloat(
                        webView,
                        "translationX",
                        horizontalOffset,
                        0f
                    )
                    animator.setDuration(75L)
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                resumeStory()
                            }, 100L)
                        }
                    })
                    animator.start()
                }
                return true
            }

            else -> return false
        }
    }
}
