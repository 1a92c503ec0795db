/*
 * Lists the vending machine's connection, session, selection, payment and vending states, each
 * read by Gson from a camelCase JSON string.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class VendingMachineStates {
    @SerializedName("notConnected")
    NOT_CONNECTED,

    @SerializedName("connected")
    CONNECTED,

    @SerializedName("sessionStarted")
    SESSION_STARTED,

    @SerializedName("appProductSelection")
    APP_PRODUCT_SELECTION,

    @SerializedName("productSelected")
    PRODUCT_SELECTED,

    @SerializedName("appProductSelected")
    APP_PRODUCT_SELECTED,

    @SerializedName("paymentDone")
    PAYMENT_DONE,

    @SerializedName("vendingComplete")
    VENDING_COMPLETE,

    @SerializedName("notConnectedDueToError")
    NOT_CONNECTED_DUE_TO_ERROR,

    /**
     * Gson yields null, not this constant, for a string that matches no name; it is read only from
     * "unknownState".
     */
    @SerializedName("unknownState")
    UNKNOWN_STATE,
}
