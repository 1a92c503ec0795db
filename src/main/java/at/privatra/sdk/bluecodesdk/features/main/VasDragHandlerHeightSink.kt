/*
 * Sets the drag handle view's height from each received value, converted with toDevicePx.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import kotlinx.coroutines.flow.FlowCollector

internal class VasDragHandlerHeightSink(
    private val fragment: MainFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val view = fragment.binding.dragHandleView
        // Assigning layoutParams again, instead of only changing the existing object, makes the
        // view request a new layout.
        view.layoutParams = view.layoutParams.apply { height = value.toDevicePx }
    }
}
