/*
 * Kinds of failure the SEPA detail screen can report. ENTRIES holds values() as Kotlin
 * EnumEntries.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SepaDetailErrorType
{
    CONNECTION_ERROR,
    SERVER_ERROR;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
