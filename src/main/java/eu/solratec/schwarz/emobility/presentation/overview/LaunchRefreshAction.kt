/*
 * Callback that launches a CouponTapCoroutine, built with the presenter, on the presenter's main
 * scope each time it is invoked.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import kotlinx.coroutines.launch
import dorvatix.animation.CouponTapCoroutine

class LaunchRefreshAction(
    private val fragment: OverviewFragment
) : () -> Unit {

    override fun invoke() {
        val presenter = fragment.presenter
        presenter.mainScope.launch(block = CouponTapCoroutine(presenter))
    }
}
