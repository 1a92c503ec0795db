package at.privatra.sdk.bluetooth

/**
 * Steps of a vending machine session over Bluetooth, in the order they happen; the name is
 * written to and read from a Parcel.
 */
enum class BCVendingMachineState {
    NOT_CONNECTED,
    TRYING_TO_CONNECT,
    CONNECTED,
    SESSION_STARTED,
    APP_PRODUCT_SELECTION,
    PRODUCT_SELECTED,
    APP_PRODUCT_SELECTED,
    PAYMENT_DONE,
    VENDING_COMPLETE,
    NOT_CONNECTED_DUE_TO_ERROR,
}
