/*
 * Collects the view model's state and sets the shared flag to whether each value is Retry.
 */
package dorvatix.chargestatus

import kotlin.jvm.internal.Ref

class FlowCollectionStarter(private val viewModel: ChargeStatusViewModel, private val flag: Ref.BooleanRef) {

    suspend operator fun invoke() = viewModel.state.collect { flag.element = it is ChargeState.Retry }
}
