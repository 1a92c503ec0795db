package com.zalrelio.uicore.snackbar

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Snackbars go into a window over the activity in front. (What the window shows is the snackbar
 * library's layout, which the app's resources don't hold yet; see the report.)
 */
@RunWith(RobolectricTestRunner::class)
class KSnackbarManagerTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views

    @Test
    fun couponErrorsReachAWindowOverTheActivityOnlyOnceItIsBound() {
        val before = windows().size
        val provider: UiSnackBarCallbackProvider = UiSnackBarCallbackProvider_.getInstance_(activity)
        val manager: KSnackbarManager = KSnackbarManager_.getInstance_(activity)

        provider.showCouponModifyFailed(true)
        assertEquals(before, windows().size)

        manager.rebindContext(activity)
        provider.showCouponNoInternetError()
        assertEquals(before + 1, windows().size)
        // a second snackbar joins the same window
        manager.showLoyaltyModifyCouponErrorSnackBar("Coupon expired")
        assertEquals(before + 1, windows().size)
    }
}
