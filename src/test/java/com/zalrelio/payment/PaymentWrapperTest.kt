/*
 * Builds the payment wrapper with the app's PaymentModule providers and checks what the payments
 * SDK hands back once started. setUp fetches the app's singletons through ApplicationProvider and
 * passes each one through the matching module provider, in the order providePaymentWrapper takes
 * its arguments. Each test then calls initializePaymentSDK before asking for a screen or a status.
 * The first test reads the intents' target classes and extras, and the second checks the
 * activation flag when nobody is signed in.
 */
package com.zalrelio.payment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.accountkit.AccountKitModule
import com.zalrelio.common.auth.LoginHandler_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.payment.PaymentWalletType
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.payment.di.PaymentModule
import com.zalrelio.payment.ui.paymentwrapper.PaymentWrapperActivity
import com.zalrelio.payment.utils.MPayCountryRemoteLoggerImpl
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.util.logging.RemoteLogger_
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrelio.com.accountkit.oauth.AuthController_

/**
 * The payment wrapper as the app's PaymentModule builds it: it starts the payments SDK with the
 * app's providers and hands out the SDK's wallet, SCA and pay screens for the store customer.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentWrapperTest {

    private lateinit var app: Application
    private lateinit var wrapper: PaymentWrapper

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val module = PaymentModule()
        // The flavour is set on this shared CoreConfig before it reaches provideSessionData and
        // provideEnvironment, so both of them see "pr".
        val coreConfig = CoreConfig_.getInstance_(app).apply { flavour = "pr" }
        val authController = AuthController_.getInstance_(app)
        // The logger combines the remote logger with the home-store country from
        // StoreDataCacheProxy, and only the session data provider receives it.
        val logger = MPayCountryRemoteLoggerImpl(
            RemoteLogger_.getInstance_(app), GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy)
        )
        wrapper = module.providePaymentWrapper(
            app,
            module.provideLiterals(app),
            module.providePersonalData(authController, AccountData_.getInstance_(app)),
            module.provideToken(AccountKitModule().provideCidaasTokenManager(app)),
            module.provideSessionData(coreConfig, authController, module.provideMPayPushTokenHelper(), logger),
            module.provideTender(),
            module.provideEnvironment(coreConfig),
            module.provideMarketLauncherProvider(),
            module.provideWalletOutLoginNav(LoginHandler_.getInstance_(app)),
            ViewManager_.getInstance_(app),
        )
    }

    @Test
    fun `the wrapper starts the SDK and hands out its screens for the store customer`() {
        wrapper.initializePaymentSDK()

        // The SDK's fragment class is not on this test's imports, so the check compares its simple
        // name as a string.
        assertEquals("WalletFragment", wrapper.getPaymentWallet(true, PaymentWalletType.ZALRELIO_PAY_WALLET).javaClass.simpleName)
        val sca = wrapper.getSCAScreen()
        // The SCA intent names the SDK's activity by its full class name, and it carries the store
        // customer as its arg_customer extra.
        assertEquals("eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrChallengeActivity", sca.component!!.className)
        assertEquals("store", sca.getStringExtra("arg_customer"))
        // isChangingCard is passed as true so that the extra read back below proves the flag
        // reaches the intent and is not just its false default.
        val pay = wrapper.getPaymentActivity(app, "loyalty-7", true)
        assertEquals(PaymentWrapperActivity::class.java.name, pay.component!!.className)
        assertEquals("loyalty-7", pay.getStringExtra(PaymentWrapperActivity.LOYALTY_ID))
        assertTrue(pay.getBooleanExtra(PaymentWrapperActivity.IS_CHANGING_CARD, false))
    }

    @Test
    fun `a signed-out user has no active payment`() {
        wrapper.initializePaymentSDK()

        // getPaymentIsActivated suspends, so runBlocking waits for it; setUp signs nobody in, so
        // the answer must be false.
        assertFalse(runBlocking { wrapper.getPaymentIsActivated() })
    }
}
