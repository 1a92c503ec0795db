package com.zalrelio.privatra

import at.privatra.sdk.token.KeystoreKeyPairs
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Bluecode's sign-up dialog from the home screen: Anna, a loyalty customer of a German home store with mobile payment,
 * not registered with Bluecode, taps the payment tile of the home's service slider; the app starts the Bluecode SDK,
 * finds no account and shows the sign-up dialog, whose "activate" leads to her customer card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivatraSignUpDialogStartTest {

    @Test
    fun theHomesPaymentTileOffersTheSignUpWhichLeadsToTheCard() = AppStart().use { start ->
        start.signedIn("MobilePayment")
        KeystoreKeyPairs.install()
        // the home's teasers may animate for ever (a screen's start idles the looper): the device's animations are off
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        start.tap(main, main.getString(R.string.home_mpay_service_title))
        start.node(main, "the sign-up dialog") { it.text() == main.getString(R.string.mpay_privatra_increase_attention_title) }
        start.save(main, "privatra-sign-up")
        start.tap(main, main.getString(R.string.mpay_privatra_increase_attention_primary_button))
        start.waitFor("her customer card") {
            runCatching { main.navHost().navController.getBackStackEntry(R.id.customer_card_nav_graph) }.isSuccess
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
