/*
 * Three PIN handling modes: DEFAULT, PINCREATEDBYAPP and PINVERIFIEDBYAPP.
 */
package at.privatra.sdk.bluecodesdk.public_.models

enum class BCUiPinHandlingMode {
    DEFAULT,
    PINCREATEDBYAPP,
    PINVERIFIEDBYAPP,
}
