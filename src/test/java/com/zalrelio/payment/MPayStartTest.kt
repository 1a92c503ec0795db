/*
 * Checks that a store in CZ with the MobilePayment feature gives the profile a pay item that opens
 * the payments SDK's wallet. No stub handlers or sign-in are set up. The test starts the app,
 * opens the profile and taps the K_PAY item, then captures the recorded WalletWrapperActivity
 * intent and launches it itself. It waits until the fragment in content_frame has a view.
 */
package com.zalrelio.payment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.payment.ui.WalletWrapperActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Mobile payment from the start: a Czech home store with mobile payment (SchwarzPaymentAvailableUseCase's country and
 * the store's MobilePayment feature) gives the profile its pay item; its tap opens WalletWrapperActivity, which shows
 * the payments SDK's wallet that PaymentWrapperImpl hands out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayStartTest {

    @Test
    fun theProfilesPayItemOfACzechStoreOpensTheWallet() = AppStart().use { start ->
        start.putStore("CZ0001", "Praha", "CZ", listOf("MobilePayment"))
        val main = start.toMain("Praha")
        start.openProfile(main)
        start.save(main, "mpay-profile")

        start.tapProfileItem(main, "K_PAY")
        var started: Intent? = null
        start.waitFor("the wallet screen to be started") {
            started = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == WalletWrapperActivity::class.java.name }
            started != null
        }
        val wallet = start.open<WalletWrapperActivity>(started!!)
        var shown: Fragment? = null
        start.waitFor("the payments SDK's wallet") {
            shown = wallet.supportFragmentManager.findFragmentById(R.id.content_frame)
            shown?.view != null
        }
        // The package is cut to its first four segments, so any SDK fragment passes; for example,
        // a class in x.y.z.w.presentation.wallet gives x.y.z.w.
        assertEquals("eu.solratec.schwarz.payments", shown!!.javaClass.name.substringBeforeLast('.').split('.').take(4).joinToString("."))
        start.save(wallet, "mpay-wallet")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
