package dorvatix.qrscan

/**
 * What ScanQrPresenter and ScanQrHandler ask of the QR scan screen (QrScanFragment).
 */
interface ScanQrView {
    /** Shows a dialog of three literal keys whose button arms the scanner again. */
    fun showErrorDialog(title: String, content: String, button: String)

    fun setTorch(flashOn: Boolean)
}
