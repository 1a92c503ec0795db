/*
 * Enumerates the six states of the hint screen.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

public enum RememberPinState2 {
    FirstLoading,
    RequestHint,
    NoHint,
    Error,
    Success,
    Processing,
    ;

    /**
     * Holds the constants in declaration order, built once from values().
     */
    private static final kotlin.enums.EnumEntries<RememberPinState2> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
