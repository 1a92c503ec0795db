/*
 * Forwards each setVasFullscreen value to a SetVasFullscreenSink within the collecting coroutine.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal class SetVasFullscreenCollector(
    private val fragment: MainFragment
) {
    suspend fun collect() =
        fragment.viewModel.setVasFullscreen.collect(SetVasFullscreenSink(fragment))
}
