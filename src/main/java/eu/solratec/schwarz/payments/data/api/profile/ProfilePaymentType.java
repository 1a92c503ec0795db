/*
 * Profile payment kinds, Card or Iban, mapped by Moshi through @Json names matching the constants;
 * entries is the EnumEntries list derived from values() at initialization.
 */
package eu.solratec.schwarz.payments.data.api.profile;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfilePaymentType {
    @Json(name = "Card") Card,
    @Json(name = "Iban") Iban;
    private static final EnumEntries<ProfilePaymentType> entries;
    private ProfilePaymentType() {}
    static {ProfilePaymentType[] profilePaymentTypeValues;
        profilePaymentTypeValues = values();
        entries = EnumEntriesKt.enumEntries(profilePaymentTypeValues);}}
