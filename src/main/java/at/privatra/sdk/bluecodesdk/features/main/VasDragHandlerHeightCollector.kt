/*
 * Passes each vasDragHandlerHeight value to a VasDragHandlerHeightSink, which resizes the drag
 * handle view.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal class VasDragHandlerHeightCollector(
    private val fragment: MainFragment
) {
    suspend fun collect() =
        fragment.viewModel.vasDragHandlerHeight.collect(VasDragHandlerHeightSink(fragment))
}
