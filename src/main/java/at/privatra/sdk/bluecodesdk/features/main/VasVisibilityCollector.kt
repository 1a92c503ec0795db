/*
 * Forwards each vasVisible value to a VasVisibilitySink for the collecting coroutine.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal class VasVisibilityCollector(
    private val fragment: MainFragment
) {
    suspend fun collect() = fragment.viewModel.vasVisible.collect(VasVisibilitySink(fragment))
}
