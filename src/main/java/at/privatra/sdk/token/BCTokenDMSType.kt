/*
 * Lists the authorisation outcomes, each paired with a snake_case name kept in serializedName.
 */
package at.privatra.sdk.token

enum class BCTokenDMSType(val serializedName: String) {
    CONFIRMATION_REQUEST("authorisation_confirmation_request"),
    APPROVED("authorisation_approved"),
    DECLINED_BY_USER("authorisation_declined_by_user"),
    DECLINED_GENERAL("authorisation_declined_general"),
    DECLINED_ISSUER_NOT_SUPPORTED("authorisation_declined_issuer_not_supported"),
    DECLINED_CONFIRMATION_TIMEOUT("authorisation_declined_confirmation_timeout")
}
