/*
 * Builds the remember-PIN screen state from the default payment method by copying the current
 * state with screen-specific texts, icon and input settings. A card leads to RequestHint with
 * expiry-date input, an IBAN leads to RequestHint asking for bank digits, and no payment info
 * switches to NoHint using the user's masked phone number. All texts are looked up by
 * LocalizedStrings keys. The tender name from tenderProvider is capitalised with the current
 * locale and inserted into the titles.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.PaymentInfo
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.utils.maskSensitive
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.requirements.StringSupplier

/**
 * Keeps no state of its own; tenderProvider is invoked on each build for the card and IBAN titles.
 */
internal class RememberPinStateFactory(private val literals: LocalizedStrings, private val tenderProvider: StringSupplier) {

    /**
     * Fields a branch does not set keep their values from currentState. The None branch therefore
     * leaves paymentType, inputConfiguration, loading and manyAttemptsDialog as they were.
     */
    fun buildState(currentState: RememberPinState, defaultPaymentMethodInfo: PaymentInfo, userPhone: String): RememberPinState {
        return when (defaultPaymentMethodInfo) {
            is PaymentInfo.Info -> when (defaultPaymentMethodInfo.paymentType) {
                PaymentType.Card -> {
                    // Placeholders are localized, so the input pattern depends on the locale; with
                    // a month placeholder "M" and a year placeholder "Y", the pattern below would
                    // read "MMYY".
                    val month = literals["schwarzpay_expirationdate_monthplaceholder"]
                    val year = literals["schwarzpay_expirationdate_yearplaceholder"]

                    currentState.copy(
                        screenState = ScreenState.RequestHint,
                        iconResource = R.drawable.w_ic_credit_card,
                        hint = defaultPaymentMethodInfo.number,
                        title = literals["schwarzpay_expirationdate_title", tenderProvider().capitalize(Locale.current)],
                        paymentType = PaymentType.Card,
                        // Two month placeholders followed by two year placeholders
                        inputConfiguration = InputConfiguration(4, "$month$month$year$year", 2, "/"),
                        loading = literals["schwarzpay_component_validating_text"],
                        manyAttemptsDialog = ManyAttemptsDialog(
                            title = literals["schwarzpay_lastattemptmodal_title"],
                            description = literals["schwarzpay_lastattemptmodal_text"],
                            confirmButton = literals["schwarzpay_lastattemptmodal_positivebutton"],
                        ),
                    )
                }

                // Shares the last-attempt dialog texts with the card branch. It differs in icon,
                // title key, loading key, and an input configuration with an empty pattern.
                PaymentType.Iban -> currentState.copy(
                    screenState = ScreenState.RequestHint,
                    iconResource = R.drawable.w_il_price_dark,
                    hint = defaultPaymentMethodInfo.number,
                    title = literals["schwarzpay_bankdigits_title", tenderProvider().capitalize(Locale.current)],
                    paymentType = PaymentType.Iban,
                    inputConfiguration = InputConfiguration(4, "", 1, ""),
                    loading = literals["lidlpay_bankdigits_loadingtext"],
                    manyAttemptsDialog = ManyAttemptsDialog(
                        title = literals["schwarzpay_lastattemptmodal_title"],
                        description = literals["schwarzpay_lastattemptmodal_text"],
                        confirmButton = literals["schwarzpay_lastattemptmodal_positivebutton"],
                    ),
                )
            }

            // The title carries no tender name. The hint fills the intro text with the phone
            // number after maskSensitive has run on it.
            PaymentInfo.None -> currentState.copy(
                screenState = ScreenState.NoHint,
                iconResource = R.drawable.w_ic_phone,
                title = literals["schwarzpay_intromobilecode_title"],
                hint = literals.get("schwarzpay_intromobilecode_text", userPhone.maskSensitive()),
            )
        }
    }
}
