/*
 * Four possible PIN check outcomes, with entries built from values() as an EnumEntries list.
 */
package eu.solratec.schwarz.payments.domain.model;

public enum PinValidationResult {
    VALID,
    INVALID_PIN,
    PROFILE_NOT_FOUND,
    PROFILE_BLOCKED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
