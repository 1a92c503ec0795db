/*
 * Immutable snapshot of the remember-pin screen, replaced by copy on each update and rendered
 * whole by the view.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import eu.solratec.schwarz.payments.domain.model.PaymentType

internal data class RememberPinState(
    val title: String,
    val hint: String,
    val loading: String,
    val manyAttemptsDialog: ManyAttemptsDialog,
    val paymentType: PaymentType,
    val errorMessage: String,
    val inputConfiguration: InputConfiguration,
    val screenState: ScreenState,
    val iconResource: Int
)
