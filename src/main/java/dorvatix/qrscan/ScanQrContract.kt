package dorvatix.qrscan

/**
 * What the QR scan screen hands its presenter (ScanQrPresenter): each decoded QR payload.
 */
interface ScanQrContract {
    fun requestHandleResult(qrCode: String)
}
