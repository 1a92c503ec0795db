/*
 * Runs the enrollment web view screen. loadEnrollment fetches the enrollment URL and its SCA URLs
 * in the given coroutine scope and hands them to the view, which reports page starts and URL
 * changes back. Each page start shows the loader, flags SCA pages for sessions whose country code
 * is not "de", and schedules the loader to hide after 5000 ms. A final URL hides the loader at
 * once.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview

import eu.solratec.schwarz.payments.domain.usecase.enrollment.GetEnrollmentUrlUseCase
import eu.solratec.schwarz.payments.domain.usecase.enrollment.IsFinalEnrollmentUrlUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The amount of time to wait before hiding the loader after the
 * enrollment page has started loading.
 */
private const val HIDING_LOADER_DELAY = 5000L

internal class EnrollmentWebViewPresenter(
    private val view: EnrollmentWebViewContract.View,
    private val coroutineScope: CoroutineScope,
    private val getEnrollmentUrl: GetEnrollmentUrlUseCase,
    private val isFinalEnrollmentUrl: IsFinalEnrollmentUrlUseCase,
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
    private var sessionDataProvider: SchwarzPaySessionDataProvider
) : EnrollmentWebViewContract.Presenter {

    /**
     * Tracking runs synchronously before the fetch starts, so it happens even if the URL request
     * later fails. The fetch runs in coroutineScope and ends in either showEnrollment or
     * showError.
     */
    override fun loadEnrollment(isSepa: Boolean, customer: String) {
        trackEnrollmentView(isSepa)
        coroutineScope.launch {
            getEnrollmentUrl.getEnrollmentUrl(customer).fold(onSuccess = {
                showEnrollment(enrollmentUrl = it.returnUrl, scaUrls = it.scaUrls)
            }, onFailure = {
                view.showError()
            })
        }
    }

    /**
     * Each call launches its own 5000 ms timer that hides the loader. The timers are independent,
     * so an earlier one can hide the loader while a later page is still loading.
     */
    override fun onEnrollmentStarted(url: String, scaUrls: List<String>) {
        notifyIfScaUrl(url = url, scaUrls = scaUrls)
        view.setLoading(true)
        coroutineScope.launch {
            delay(timeMillis = HIDING_LOADER_DELAY)
            view.setLoading(false)
        }
    }

    /**
     * This only hides the loader early. For a non-final URL, the loader stays until the timer from
     * onEnrollmentStarted hides it.
     */
    override fun onUrlChanged(url: String) {
        if (isFinalEnrollmentUrl(url = url)) {
            view.setLoading(false)
        }
    }

    override fun onClose() = view.close()

    private fun trackEnrollmentView(isSepa: Boolean) {
        // Only SEPA enrollments send a view event from this presenter. For non-SEPA enrollments,
        // loadEnrollment tracks nothing.
        if (isSepa) {
            trackEventUseCase(
                "view_item",
                "productName" to "lidlpay",
                "screenName" to "lidlpay_fingerprintiban_view",
                "itemName" to "lidlpay_fingerprintiban_view"
            )
        }
    }

    /**
     * resetWebView is called before openEnrollmentUrl, so the reset happens ahead of loading the
     * new page.
     */
    private fun showEnrollment(enrollmentUrl: String, scaUrls: List<String>) {
        view.resetWebView()
        view.openEnrollmentUrl(enrollmentUrl = enrollmentUrl, scaUrls = scaUrls)
    }

    private fun notifyIfScaUrl(url: String?, scaUrls: List<String>) {
        // The check is skipped entirely when the session country code is "de", so those sessions
        // never get showScaRedirect. The null check covers the nullable parameter, although
        // onEnrollmentStarted always passes a non-null String.
        if (sessionDataProvider.countryCode != "de" && url != null) {
            // Matching is by substring. With url "a/sca/b" and scaUrls ["sca/"], the filter keeps
            // one entry, so showScaRedirect is called. An empty scaUrls list never matches.
            val isContained = scaUrls.filter {
                url.contains(it)
            }.isNotEmpty()

            if (isContained) {
                view.showScaRedirect()
            }
        }
    }

}
