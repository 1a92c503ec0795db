/*
 * Forwards each event straight to the ScaPreauthScreen view: onUrlLoaded shows the completed state
 * and then the page, onSuccess turns the loading view on and onFailure turns it off.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

internal class ScaPresenterImpl(private val view: ScaPreauthScreen) : ScaPreauthListener {
    override fun onOpenBrowser() {
        view.finish()
    }

    override fun onUrlLoaded(url: String) {
        view.showCompleted()
        view.showMessage(url)
    }

    override fun onSuccess() {
        view.setLoading(true)
    }

    override fun onFailure() {
        view.setLoading(false)
    }
}
