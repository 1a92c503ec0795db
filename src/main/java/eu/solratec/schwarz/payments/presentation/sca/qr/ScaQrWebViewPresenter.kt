/*
 * Drives the QR SCA web view. fetchScaUrl resolves the URL in a coroutine and loads it into a
 * cleared web view, or shows an error on failure. Each page start shows progress, which is hidden
 * by a final enrollment URL or by a fixed timeout.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import eu.solratec.schwarz.payments.domain.usecase.enrollment.IsFinalEnrollmentUrlUseCase
import eu.solratec.schwarz.payments.domain.usecase.sca.GetScaUrlUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ScaQrWebViewPresenter(
    private val view: ScaQrWebViewContract.View,
    private val coroutineScope: CoroutineScope,
    private val getScaUrlUseCase: GetScaUrlUseCase,
    private val isFinalEnrollmentUrl: IsFinalEnrollmentUrlUseCase,
) : ScaQrWebViewContract.Presenter {

    override fun onCloseRequested() {
        view.finishFlow()
    }

    override fun fetchScaUrl(customer: String) {
        coroutineScope.launch {
            // The use case returns a Result, so a failure only shows the error and makes no retry.
            getScaUrlUseCase.getScaUrl(customer)
                .onSuccess(::showUrl)
                .onFailure { view.showError() }
        }
    }

    override fun onUrlChanged(url: String) {
        // Non-final URLs leave the progress indicator as it is.
        if (isFinalEnrollmentUrl(url)) {
            view.setProgressVisible(show = false)
        }
    }

    override fun onPageStarted(url: String) {
        view.setProgressVisible(show = true)
        coroutineScope.launch {
            // Every page start launches its own timer. For example, starts at 0 ms and 3000 ms
            // hide progress at 5000 ms and again at 8000 ms, whether or not the page has finished.
            delay(LOADING_TIMEOUT_MILLIS)
            view.setProgressVisible(show = false)
        }
    }

    private fun showUrl(scaUrl: String) {
        // The web view is cleared before loading, so earlier content does not stay under the new
        // URL.
        view.clearWebView()
        view.loadUrl(scaUrl)
    }

    private companion object {
        const val LOADING_TIMEOUT_MILLIS = 5000L
    }
}
