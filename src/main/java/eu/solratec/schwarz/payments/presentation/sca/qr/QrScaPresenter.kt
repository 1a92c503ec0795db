/*
 * Presenter for a QR SCA screen that turns scan and code events into calls on the view. Its
 * asynchronous work, the customer lookup and the loading timeout, is launched on the injected
 * coroutine scope, so cancelling that scope cancels both.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import eu.solratec.schwarz.payments.domain.usecase.enrollment.EnrollmentCodeValidator
import eu.solratec.schwarz.payments.domain.usecase.sca.ScaUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class QrScaPresenter(
    private val view: QrScreen,
    private val coroutineScope: CoroutineScope,
    private val getScaUrlUseCase: ScaUseCase,
    private val isFinalEnrollmentUrl: EnrollmentCodeValidator,
) : QrScanView {
    override fun startScanning() {
        view.close()
    }

    override fun showCode(customer: String) {
        // verify returns a Result; on success the returned string goes to showScaUrl, and on
        // failure the camera preview is shown instead.
        coroutineScope.launch {
            getScaUrlUseCase
                .verify(customer)
                .onSuccess { showScaUrl(it) }
                .onFailure { view.showCameraPreview() }
        }
    }

    override fun onScanError(url: String) {
        // Loading is cleared only for URLs the validator accepts; any other URL leaves the loading
        // state as it was.
        if (isFinalEnrollmentUrl.isValid(url)) {
            view.setLoading(false)
        }
    }

    override fun onResult(url: String) {
        view.setLoading(true)
        // Hide the loading state again after five seconds
        coroutineScope.launch {
            // Each onResult launches its own timer, so two quick results give two separate resets
            // 5000 ms after each call.
            delay(5000L)
            view.setLoading(false)
        }
    }

    private fun showScaUrl(url: String) {
        // The view is dismissed first, and the URL is then handed to showError.
        view.dismiss()
        view.showError(url)
    }
}
