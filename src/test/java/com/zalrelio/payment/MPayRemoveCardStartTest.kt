/*
 * Deletes a seeded card through the payments SDK's screens against stub-server handlers, after the
 * same setup as the PIN test. The wallet starts the payment-method list for result, the list
 * starts the card detail for result, and the test opens each activity from the recorded intent.
 * Because the list, the detail and its dialog are Compose screens, they are driven through
 * ComposeScreen by test tag or text. The check reads the cards left in the stub wallet.
 */
package com.zalrelio.payment

import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.payment.PaymentsStart.openWallet
import com.zalrelio.payment.PaymentsStart.pointPaymentsSdkAtStubServer
import com.zalrelio.payment.PaymentsStart.shown
import com.zalrelio.payment.PaymentsStart.walletWithCard
import com.zalrelio.payment.PaymentsStart.withoutBiometrics
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailActivity
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity
import stubserver.StubServer
import stubserver.handlers.DevicecheckHandler
import stubserver.handlers.PaymentsHandler
import stubserver.handlers.PaymentsWalletHandler
import eu.solratec.schwarz.payments.R as PaymentsR

/**
 * Removing a card from the start: Anna, signed in, with a Czech home store that offers mobile payment and her card in
 * the payments wallet, opens the profile's pay item, the wallet's payment methods and her card; she deletes it and
 * confirms. The back end no longer holds the card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayRemoveCardStartTest {

    @Test
    fun aCardOpenedFromTheWalletIsDeletedAfterConfirming() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        PaymentsWalletHandler(payments).register()
        StubServer.register("/fp/", DevicecheckHandler())
        start.putStore("CZ0001", "Praha", "CZ", listOf("MobilePayment"))
        start.signedIn()
        start.pointPaymentsSdkAtStubServer()
        start.withoutBiometrics()
        val main = start.toMain("Praha")
        val wallet = start.walletWithCard(payments, "4829", "Mine")

        val walletScreen = start.openWallet(main)
        // p1 and l1 are different view ids on the wallet screen; l1 leads to the payment methods.
        start.shown(walletScreen, PaymentsR.id.l1, "the wallet's payment methods item", "mpay-remove-wallet").performClick()
        var list: ShadowActivity.IntentForResult? = null
        start.waitFor("the card list") { list = shadowOf(walletScreen).nextStartedActivityForResult; list != null }
        assertEquals(PaymentMethodListActivity::class.java.name, list!!.intent.component?.className)
        val cards = start.open<PaymentMethodListActivity>(list!!.intent)
        // The list is Compose, so the card is found by its test tag instead of a view id.
        start.node(cards, "the card in the list") { it.tag() == "payment_method_item_list" }.click()

        var detailRequest: ShadowActivity.IntentForResult? = null
        // The detail is started from the list activity, so the list's shadow is polled here, not
        // the wallet's.
        start.waitFor("the card's detail") { detailRequest = shadowOf(cards).nextStartedActivityForResult; detailRequest != null }
        assertEquals(CardDetailActivity::class.java.name, detailRequest!!.intent.component?.className)
        val detail = start.open<CardDetailActivity>(detailRequest!!.intent)
        // Tapping "Delete card" only opens a confirmation; nothing is removed until its tagged
        // button is clicked.
        start.tap(detail, "Delete card")
        start.node(detail, "the confirmation's delete button") { it.tag() == "dialog_delete_confirm" }.click()
        start.waitFor("the card's detail to close") { detail.isFinishing }
        // Mapping to aliases makes a failure name any cards that are left; an empty list means
        // "Mine" is gone.
        assertEquals(emptyList<String>(), wallet.cards.map { it.alias })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
