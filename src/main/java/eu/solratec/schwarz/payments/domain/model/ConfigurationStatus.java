/*
 * Three configuration states; entries wraps values() in an EnumEntries list.
 */
package eu.solratec.schwarz.payments.domain.model;

public enum ConfigurationStatus {
    CONFIGURED,
    NOT_CONFIGURED,
    BLOCKED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
