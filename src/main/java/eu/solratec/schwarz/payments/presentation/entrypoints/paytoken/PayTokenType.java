/*
 * Selects which pay token flow PayTokenLauncher runs: a plain token, a payment method list or
 * standard pre-authorisation.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayTokenType {
    GetPaymentToken,
    PaymentMethodList,
    PreAuthStandard;

    private static final EnumEntries<PayTokenType> entries = EnumEntriesKt.enumEntries(values());
}
