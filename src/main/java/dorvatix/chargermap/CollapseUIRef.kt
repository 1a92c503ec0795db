/*
 * Wraps the fragment's collapseUIIfRequired call as a reusable () -> Unit callback.
 */
package dorvatix.chargermap

internal class CollapseUIRef(
    private val receiver: ChargerMapFragment,
) : () -> Unit {
    override operator fun invoke() = with(receiver) { collapseUIIfRequired() }
}
