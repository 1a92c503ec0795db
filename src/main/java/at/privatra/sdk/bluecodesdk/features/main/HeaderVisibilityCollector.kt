/*
 * Feeds every headerVisible value to a HeaderVisibilitySink; collection returns only through
 * cancellation or exception.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal class HeaderVisibilityCollector(
    private val fragment: MainFragment
) {
    suspend fun collect(): Nothing = fragment.viewModel.headerVisible.collect(HeaderVisibilitySink(fragment))
}
