/*
 * Exposes a ScanQrAction as a () -> Unit by forwarding each call.
 */
package dorvatix.chargermap

internal class ActionWrapper(
    private val action: ScanQrAction,
) : () -> Unit {
    override operator fun invoke() = action.invoke()
}
