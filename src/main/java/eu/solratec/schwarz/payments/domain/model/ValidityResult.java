/*
 * Two-valued validity outcome; entries wraps values() in an EnumEntries list.
 */
package eu.solratec.schwarz.payments.domain.model;

public enum ValidityResult {
    Valid,
    Invalid;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
