/*
 * Stand-in for Google Pay's PaymentData (play-services-wallet is not served by the registry): the
 * payment's JSON, which the stand-in client never produces.
 */
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
