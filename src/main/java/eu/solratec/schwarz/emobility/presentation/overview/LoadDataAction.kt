/*
 * Invoking it launches CouponTrackingAction on the presenter's mainScope with the presenter;
 * invoke returns without waiting.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import kotlinx.coroutines.launch
import dorvatix.animation.CouponTapCoroutine as CouponTrackingAction

class LoadDataAction(private val view: OverviewFragment) : () -> Unit {
    override fun invoke() {
        with(view.presenter) {
            mainScope.launch(block = CouponTrackingAction(this@with))
        }
    }
}
