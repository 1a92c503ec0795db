/*
 * Passes each vasUrl value, null included, to a VasUrlSink.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal class VasUrlCollector(
    private val fragment: MainFragment
) {
    suspend fun collect(): Nothing = fragment.viewModel.vasUrl.collect(VasUrlSink(fragment))
}
