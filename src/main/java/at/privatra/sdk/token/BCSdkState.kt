package at.privatra.sdk.token

/**
 * Defines the state of the SDK. This can either be new or registered.
 */
enum class BCSdkState {
    /** Defines the case when the SDK is "new", not registered */
    SDK_NEW,

    /** Defines the case when the SDK is registered */
    SDK_REGISTERED
}
