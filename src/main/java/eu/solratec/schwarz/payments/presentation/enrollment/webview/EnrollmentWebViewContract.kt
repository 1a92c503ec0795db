/*
 * Pairs a passive view with a presenter: the presenter takes load, page-start, URL-change and
 * close events and answers by calling the view's loading, error, SCA-redirect, open and close
 * methods.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview

internal interface EnrollmentWebViewContract {
    interface View {
        fun setLoading(show: Boolean)
        fun resetWebView()
        fun showError()
        fun showScaRedirect()
        fun openEnrollmentUrl(enrollmentUrl: String, scaUrls: List<String>)
        fun close()
    }

    interface Presenter {
        fun loadEnrollment(isSepa: Boolean, customer: String)
        fun onEnrollmentStarted(url: String, scaUrls: List<String>)
        fun onUrlChanged(url: String)
        fun onClose()
    }
}
