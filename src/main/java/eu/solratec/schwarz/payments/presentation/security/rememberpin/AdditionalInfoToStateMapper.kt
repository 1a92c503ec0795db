/*
 * Builds the next RememberPinState from the current one, based on whether a default payment method
 * exists and, if it does, which type it is. For IBAN and card it sets the title, hint, loading
 * text, last-attempt dialog, input layout and icon, and moves the screen to RequestHint. With no
 * method it falls back to a phone-based screen that shows the masked user phone and moves to
 * NoHint. copy changes only the named fields and keeps every other field from currentState.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.DefaultPaymentMethodInfo
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.utils.maskSensitive
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

/**
 * Maps the default payment method information into a RememberPIN state based on the payment type
 * of the default payment method.
 *
 * @param literals The SchwarzPay literals provider.
 * @param tenderProvider The SchwarzPay tender provider.
 * */
internal class AdditionalInfoToStateMapper(
    private val literals: InternalSchwarzPayLiteralsProvider,
    private val tenderProvider: SchwarzPayTenderProvider,
) {

    /**
     * The result depends only on the arguments and the two providers. Text comes from the literals
     * provider. The tender name comes from invoking tenderProvider and is capitalized for the
     * current locale before it fills the title.
     */
    fun mapToState(
        currentState: RememberPinState,
        defaultPaymentMethodInfo: DefaultPaymentMethodInfo,
        userPhone: String,
    ): RememberPinState {
        // The when is the return value, so it must cover every DefaultPaymentMethodInfo case, and
        // each branch yields a full state.
        return when (defaultPaymentMethodInfo) {
            is DefaultPaymentMethodInfo.Info -> {
                when (defaultPaymentMethodInfo.paymentType) {
                    // IBAN uses four inputs with empty hint values and no split string. The stored
                    // hint is the number from the payment info.
                    PaymentType.Iban -> {
                        currentState.copy(
                            title = literals.get(
                                "schwarzpay_bankdigits_title",
                                tenderProvider().capitalize(Locale.current),
                            ),
                            hint = defaultPaymentMethodInfo.number,
                            loading = literals.get("lidlpay_bankdigits_loadingtext"),
                            manyAttemptsDialog = ManyAttemptsDialog(
                                title = literals.get("schwarzpay_lastattemptmodal_title"),
                                description = literals.get("schwarzpay_lastattemptmodal_text"),
                                positiveButton = literals.get("schwarzpay_lastattemptmodal_positivebutton"),
                            ),
                            paymentType = PaymentType.Iban,
                            inputConfiguration = InputConfiguration(
                                inputCount = 4,
                                hintValues = "",
                                inputType = 1,
                                splitValue = "",
                            ),
                            screenState = ScreenState.RequestHint,
                            iconResource = R.drawable.payments_sdk_ic_bank,
                        )
                    }

                    // Card uses four inputs split by "/". Its hint values are built from the month
                    // and year placeholder texts.
                    PaymentType.Card -> {
                        val placeholderMonth =
                            literals.get("schwarzpay_expirationdate_monthplaceholder")
                        val placeholderYear =
                            literals.get("schwarzpay_expirationdate_yearplaceholder")

                        // Each placeholder is appended twice, giving a two-digit month followed by
                        // a two-digit year. For example, "M" and "Y" produce "MMYY", one character
                        // for each of the four inputs.
                        val placeholder = StringBuilder().apply {
                            append(placeholderMonth)
                            append(placeholderMonth)
                            append(placeholderYear)
                            append(placeholderYear)
                        }.toString()

                        currentState.copy(
                            title = literals.get(
                                "schwarzpay_expirationdate_title",
                                tenderProvider().capitalize(Locale.current),
                            ),
                            hint = defaultPaymentMethodInfo.number,
                            loading = literals.get("schwarzpay_component_validating_text"),
                            manyAttemptsDialog = ManyAttemptsDialog(
                                title = literals.get("schwarzpay_lastattemptmodal_title"),
                                description = literals.get("schwarzpay_lastattemptmodal_text"),
                                positiveButton = literals.get("schwarzpay_lastattemptmodal_positivebutton"),
                            ),
                            paymentType = PaymentType.Card,
                            inputConfiguration = InputConfiguration(
                                inputCount = 4,
                                hintValues = placeholder,
                                inputType = 2,
                                splitValue = "/",
                            ),
                            screenState = ScreenState.RequestHint,
                            iconResource = R.drawable.payments_sdk_ic_card,
                        )
                    }
                }
            }

            // Only title, hint, screenState and iconResource change here. loading, paymentType,
            // inputConfiguration and manyAttemptsDialog keep whatever currentState already held.
            DefaultPaymentMethodInfo.None -> {
                currentState.copy(
                    title = literals.get("schwarzpay_intromobilecode_title"),
                    hint = literals.get("schwarzpay_intromobilecode_text", maskSensitive(userPhone)),
                    screenState = ScreenState.NoHint,
                    iconResource = R.drawable.payments_sdk_ic_phone,
                )
            }
        }
    }
}
