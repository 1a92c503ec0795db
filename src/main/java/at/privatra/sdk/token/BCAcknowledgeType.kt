/*
 * Lists the two acknowledgement outcomes, each with its string value.
 */
package at.privatra.sdk.token

enum class BCAcknowledgeType(val value: String) {
    OK("ok"),
    CANCEL("cancel"),
}
