/*
 * Forwards a scan tap to the presenter's onScanClicked.
 */
package dorvatix.chargermap

class ScanQrAction(private val fragment: ChargerMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onScanClicked()
    }
}
