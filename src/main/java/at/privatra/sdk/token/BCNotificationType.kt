/*
 * Two notification kinds; unlike the other enums here, not Parcelable.
 */
package at.privatra.sdk.token

enum class BCNotificationType {
    ALERT,
    CONFIRM
}
