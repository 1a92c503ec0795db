/*
 * Invoking it launches CouponActivationAction on the presenter's mainScope, passing the presenter
 * and two boolean refs.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import dorvatix.animation.ToggleCouponJob as CouponActivationAction

class CheckStatusAction(private val view: OverviewFragment) : () -> Unit {

    override fun invoke() {
        with(view.presenter) {
            // Both refs start false and are new on each invoke, so no flag carries over between
            // calls.
            val errorShowed = Ref.BooleanRef()
            val checkStatusOverrideFlag = Ref.BooleanRef()

            mainScope.launch(
                block = CouponActivationAction(
                    this@with,
                    errorShowed,
                    checkStatusOverrideFlag,
                )
            )
        }
    }
}
