/*
 * Runs EnrollmentWebViewPresenter.loadEnrollment against the stub back end. A recording view lets
 * the test wait until the presenter either opens a URL or shows an error. In the success case, the
 * test then posts card data straight to the opened URL, as the web page would. It then reads the
 * wallet through the payment-method use case to check that the card arrived masked. Without a
 * profile, only the error callback may happen.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.enrollment.GetEnrollmentUrlUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.enrollment.IsFinalEnrollmentUrlUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewContract
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Add card through the enrollment screen's presenter (EnrollmentWebViewPresenter): it opens the PSP
 * page the back end names, and the card filled in there shows in the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentWebViewPresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * IO runs the load off the test thread, so load blocks on a latch instead of on the state.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Both showError and openEnrollmentUrl release the one-count latch, so load returns after
     * whichever terminal callback comes first.
     */
    private class View : EnrollmentWebViewContract.View {
        val calls = mutableListOf<String>()
        var url: String? = null
        val done = CountDownLatch(1)
        override fun setLoading(show: Boolean) { calls += "loading:$show" }
        override fun resetWebView() { calls += "reset" }
        override fun showError() { calls += "error"; done.countDown() }
        override fun showScaRedirect() { calls += "sca" }
        override fun openEnrollmentUrl(enrollmentUrl: String, scaUrls: List<String>) {
            calls += "open"; url = enrollmentUrl; done.countDown()
        }
        override fun close() { calls += "close" }
    }

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = scope.cancel()

    private fun load(view: View) {
        EnrollmentWebViewPresenter(
            view, scope, GetEnrollmentUrlUseCaseImpl(backEnd.enrollmentDataSource), IsFinalEnrollmentUrlUseCaseImpl(),
            InternalSchwarzPayTrackEventUseCaseImpl(null, backEnd.session), backEnd.session
        ).loadEnrollment(isSepa = false, customer = "customer-1")
        // await returns false when 60 s pass without a terminal callback, which fails the
        // assertion.
        assertTrue(view.done.await(60, TimeUnit.SECONDS))
    }

    @Test
    fun theCardFilledInOnThePageItOpensShowsInTheWallet() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        val view = View()
        load(view)
        // At this point the view got exactly a reset and then the open, with no error and no
        // loading calls.
        assertEquals(listOf("reset", "open"), view.calls)

        // Card data as JSON, posted to the URL the presenter opened, in place of a user filling in
        // the page.
        val body = """{"brand":"VISA","number":"4111 1111 1111 1111","expiry":"12/39","alias":"Groceries"}"""
        // The request carries the session's bearer token; use closes the response after its status
        // code is read.
        val code = okhttp3.OkHttpClient().newCall(
            okhttp3.Request.Builder().url(view.url!!).post(body.toRequestBody("application/json".toMediaType()))
                .header("Authorization", "Bearer ${backEnd.accessToken}").build()
        ).execute().use { it.code }
        assertEquals(200, code)

        val card = GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods().getOrThrow()
            .cards.filterIsInstance<CardModel>().single()
        assertEquals("Groceries", card.alias)
        // The wallet returns only the last four digits behind a mask.
        assertEquals("**** 1111", card.number)
    }

    @Test
    fun withoutAProfileTheScreenShowsTheErrorAndOpensNothing() {
        val view = View()
        load(view)
        // Without a profile the load fails before the web view is reset, so only the error is
        // recorded.
        assertEquals(listOf("error"), view.calls)
    }
}
