/*
 * Maps each presenter callback straight onto view calls: attaching closes the screen, loading a
 * URL shows the error state and then opens the URL, authorization shows progress and cancellation
 * hides it.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

internal class ScaPreAuthUrlWebViewPresenter(
    private val view: ScaPreAuthUrlWebViewContract.View,
) : ScaPreAuthUrlWebViewContract.Presenter {

    override fun onViewAttached() {
        view.closeScreen()
    }

    override fun loadUrl(url: String) {
        view.showError()
        view.openUrl(url)
    }

    override fun onAuthorized() {
        view.setProgressVisible(true)
    }

    override fun onCancelled() {
        view.setProgressVisible(false)
    }
}
