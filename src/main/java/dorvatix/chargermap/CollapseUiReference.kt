/*
 * Callback that asks the fragment to collapse its UI if required.
 */
package dorvatix.chargermap

class CollapseUiReference(private val fragment: ChargerMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.collapseUIIfRequired()
    }
}
