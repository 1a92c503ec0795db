/*
 * Success-or-error result of a PSP call, mapped by Moshi through identical @Json names; entries
 * wraps values() once.
 */
package eu.solratec.schwarz.payments.data.api.psp;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PspResult {
    @Json(name = "Success") Success,
    @Json(name = "Error") Error;

    private static final EnumEntries<PspResult> entries;

    private PspResult(){}

    static {
        PspResult[] arrValues= values();
        entries = EnumEntriesKt.enumEntries(arrValues);
    }
}
