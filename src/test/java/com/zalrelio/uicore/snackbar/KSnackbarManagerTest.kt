/*
 * Checks that coupon snackbars appear in a window over the activity and disappear after their
 * duration. The shadow window manager lists the windows that were added, and a recursive walk
 * collects the text of every snackbar_message view in a window. The manager must be bound to the
 * activity through rebindContext before anything shows. The test then advances the main looper's
 * clock to just before and just past the default duration.
 */
package com.zalrelio.uicore.snackbar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.uicore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** Snackbars show their messages in a window over the activity in front, and go after their time. */
@RunWith(RobolectricTestRunner::class)
class KSnackbarManagerTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Every view added to the activity's window manager, in the order added.
     */
    private fun windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views

    /**
     * Walks the tree depth-first and keeps view order, so the messages come back in the order they
     * were laid out.
     */
    private fun messages(view: View): List<String> = when {
        view.id == zalrelio.com.snackbarlibrary.R.id.snackbar_message -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { messages(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun couponErrorsShowOverTheActivityOnlyOnceItIsBoundAndLeaveAfterTheirTime() {
        // Counts the windows that exist before the test, so only windows added afterwards are
        // examined.
        val before = windows().size
        val provider: UiSnackBarCallbackProvider = UiSnackBarCallbackProvider_.getInstance_(activity)
        val manager: KSnackbarManager = KSnackbarManager_.getInstance_(activity)

        // The manager is not yet bound to the activity, so no window is added. The later assertion
        // also shows that this message is not shown once binding happens.
        provider.showCouponModifyFailed(true)
        assertEquals(before, windows().size)

        manager.rebindContext(activity)
        provider.showCouponNoInternetError()
        manager.showLoyaltyModifyCouponErrorSnackBar("Coupon expired")
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one new window carries both messages.
        val window = windows().drop(before).single()
        assertEquals(listOf(activity.getString(R.string.uicore_no_internet), "Coupon expired"), messages(window))

        val list = window.findViewById<RecyclerView>(zalrelio.com.snackbarlibrary.R.id.snackbar_recycler_view)
        // Both messages were posted with no clock time between them, so one millisecond before the
        // duration both are still listed, and one millisecond later both are gone together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KSnackbarManager.DEFAULT_DURATION - 1L))
        assertEquals(2, list.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(0, list.adapter!!.itemCount)
    }
}
