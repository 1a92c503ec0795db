/*
 * Six profile error codes as enum constants; entries wraps values() in a kotlin.enums.EnumEntries
 * list.
 */
package eu.solratec.schwarz.payments.domain.model;

public enum ProfileErrorCode {
    NO_MFA,
    EMAIL_NOT_VERIFIED,
    INVALID_ADDRESS,
    UNDEFINED_ERROR,
    PRISK_BLOCKED,
    PRISK_PENDING_VALIDATION;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
