/*
 * Enumerates the three languages the UI can be set to.
 */
package at.privatra.sdk.bluecodesdk.public_.models

enum class BCUiLanguage {
    EN, DE, IT,
}
