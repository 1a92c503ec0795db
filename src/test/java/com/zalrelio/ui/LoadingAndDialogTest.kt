/*
 * Shows the loading overlay KlLoadingAnimation_ and an InfoDialog on a bare AppCompatActivity,
 * then checks how each one goes away. The loading tests call init with a weak reference to the
 * screen and an ApplicationLifecycle stub, then call show. They find the overlay among the views
 * the window manager shadow holds. The overlay must close on a resumed fragment or when its time
 * limit runs out, and must never open for an empty reference. The dialog test shows an error
 * dialog and listens, under its request key, for the result its primary button sends.
 */
package com.zalrelio.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.ui.animation.FragmentChangedListener
import com.zalrelio.ui.animation.KlLoadingAnimation_
import com.zalrelio.ui.dialog.DIALOG_EXTRA_PRIMARY_BUTTON
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.loading.DotLoadingView
import com.zalrelio.ui.navigation.ApplicationLifecycle
import com.zalrelio.ui.navigation.ViewManager_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference

/** The loading overlay and the info dialog, as a screen of the app shows them. */
@RunWith(RobolectricTestRunner::class)
class LoadingAndDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The overlay is added to the window manager directly, not to the content view, so it is
     * looked up among the views the shadow recorded.
     */
    private fun overlays(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views

    @Test
    fun loadingOverlayShowsAnimatedDotsAndIsRemovedOnDismiss() {
        // Collects every listener the overlay hands to the lifecycle, in order. The last one is
        // treated as the one currently in effect.
        val fragmentListeners = mutableListOf<FragmentChangedListener?>()
        val loading = KlLoadingAnimation_.getInstance_(activity)
        loading.init(WeakReference(activity), object : ApplicationLifecycle {
            override fun setFragmentChangedListener(listener: FragmentChangedListener?) {
                fragmentListeners += listener
            }
        })

        loading.show()
        // Advances the main looper by 100 ms, so work posted by show runs before the overlay is
        // looked for.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

        val overlay = overlays().filterIsInstance<DotLoadingView>().single()
        assertTrue(loading.isOpen())
        // three dots with a spacer between each
        assertEquals(5, overlay.childCount)
        // the dots jump, and each frame lets a resumed fragment close the overlay
        assertTrue(fragmentListeners.isNotEmpty())

        // Reporting any resumed fragment to the last listener must close the overlay: isOpen turns
        // false and the DotLoadingView leaves the window.
        fragmentListeners.last()!!.onFragmentResumed(androidx.fragment.app.Fragment())
        assertFalse(loading.isOpen())
        assertTrue(overlays().none { it is DotLoadingView })
    }

    @Test
    fun aLoadingOverlayWithATimeLimitIsRemovedOnceTheTimeIsUp() {
        val loading = KlLoadingAnimation_.getInstance_(activity)
        loading.init(WeakReference(activity), object : ApplicationLifecycle {
            override fun setFragmentChangedListener(listener: FragmentChangedListener?) {}
        })

        // The 100 is the time limit this test is named for. After the 500 ms sleep and a looper
        // idle, the overlay must be closed and removed.
        loading.show(null, 100)
        assertTrue(loading.isOpen())

        // The real-time sleep lets the limit pass, and the idle then runs whatever close was
        // posted to the main looper.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertFalse(loading.isOpen())
        assertTrue(overlays().none { it is DotLoadingView })
    }

    @Test
    fun aLoadingOverlayForAScreenThatIsGoneIsNotShown() {
        val loading = KlLoadingAnimation_.getInstance_(activity)
        // An empty weak reference stands for a screen that is already gone, so show must leave the
        // overlay closed.
        loading.init(WeakReference<Activity>(null), object : ApplicationLifecycle {
            override fun setFragmentChangedListener(listener: FragmentChangedListener?) {}
        })

        loading.show()
        assertFalse(loading.isOpen())
    }

    @Test
    fun errorDialogShowsItsTextsAndReportsThePrimaryButtonUnderItsKey() {
        // ViewManager_ is bound to the activity's fragment manager and content container before
        // the dialog is shown.
        ViewManager_.getInstance_(activity).init(activity, activity.supportFragmentManager, android.R.id.content)
        var result: Bundle? = null
        // Listens under the same key passed as requestKey below. The resumed activity as lifecycle
        // owner lets results be delivered at once.
        activity.supportFragmentManager.setFragmentResultListener("retry", activity) { _, bundle -> result = bundle }

        val dialog = InfoDialog.createErrorDialog("No connection", "Please try again", "Retry",
            hasDismissListener = true, requestKey = "retry")
        // showNow commits the dialog synchronously, so requireView works on the next line.
        dialog.showNow(activity.supportFragmentManager, "error")
        val view = dialog.requireView()
        assertEquals("No connection", view.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("Please try again", view.findViewById<TextView>(R.id.text_message).text.toString())
        // Only a primary text is given, so the third button must stay hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_third).visibility)
        assertNull(result)

        view.findViewById<View>(R.id.button_primary).performClick()
        // Idling runs the result delivery and the dismiss the click posted. The result must then
        // hold true under DIALOG_EXTRA_PRIMARY_BUTTON, and no fragment tagged error may remain.
        ShadowLooper.idleMainLooper()

        assertTrue(result!!.getBoolean(DIALOG_EXTRA_PRIMARY_BUTTON))
        assertNull(activity.supportFragmentManager.findFragmentByTag("error"))
    }
}
