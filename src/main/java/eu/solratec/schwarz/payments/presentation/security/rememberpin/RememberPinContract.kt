/*
 * Defines, inside one contract interface, the view callbacks used by the remember-PIN flow.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

internal interface RememberPinContract {

    interface View {
        fun showState(state: RememberPinState)
        fun finishFlow()
        fun showPinError()
        fun hideLoading()
        fun showManyAttemptsDialog(manyAttemptsDialog: ManyAttemptsDialog)
    }
}
