/*
 * Callback that launches a ToggleCouponJob on the overview presenter's main scope each time it is
 * invoked.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import dorvatix.animation.ToggleCouponJob

class LaunchLoadAction(
    private val fragment: OverviewFragment
) : () -> Unit {

    override fun invoke() {
        val presenter = fragment.presenter as OverviewPresenter
        // Both holders start at null and are created per call, so nothing carries between
        // launches.
        val pointsMultiplier = Ref.ObjectRef<Any?>()
        val currentPeriod = Ref.ObjectRef<Any?>()
        presenter.mainScope.launch(block = ToggleCouponJob(presenter, pointsMultiplier, currentPeriod))
    }
}
