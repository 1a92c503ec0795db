/*
 * Card validation states that Moshi maps to and from JSON through @Json names equal to each
 * constant's name.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardValidationStatus {
    @Json(name = "NotValidated") NotValidated,
    @Json(name = "Validated") Validated,
    @Json(name = "Blocked") Blocked,
    @Json(name = "ExceededAttempts") ExceededAttempts;
    private static final EnumEntries<CardValidationStatus> entries;
    private CardValidationStatus() {}
    static {CardValidationStatus[] cardValidationStatusArrValues;
        cardValidationStatusArrValues = values();
        // entries is filled once from values() when the enum class initializes, after all four
        // constants already exist.
        entries = EnumEntriesKt.enumEntries(cardValidationStatusArrValues);}}
