/*
 * Exercises the KLLoadingAnimation singleton, which holds the activity through a WeakReference.
 * show adds one DotLoadingView to the window manager and sets isOpen, and dismiss removes it
 * again. A repeated show adds no second overlay. A dismiss before a delayed show fires cancels
 * that show, and with no activity behind the reference nothing is shown at all.
 */
package com.zalrelio.uicore.loading

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/** The loading overlay as screens use it while they wait for data. */
@RunWith(RobolectricTestRunner::class)
class KLLoadingAnimationTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val loading: KLLoadingAnimation = KLLoadingAnimation_.getInstance_(activity).also {
        it.init(WeakReference(activity))
    }

    /**
     * Reads the views Robolectric's window manager holds and keeps only the dot overlays, so other
     * windows are ignored.
     */
    private fun overlays(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.filterIsInstance<DotLoadingView>()

    @Test
    fun showPutsTheDotsOverTheActivityAndDismissRemovesThem() {
        loading.show()
        // Advances the clock by 100 ms so any work posted by show has run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(loading.isOpen)
        // three dots with a spacer between each
        assertEquals(5, (overlays().single() as android.view.ViewGroup).childCount)

        loading.show()
        assertEquals(1, overlays().size)

        loading.dismiss()
        assertFalse(loading.isOpen)
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun delayedShowAppearsAfterItsDelayUnlessDismissedFirst() {
        loading.showDelayed(300, null)
        loading.dismiss()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(loading.isOpen)

        loading.showDelayed(null)
        // After 1999 ms the overlay is still closed and one more millisecond opens it, so
        // showDelayed(null) waits 2000 ms.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS)
        assertFalse(loading.isOpen)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertTrue(loading.isOpen)
        loading.dismiss()
    }

    @Test
    fun nothingShowsWithoutAnActivityInFront() {
        loading.init(WeakReference(null))
        loading.show()
        assertFalse(loading.isOpen)
        assertTrue(overlays().isEmpty())
    }
}
