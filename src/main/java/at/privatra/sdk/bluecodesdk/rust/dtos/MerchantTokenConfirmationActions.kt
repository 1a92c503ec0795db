/*
 * Lists merchant token confirmation actions, each holding its string form in value.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

enum class MerchantTokenConfirmationActions(val value: String) {
    APPROVED("approved"),

    CANCEL("cancel"),

    UNKNOWN_ACTION_TYPE("unknownActionType")
}
