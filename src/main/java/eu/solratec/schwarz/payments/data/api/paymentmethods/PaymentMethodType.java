/*
 * Payment method kinds, card or SEPA, read and written by Moshi under @Json names identical to the
 * constants; entries is built from values() at class load.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentMethodType {
    @Json(name = "Card") Card,
    @Json(name = "Sepa") Sepa;
    private static final EnumEntries<PaymentMethodType> entries;
    private PaymentMethodType() {}
    static {PaymentMethodType[] paymentMethodTypeArrValues;
        paymentMethodTypeArrValues = values();
        entries = EnumEntriesKt.enumEntries(paymentMethodTypeArrValues);}}
