/*
 * Forwards each isVasFullscreenEnabled value to a VasFullscreenSink, which reconfigures the bottom
 * sheet.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal class VasFullscreenCollector(
    private val fragment: MainFragment
) {
    suspend fun collect() =
        fragment.viewModel.isVasFullscreenEnabled.collect(VasFullscreenSink(fragment))
}
