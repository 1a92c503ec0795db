/*
 * Four validation states in declaration order; entries wraps values() as EnumEntries.
 */
package eu.solratec.schwarz.payments.domain.model;

public enum ValidationState {
    NotValidated,
    Validated,
    Blocked,
    ExceededAttempts;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
