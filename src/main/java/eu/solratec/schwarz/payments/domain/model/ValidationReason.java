/*
 * Two validation reasons; entries wraps values() in an EnumEntries list.
 */
package eu.solratec.schwarz.payments.domain.model;

public enum ValidationReason {
    ForgotPin,
    RecentPurchaseQR;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
