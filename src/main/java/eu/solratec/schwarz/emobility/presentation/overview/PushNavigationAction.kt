/*
 * Callback that pushes navigation to the presenter's billing name; a null name makes it do
 * nothing.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import eu.solratec.schwarz.emobility.Navigator

class PushNavigationAction(
    private val fragment: OverviewFragment
) : () -> Unit {


    override fun invoke() {
        val presenter = fragment.presenter as OverviewPresenter

        presenter.billingName?.let { name ->
        presenter.restoringState = true
        presenter.navigator.nextTo(
            name,
            Navigator.AnimationMode.PUSH
        )
        }
    }
}
