/*
 * PIN check outcome as exchanged in JSON, Valid or InvalidPin, each @Json name equal to its
 * constant; entries wraps values() once as a Kotlin EnumEntries list.
 */
package eu.solratec.schwarz.payments.data.api.profile;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PinValidationStatus {
    @Json(name = "Valid") Valid,
    @Json(name = "InvalidPin") InvalidPin;
    private static final EnumEntries<PinValidationStatus> entries;
    private PinValidationStatus() {}
    static {PinValidationStatus[] pinValidationStatusValues;
        pinValidationStatusValues = values();
        entries = EnumEntriesKt.enumEntries(pinValidationStatusValues);}}
