/*
 * Passes any login result code back to the acceptance screen by sending Dismiss to the fragment's
 * presenter.
 */
package dorvatix.acceptance

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider

class LoginResultHandler(val fragment: AcceptanceFragment) : (SchwarzEmobOutNavigatorProvider.SchwarzEmobLoggingResultCode) -> Unit {
    override fun invoke(code: SchwarzEmobOutNavigatorProvider.SchwarzEmobLoggingResultCode) {
        fragment.presenter.onAction(ScreenEvent.Dismiss)
    }
}
