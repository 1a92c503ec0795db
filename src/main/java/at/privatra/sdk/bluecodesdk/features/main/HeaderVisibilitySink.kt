/*
 * Shows or hides the fragment's header container for each Boolean received, turning the value into
 * a view visibility with toVisibility.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.presentation.extensions.toVisibility
import kotlinx.coroutines.flow.FlowCollector

internal class HeaderVisibilitySink(
    private val fragment: MainFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.apply {
            headerContainer.visibility = value.toVisibility()
        }
    }
}
