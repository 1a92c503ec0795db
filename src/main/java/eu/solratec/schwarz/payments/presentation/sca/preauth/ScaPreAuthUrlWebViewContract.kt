/*
 * Pairs a presenter, which loads the challenge URL and reacts to authorisation, cancellation and
 * view attachment, with a view that opens URLs, shows progress or errors and closes the screen.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

internal interface ScaPreAuthUrlWebViewContract {

    interface Presenter {

        fun loadUrl(url: String)

        fun onAuthorized()

        fun onCancelled()

        fun onViewAttached()
    }

    interface View {

        fun closeScreen()

        fun openUrl(url: String)

        fun setProgressVisible(show: Boolean)

        fun showError()
    }
}
