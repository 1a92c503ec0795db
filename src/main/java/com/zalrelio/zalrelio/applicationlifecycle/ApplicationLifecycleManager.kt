/*
 * Connects Android activity and fragment lifecycle events to the app's analytics, navigation,
 * toolbar and performance-trace services. The manager is both an
 * Application.ActivityLifecycleCallbacks and a FragmentLifecycleCallbacks. When a Kl activity
 * resumes, the manager registers itself on that activity's fragment manager, or on the nav host's
 * child manager, so that screen's fragment events reach the same instance. Activity resume rebinds
 * per-activity helpers and view managers and dispatches reflection-based tracking. Fragment resume
 * adjusts the bottom bar, toolbars and system UI flags, then tracks the fragment and notifies the
 * optional fragment-changed listener. Activity stop unregisters the fragment callbacks, and pause
 * and stop both cancel dynamic performance traces.
 */
package com.zalrelio.zalrelio.applicationlifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.adjust.sdk.Adjust
import com.adobe.mobile.Config
import com.zalrelio.common.auth.LoginHandler_
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.common.performance.IFirebasePerformance
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_
import com.zalrelio.zalrelio.splash.SplashActivity
import com.zalrelio.zalrelio.view.root.RootFragment
import com.zalrelio.ui.animation.FragmentChangedListener
import com.zalrelio.ui.animation.KlLoadingAnimation_
import com.zalrelio.ui.navigation.ApplicationLifecycle
import com.zalrelio.ui.navigation.ViewManager_
import com.zalrelio.ui.view.base.KlActivity
import com.zalrelio.ui.view.base.KlToolbarActivity
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.snackbar.VersionCheckManager
import com.zalrelio.uicore.toolbar.ToolbarHandler_
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.isReadyForInvocation

import java.lang.ref.WeakReference

import zalrelio.com.analytics.adjust.AdjustEventTrackingManager
import zalrelio.com.analytics.adjust.AdjustEventProvider
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle

/**
 * Activity and fragment lifecycle callbacks that wire up tracking, toolbars, navigation and performance traces.
 */
open class ApplicationLifecycleManager(
        private val snackBarManager: KSnackbarManager,
        private val versionCheckManager: VersionCheckManager,
        private val analyticsEventController: AnalyticsEventController,
        private val loadingAnimation: KLLoadingAnimation,
        private val firebasePerformanceManager: FirebasePerformanceManager,
        private val adjustEventTrackingManager: AdjustEventTrackingManager,
        private val viewManager: ViewManager) : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks, ApplicationLifecycle {

    /**
     * Optional listener set through setFragmentChangedListener. It is told of every fragment
     * resume and stop this instance observes, and is skipped while null.
     */
    private var mFragmentChangedListenerMigration: FragmentChangedListener? = null

    /**
     * Dispatches reflection tracking for target. If the class carries TrackDependOnLifecycle with
     * delayed set, tracking happens 250 ms later on the main thread; otherwise it happens at once,
     * as it also does for a class without the annotation. The delayed path checks
     * isReadyForInvocation only when it runs, so a target that is no longer ready by then is not
     * tracked.
     */
    private fun doTracking(clazz: Class<*>, target: Any) {
        val annotation = clazz.getAnnotation(TrackDependOnLifecycle::class.java)
        if (annotation != null && annotation.delayed) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed({
                if (target.isReadyForInvocation()) {
                    analyticsEventController.dispatchReflectionEvent(target)
                }
            }, 250)
        } else {
            analyticsEventController.dispatchReflectionEvent(target)
        }
    }

    /**
     * Initialises both view managers with the activity's root frame, falling back to
     * R.id.root_fragment_frame when the activity reports none. The cast in the else branch
     * requires the caller to have checked that the activity is one of the two KlActivity types, as
     * onActivityResumed does.
     */
    private fun initViewManager(activity: Activity, fragmentManager: FragmentManager?) {
        val viewManagerMigration = ViewManager_.getInstance_(activity)
        val frameToUse: Int?
        if (activity is KlActivity) {
            frameToUse = activity.getRootFrame()
        } else {
            // uicore
            frameToUse = (activity as com.zalrelio.uicore.baseview.KlActivity).rootFrame
        }

        // Both managers receive the same container id in either branch, so they target one frame.
        if (frameToUse == null) {
            viewManager.init(activity, fragmentManager, R.id.root_fragment_frame,
                    BottomNavigationHandler_.getInstance_(activity))
            viewManagerMigration.init(activity, fragmentManager, R.id.root_fragment_frame)
        } else {
            viewManager.init(activity, fragmentManager, frameToUse,
                    BottomNavigationHandler_.getInstance_(activity))
            viewManagerMigration.init(activity, fragmentManager, frameToUse)
        }
    }

    /**
     * Shared tail of every fragment resume path: it tracks the fragment through doTracking, then
     * forwards it to the fragment-changed listener if one is set.
     */
    private fun onKlFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        doTracking(fragment.javaClass, fragment)
        if (mFragmentChangedListenerMigration != null) {
            mFragmentChangedListenerMigration!!.onFragmentResumed(fragment)
        }
    }

    /**
     * The flags are written only when the parent view exists and the host activity of either
     * toolbar type reports its toolbar as visible. A hidden toolbar leaves the current flags
     * untouched.
     */
    private fun setSystemUiVisibility(
            toolbarParentView: ViewGroup?,
            klActivity: com.zalrelio.uicore.baseview.KlToolbarActivity?,
            klActivityMigration: KlToolbarActivity?,
            fragment: KlFragment) {
        // Lay content out behind the status bar unless the toolbar hides on scroll
        if ((toolbarParentView != null && klActivity != null && klActivity.isToolbarVisible ||
                klActivityMigration != null && klActivityMigration.isToolbarVisible()) && toolbarParentView != null) {
            // Assignment replaces the whole flag set. For example, a HideOnScroll fragment gets
            // SYSTEM_UI_FLAG_VISIBLE, which is 0, and this clears the fullscreen-layout flags an
            // earlier fragment left on the same view.
            toolbarParentView.systemUiVisibility = if (fragment is ToolbarModification.HideOnScroll) {
                View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Counterpart of onActivityResumed: it pauses Adjust and the analytics controller, and cancels
     * the dynamic traces the activity exposes.
     */
    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
        analyticsEventController.onPause()
        if (activity is IFirebasePerformanceTrace) {
            firebasePerformanceManager
                    .cancelDynamicTraces((activity as IFirebasePerformanceTrace).dynamicTraces)
        }
    }

    /**
     * Called before the activity's onCreate, so the trace starts ahead of the activity's own
     * setup. The draw listener is registered on the window's content view.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is IFirebasePerformance) {
            val firebasePerformance = activity as IFirebasePerformance
            firebasePerformanceManager.manageTraceStart(firebasePerformance)
            val rootView = activity.findViewById<View>(android.R.id.content)
            firebasePerformanceManager.registerDrawListener(firebasePerformance, rootView)
        }
    }

    /**
     * Main per-screen setup. The loading animation, snackbar context and login handler are rebound
     * on every resume, so they refer to the activity that most recently resumed. Kl activities
     * then get fragment callbacks, view managers and tracking. Any other activity is only handed
     * to the view manager as a non-Kl reference.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()

        Config.collectLifecycleData(activity)

        // Initialisation of the loading animation
        loadingAnimation.init(WeakReference(activity))
        KlLoadingAnimation_.getInstance_(activity).init(WeakReference(activity), this)

        snackBarManager.rebindContext(activity)

        // The splash screen is excluded from the version update check.
        if (activity !is SplashActivity) {
            versionCheckManager.checkVersionUpdate(activity)
        }

        // Analytics is started on resume, pairing with onPause in onActivityPaused.
        analyticsEventController.onStart()

        LoginHandler_.getInstance_(activity).init(activity)
        ViewUtil.setTranslucentStatusBar(activity)

        var supportFragmentManager: FragmentManager? = null
        // Either KlActivity type qualifies. Only the ui.view.base type takes the nav host route
        // below.
        if (activity is com.zalrelio.uicore.baseview.KlActivity || activity is KlActivity) {
            var useMigration = false
            if (activity is KlActivity) {
                useMigration = true
            }

            if (useMigration) {
                // Fragments live inside the nav host fragment
                supportFragmentManager = navHostFragmentManager(activity as KlActivity)
            } else {
                supportFragmentManager = (activity as AppCompatActivity).supportFragmentManager
            }

            // Unregistering first keeps a single registration when the same activity resumes
            // again. The true flag also reports events of nested child fragments. If no nav host
            // manager is found, both calls are skipped and the view managers receive a null
            // fragment manager.
            supportFragmentManager?.unregisterFragmentLifecycleCallbacks(this)
            supportFragmentManager?.registerFragmentLifecycleCallbacks(this, true)
            initViewManager(activity, supportFragmentManager)
            // The activity is tracked only after its view managers are initialised.
            doTracking(activity.javaClass, activity)
        } else {
            Log.d(TAG, activity.javaClass.name + " is not an instance of KlActivity. Needs to implement the interface KlActivity")
            viewManager.setNoneKlActivityRef(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Removes these callbacks from the activity's own fragment manager and, for a nav host, from
     * its child fragment manager. Non-Kl activities were
     * never registered, so there is nothing to undo for them.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity !is com.zalrelio.uicore.baseview.KlActivity && activity !is KlActivity) {
            Log.i(TAG, activity.javaClass.name + " is not an instance of KlActivity. Needs to implement the interface KlActivity")
            return
        }

        val supportFragmentManager = (activity as AppCompatActivity).supportFragmentManager
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        if (activity is KlActivity) {
            navHostFragmentManager(activity)?.unregisterFragmentLifecycleCallbacks(this)
        }
    }

    /**
     * The child fragment manager of the activity's nav host, which onActivityResumed registers
     * these callbacks on; null without a nav host id or a fragment with that id.
     */
    private fun navHostFragmentManager(activity: KlActivity): FragmentManager? {
        val navHostResId = activity.getNavHostResId() ?: return null
        return activity.supportFragmentManager.findFragmentById(navHostResId)?.childFragmentManager
    }

    /**
     * Starts the fragment's trace at attach. The matching draw listener is registered in
     * onFragmentViewCreated, once the view exists.
     */
    override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
        if (fragment is IFirebasePerformance) {
            val firebasePerformance = fragment as IFirebasePerformance
            firebasePerformanceManager.manageTraceStart(firebasePerformance)
        }
    }

    /**
     * Fragment counterpart of onActivityPaused: a paused fragment's dynamic traces are cancelled.
     */
    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        if (fragment is IFirebasePerformanceTrace) {
            firebasePerformanceManager
                    .cancelDynamicTraces((fragment as IFirebasePerformanceTrace).dynamicTraces)
        }
    }

    /**
     * Branches on fragment type. A uicore KlFragment other than RootFragment updates the bottom
     * bar and sets up the host's toolbar handlers, and every uicore KlFragment then applies its
     * uicore toolbar modification. A ui KlFragment removes the uicore toolbar and applies the ui
     * one. All paths end in onKlFragmentResumed.
     */
    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        if (fragment is KlFragment) {
            if (fragment !is RootFragment) {
                val bottomNavigationHandlerMigration = BottomNavigationHandler_.getInstance_(fragment.getContext())
                bottomNavigationHandlerMigration.modifyBottomBar(fragment.getFragment())

                var klActivity: com.zalrelio.uicore.baseview.KlToolbarActivity? = null
                var klActivityMigration: KlToolbarActivity? = null

                // Skipped when the fragment has no activity, which leaves toolbars and system UI
                // flags untouched.
                fragment.activity?.let { activity ->
                    val toolbarParentView: ViewGroup?
                    if (activity is com.zalrelio.uicore.baseview.KlToolbarActivity) {
                        val toolbarHandlerMigration = ToolbarHandler_.getInstance_(activity)
                        klActivity = activity
                        toolbarHandlerMigration.init(klActivity?.toolbarParentView)

                        val toolbarHandler = com.zalrelio.ui.toolbar.ToolbarHandler_.getInstance_(activity)
                        toolbarParentView = klActivity?.toolbarParentView
                        toolbarHandler.init(toolbarParentView)
                    } else {
                        klActivityMigration = activity as KlToolbarActivity
                        val toolbarHandler = com.zalrelio.ui.toolbar.ToolbarHandler_.getInstance_(activity)
                        toolbarParentView = klActivityMigration?.getToolbarParentView()
                        toolbarHandler.init(toolbarParentView)

                        // Only in this branch is the ui toolbar also modified for the activity
                        // itself.
                        com.zalrelio.ui.toolbar.ToolbarHandler_.getInstance_(activity).modifyToolbar(activity)
                    }

                    // klActivity and klActivityMigration are each set only in their own branch, so
                    // exactly one is non-null here.
                    setSystemUiVisibility(toolbarParentView, klActivity, klActivityMigration, fragment)
                }
            }

            // Also runs for RootFragment, which skips only the bottom bar and host toolbar setup
            // above.
            ToolbarHandler_.getInstance_(fragment.getContext()).modifyToolbar(fragment)
            onKlFragmentResumed(fm, fragment)
        } else if (fragment is com.zalrelio.ui.view.base.KlFragment) {
            ToolbarHandler_.getInstance_(fragment.getContext()).removeToolbar()
            com.zalrelio.ui.toolbar.ToolbarHandler_.getInstance_(fragment.getContext()).modifyToolbar(fragment)
            onKlFragmentResumed(fm, fragment)
        } else {
            onKlFragmentResumed(fm, fragment)
            super.onFragmentResumed(fm, fragment)
        }
        // This check is independent of the branches above, so any fragment type can send its
        // Adjust event token on each resume.
        if (fragment is AdjustEventProvider) {
            val adjustEventTracking = fragment as AdjustEventProvider
            adjustEventTrackingManager.trackEvent(adjustEventTracking.getAdjustEventToken())
        }
    }

    /**
     * Only the fragment-changed listener is notified when a fragment stops.
     */
    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        if (mFragmentChangedListenerMigration != null) {
            mFragmentChangedListenerMigration!!.onFragmentStopped(fragment)
        }
    }

    /**
     * Registers on the fragment's newly created view, the fragment counterpart of the content view
     * used for activities.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        if (fragment is IFirebasePerformance) {
            val firebasePerformance = fragment as IFirebasePerformance
            firebasePerformanceManager.registerDrawListener(firebasePerformance, view)
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the resume and stop notifications.
     */
    override fun setFragmentChangedListener(listener: FragmentChangedListener?) {
        mFragmentChangedListenerMigration = listener
    }

    companion object {
        private val TAG = ApplicationLifecycleManager::class.java.simpleName
    }
}
