/*
 * Composes an icon-and-label button with the scan QR drawable, and its clicks go to the
 * presenter's scan handler.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment
import androidx.compose.runtime.Composable
import eu.solratec.schwarz.emobility.R

@Composable
fun ScanQrButtonContent(
    label: String,
    viewModel: ChargersFragment,
) {
    IconLabelButton(
        label,
        R.drawable.ic_scan_qr,
    ) {
        viewModel.presenter.onScanClicked()
    }
}
