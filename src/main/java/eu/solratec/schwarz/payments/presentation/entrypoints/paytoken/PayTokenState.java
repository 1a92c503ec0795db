/*
 * Two pay token states, each paired with a fixed string that getValue exposes.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayTokenState {
    STATE_NOT_CONFIGURED("notConfigured"),
    STATE_NO_CARDS_AVAILABLE("noCardsAvailable");
    
    /**
     * Built once from values() when the class initialises, giving both constants in declaration
     * order.
     */
    private static final EnumEntries<PayTokenState> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    PayTokenState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
