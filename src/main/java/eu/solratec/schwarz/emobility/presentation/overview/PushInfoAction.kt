/*
 * If the presenter has a billingName, sets isLoading and pushes that web page through the
 * navigator; otherwise does nothing.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import eu.solratec.schwarz.emobility.EmobilityNavigator

class PushInfoAction(private val view: OverviewFragment) : () -> Unit {

    override fun invoke() {
        view.presenter.billingName?.let { billingName ->
            view.presenter.isLoading = true
            view.presenter.navigator.showWebPage(
                billingName,
                EmobilityNavigator.AnimationMode.PUSH
            )
        }
    }
}
