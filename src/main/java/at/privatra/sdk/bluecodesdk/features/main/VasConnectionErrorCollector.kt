/*
 * Routes each vasConnectionError signal to a VasConnectionErrorSink and returns only through
 * cancellation or exception.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal class VasConnectionErrorCollector(
    private val fragment: MainFragment
) {
    suspend fun collect(): Nothing =
        fragment.viewModel.vasConnectionError.collect(VasConnectionErrorSink(fragment))
}
