/*
 * Maps each unlock method to a name string; only BCUnlockTypeUnknown has a null name.
 */
package at.privatra.sdk.token

enum class BCUnlockType(val unlockTypeName: String?) {

    BCUnlockTypeUnknown(null),

    BCUnlockTypePin4("PIN4"),

    BCUnlockTypePin6("PIN6"),

    BCUnlockTypePin8("PIN8"),

    BCUnlockTypeTouchId("TouchID"),

    BCUnlockTypeFaceId("FaceID")
}
