/*
 * Forwards each vasTopMargin value to a VasTopMarginSink, which recomputes the sheet's peek
 * height.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal class VasTopMarginCollector(
    private val fragment: MainFragment
) {
    suspend fun collect() =
        fragment.viewModel.vasTopMargin.collect(VasTopMarginSink(fragment))
}
