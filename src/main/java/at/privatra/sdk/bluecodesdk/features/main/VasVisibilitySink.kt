/*
 * Shows or hides the fragment's VAS container for each Boolean received, turning the value into a
 * view visibility with toVisibility.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.presentation.extensions.toVisibility
import kotlinx.coroutines.flow.FlowCollector

internal class VasVisibilitySink(
    private val fragment: MainFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.apply {
            vasContainer.visibility = value.toVisibility()
        }
    }
}
