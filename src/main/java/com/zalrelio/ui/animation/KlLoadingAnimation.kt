/*
 * Manages one full-screen DotLoadingView overlay that is added directly to the activity's
 * WindowManager, shown either at once or after a delay, and removed by dismiss. init must run
 * first, because show, build and the update listener all read the lateinit activity and lifecycle
 * fields. showDelayed posts a runnable on the creating thread's handler. That runnable shows the
 * overlay only if shouldShow is still set and the activity is ready, and dismiss clears that flag.
 * While the dots animate, each update gives the lifecycle a fragment listener that cancels the
 * pending runnable and dismisses the overlay.
 */
package com.zalrelio.ui.animation

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zalrelio.ui.loading.DotLoadingView
import com.zalrelio.ui.loading.DotLoadingView_
import com.zalrelio.ui.navigation.ApplicationLifecycle
import com.zalrelio.util.isReadyForInvocation
import java.lang.ref.WeakReference
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class KlLoadingAnimation : ValueAnimator.AnimatorUpdateListener {

    private var shouldShow = false
    private var runnable: Runnable? = null
    /**
     * This is null when the creating thread has no Looper, and then delayed shows are never
     * posted.
     */
    private val handler: Handler? = Looper.myLooper()?.let { Handler(it) }

    private val token = Any()

    companion object {
        private val TAG = KlLoadingAnimation::class.java.name

        private const val DEFAULT_DELAY = 2000

        // Window flags used when no custom flag is passed
        private const val DEFAULT_WINDOW_FLAG = 234881032
    }

    lateinit var activity: WeakReference<Activity>
    lateinit var applicationLifecycleManager: ApplicationLifecycle

    private var dialogView: View? = null
    private var loadingView: DotLoadingView? = null

    private var windowManager: WindowManager? = null

    @Synchronized
    fun show(windowFlag: Int?) = show(windowFlag, 0)

    @Synchronized
    fun showDelayed(windowFlag: Int?) = showDelayed(DEFAULT_DELAY, windowFlag)

    @Synchronized
    fun show() = show(null, 0)

    @Synchronized
    fun showDelayed(customDelay: Int, windowFlag: Int?) {
        shouldShow = true
        runnable = Runnable {
            // A dismiss before the delay runs out clears shouldShow, so the late run does not show
            // the overlay.
            if (shouldShow) {
                // If the activity is not ready, shouldShow stays set but nothing is reposted, so
                // this call never brings up the overlay.
                if (activity.get().isReadyForInvocation()) {
                    show(windowFlag ?: DEFAULT_WINDOW_FLAG)
                    shouldShow = false
                }
            } else {
                runnable?.let { handler?.removeCallbacks(it, token) }
            }
        }
        runnable?.let { handler?.postDelayed(it, customDelay.toLong()) }
    }

    @Synchronized
    fun show(windowFlag: Int?, abortAfter: Int) {
        // An open overlay is torn down and show is entered again. dismiss nulls dialogView, which
        // makes isOpen false and ends the recursion.
        if (isOpen()) {
            dismiss()
            return show(windowFlag, abortAfter)
        }
        shouldShow = true
        if (abortAfter > 0) {
            // Dismisses the overlay if it is still open after abortAfter milliseconds. The check
            // runs once, on the main thread. A rebuild posts a new one.
            Handler(Looper.getMainLooper()).postDelayed({ if (isOpen()) dismiss() }, abortAfter.toLong())
        }

        // windowManager must be set before build, because build reads the display metrics and adds
        // the view through it.
        windowManager = activity.get()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        dialogView = build(windowFlag ?: DEFAULT_WINDOW_FLAG)
    }

    private fun build(windowFlag: Int): View? {
        // With no activity, dialogView stays null and isOpen reports false.
        activity.get() ?: return null

        val displaymetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displaymetrics)

        val layoutParam = WindowManager.LayoutParams()
        layoutParam.gravity = Gravity.TOP
        layoutParam.x = 0
        layoutParam.y = 0
        layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParam.flags = windowFlag
        layoutParam.format = PixelFormat.TRANSLUCENT

        try {
            if (activity.get().isReadyForInvocation()) {
                // A loadingView that is still attached to a window is kept and returned as it is,
                // so no second window is added.
                if (loadingView?.windowToken == null) {
                    removeFromParent()
                    val newView: DotLoadingView = DotLoadingView_.build(activity.get())
                    windowManager?.addView(newView, layoutParam)
                    // Registers this object as the view's update listener, which is what drives
                    // onAnimationUpdate.
                    newView.addUpdateListener(this@KlLoadingAnimation)
                    loadingView = newView
                }
            }
        } catch (e: WindowManager.BadTokenException) {
            return null
        }
        return loadingView
    }

    private fun removeFromParent() {
        val parent: ViewParent? = loadingView?.parent
        if (parent is ViewGroup) {
            parent.removeView(loadingView)
        }
    }

    private fun stopHandler() {
        runnable?.let { handler?.removeCallbacks(it) }
        dismiss()
    }

    @Synchronized
    fun dismiss() {
        // Clearing the flag also stops any pending delayed show from displaying.
        shouldShow = false
        // The view is removed from the window only while it is shown, but the references are
        // dropped in either case.
        if (isOpen()) {
            dialogView?.let {
                windowManager?.removeView(it)
            }
        }
        windowManager = null
        dialogView = null
        loadingView = null
    }

    @Synchronized
    fun isOpen(): Boolean {
        // isShown is also false for a view that is detached or has a hidden ancestor, so such an
        // overlay reports closed.
        return (dialogView != null && dialogView!!.isShown)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // If the activity is gone, the overlay dismisses itself from inside its own update
        // callback.
        if (activity.get() == null) {
            dismiss()
        }
        // On each update the lifecycle is handed a listener whose fragment-resume removes the
        // pending delayed show and then dismisses the overlay.
        applicationLifecycleManager.setFragmentChangedListener(object : FragmentChangedListener {
            override fun onFragmentResumed(fragment: Fragment) {
                stopHandler()
            }

            override fun onFragmentStopped(fragment: Fragment) {}
        })
    }

    /**
     * Reading either lateinit field before this call throws UninitializedPropertyAccessException.
     */
    fun init(activity: WeakReference<Activity>, applicationLifecycleManager: ApplicationLifecycle) {
        this.applicationLifecycleManager = applicationLifecycleManager
        this.activity = activity
    }
}
