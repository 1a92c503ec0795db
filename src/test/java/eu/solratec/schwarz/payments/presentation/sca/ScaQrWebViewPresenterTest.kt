/*
 * Drives ScaQrWebViewPresenter with a view that records each call as a string, the real URL use
 * cases over the stub back end, and an unconfined scope. Each test compares the recorded list, so
 * both the calls made and their order are checked.
 */
package eu.solratec.schwarz.payments.presentation.sca

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.usecase.enrollment.IsFinalEnrollmentUrlUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.sca.GetScaUrlUseCaseImpl
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrWebViewContract
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrWebViewPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SCA challenge page (ScaQrWebViewPresenter, the presenter the component builds for the QR
 * challenge screen): the customer's challenge page is loaded into a cleared web view; progress
 * shows while a page starts and goes at the payment provider's final page; closing ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
class ScaQrWebViewPresenterTest {

    private val backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
    /**
     * Dispatchers.Unconfined runs launched work on the calling thread up to its first real
     * suspension, which is why the tests assert right after a presenter call without waiting.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val calls = mutableListOf<String>()

    private val view = object : ScaQrWebViewContract.View {
        override fun setProgressVisible(show: Boolean) { calls += "progress:$show" }
        override fun clearWebView() { calls += "clear" }
        override fun showError() { calls += "error" }
        override fun loadUrl(scaUrl: String) { calls += "load:$scaUrl" }
        override fun finishFlow() { calls += "finish" }
    }

    private val presenter = ScaQrWebViewPresenter(
        view, scope, GetScaUrlUseCaseImpl(backEnd.enrollmentDataSource), IsFinalEnrollmentUrlUseCaseImpl()
    )

    /**
     * Cancels any coroutine still running so it cannot outlive the test.
     */
    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theCustomersChallengePageLoadsIntoAClearedWebView() {
        presenter.fetchScaUrl("customer-1")

        // The web view is cleared before the load; client-1 is not passed by the test, so it comes
        // from the use case or the stub back end's enrollment data.
        assertEquals(listOf("clear", "load:/psp/v2/zalrelio/DE/customer-1/payments/client-1/sca"), calls)
    }

    @Test
    fun progressShowsOnPageStartAndGoesOnlyAtTheFinalPage() {
        presenter.onPageStarted("https://psp.example/challenge")
        // A URL change to a page that is not final records nothing, so only the page start's entry
        // is in the list.
        presenter.onUrlChanged("https://psp.example/challenge/step2")
        assertEquals(listOf("progress:true"), calls)

        // A URL the final-URL use case accepts turns progress off.
        presenter.onUrlChanged("https://psp.example/checkoutshopper/done")
        assertEquals(listOf("progress:true", "progress:false"), calls)

        presenter.onCloseRequested()
        assertEquals("finish", calls.last())
    }
}
