/*
 * Card brands Moshi maps to and from JSON, each @Json name matching its constant; entries holds a
 * Kotlin EnumEntries list built once from values() at class initialization.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardBrand {
    @Json(name = "VISA") VISA,
    @Json(name = "MC") MC,
    @Json(name = "MAESTRO") MAESTRO,
    @Json(name = "AMEX") AMEX,
    @Json(name = "DINERS") DINERS;
    private static final EnumEntries<CardBrand> entries;
    private CardBrand() {}
    static {CardBrand[] cardBrandArrValues;
        cardBrandArrValues = values();
        entries = EnumEntriesKt.enumEntries(cardBrandArrValues);}}
