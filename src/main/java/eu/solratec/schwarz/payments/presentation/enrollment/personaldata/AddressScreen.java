/*
 * Two address screen choices, with entries listing them in declaration order from values().
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressScreen {
    ADDRESS_EDIT,
    ADDRESS_MANAGER;

    private static final EnumEntries<AddressScreen> entries = EnumEntriesKt.enumEntries(values());
}
