/*
 * Two-valued validation outcome, Valid or Invalid, bound by @Json to identical JSON strings; the
 * static block fills entries from values() after both constants exist.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationResult {
    @Json(name = "Valid") Valid,
    @Json(name = "Invalid") Invalid;
    private static final EnumEntries<ValidationResult> entries;
    private ValidationResult() {}
    static {ValidationResult[] validationResultArrValues; validationResultArrValues = values();entries = EnumEntriesKt.enumEntries(validationResultArrValues);}
}
