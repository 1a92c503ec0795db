/*
 * Drives the enrollment web view from its JavaScript callbacks. onResult submits the customer
 * value through EnrollmentSubmitUseCase inside the supplied coroutine scope. On success it tells
 * the view onPageLoaded and then onSubmit with the returned returnUrl and scaUrls; on failure it
 * calls onBackPressed2. onPaymentMethods may ask the view to close, then shows loading for a fixed
 * time. The view and scope come from PresenterFactory at runtime, and Dagger injects the other
 * dependencies.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import eu.solratec.schwarz.payments.domain.model.EnrollmentResult
import eu.solratec.schwarz.payments.domain.usecase.enrollment.EnrollmentCodeValidator
import eu.solratec.schwarz.payments.domain.usecase.enrollment.EnrollmentSubmitUseCase
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WebViewPresenter @AssistedInject constructor(
    @Assisted private val view: EnrollmentWebViewListener,
    @Assisted private val coroutineScope: CoroutineScope,
    private val getEnrollmentUrl: EnrollmentSubmitUseCase,
    private val isFinalEnrollmentUrl: EnrollmentCodeValidator,
    private val trackEventUseCase: LocalRequirements,
    private var sessionDataProvider: AppEnvironmentInfo
) : EnrollmentJsCallback {


    override fun onFinished() {
        view.onRetry()
    }

    override fun onError(url: String) {
        // Loading is cleared only when the validator accepts the failing URL; any other error
        // leaves the loading state unchanged.
        if (isFinalEnrollmentUrl.isValid(url)) {
            view.setLoading(false)
        }
    }

    override fun onPaymentMethods(url: String, scaUrls: List<String>) {
        showScaFlowIfNeeded(url, scaUrls)
        // Runs even when showScaFlowIfNeeded has just called onCloseRequested.
        view.setLoading(true)
        coroutineScope.launch {
            // Loading ends after a fixed 5000 ms whether or not the page has finished. Because the
            // job belongs to the supplied scope, cancelling that scope also drops the reset.
            delay(5000)
            view.setLoading(false)
        }
    }

    override fun onResult(isFingerprint: Boolean, customer: String) {
        trackFingerprintView(isFingerprint)
        coroutineScope.launch(
        ) {
            // The customer string is passed as the code argument, and handleResult runs in the
            // same coroutine once execute returns.
            handleResult(
                result = getEnrollmentUrl.execute(code = customer)
            )
        }
    }

    private fun handleResult(
        result: Result<EnrollmentResult>
    ) {
        val exception = result.exceptionOrNull()
        // A null exception means the Result is a success, so getOrThrow cannot throw here.
        if (exception == null) {
            result.getOrThrow().run {
                openEnrollmentUrl(
                    returnUrl = returnUrl,
                    scaUrls = scaUrls
                )
            }
        } else {
            view.onBackPressed2()
        }
    }

    private fun openEnrollmentUrl(returnUrl: String, scaUrls: List<String>) {
        loadUrl(
            url = returnUrl,
            scaUrls = scaUrls
        )
    }

    private fun loadUrl(
        url: String,
        scaUrls: List<String>
    ) {
        // onPageLoaded is always sent before onSubmit for the same URL.
        view.onPageLoaded()
        view.onSubmit(
            url = url,
            scaUrls = scaUrls
        )
    }

    /**
     * The comparison is exact and case-sensitive, so only the string "de" skips the check. For
     * example, countryCode "fr", url "pay/sca/step" and scaUrls ["sca/"] give a match, and the
     * view is asked to close.
     */
    private fun showScaFlowIfNeeded(url: String?, scaUrls: List<String>) =
        if (sessionDataProvider.countryCode != "de" && url != null &&
            scaUrls.any { url.contains(it) }
        ) view.onCloseRequested()
        else Unit

    private fun trackFingerprintView(isFingerprintProcess: Boolean) {
        // When the flag is false, no event is sent.
        if (isFingerprintProcess) {
            trackEventUseCase(
                "view_item",
                "productName" to "lidlpay",
                "screenName" to "lidlpay_fingerprintiban_view",
                "itemName" to "lidlpay_fingerprintiban_view"
            )
        }
    }

    /**
     * Dagger builds this factory; callers provide only the view and the scope.
     */
    @AssistedFactory
    interface PresenterFactory {
        fun create(
            view: EnrollmentWebViewListener,
            coroutineScope: CoroutineScope
        ): WebViewPresenter
    }
}
