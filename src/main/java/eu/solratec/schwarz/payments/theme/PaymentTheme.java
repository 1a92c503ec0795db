package eu.solratec.schwarz.payments.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Selects one of two fixed themes; the entries list mirrors values() in declaration order.
 */
public enum PaymentTheme {
    LIDL,
    ZALRELIO;

    // Private static immutable list for entries
    private static final EnumEntries<PaymentTheme> entries = EnumEntriesKt.enumEntries(values());
}
