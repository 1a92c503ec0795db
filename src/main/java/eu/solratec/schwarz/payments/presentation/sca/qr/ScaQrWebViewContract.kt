/*
 * Pairs the QR SCA web view with its presenter. ScaQrWebViewPresenter implements Presenter and
 * answers each callback with View calls.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

internal interface ScaQrWebViewContract {
    interface View {
        fun setProgressVisible(show: Boolean)
        fun clearWebView()
        fun showError()
        fun loadUrl(scaUrl: String)
        fun finishFlow()
    }

    interface Presenter {
        fun onCloseRequested()
        fun fetchScaUrl(customer: String)
        fun onUrlChanged(url: String)
        fun onPageStarted(url: String)
    }
}
