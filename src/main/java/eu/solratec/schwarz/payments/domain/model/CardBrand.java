/*
 * Enumerates card brands; entries holds an EnumEntries view built from values().
 */
package eu.solratec.schwarz.payments.domain.model;

public enum CardBrand {
    VISA,
    MC,
    MAESTRO,
    AMEX,
    DINERS;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
