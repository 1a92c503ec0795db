package at.privatra.sdk.bluecodesdk.public_.models

/**
 * BCUiEvent uses INTERNAL when no type is given.
 */
enum class BCUiEventType {
    INTERNAL, // Only Publicly defined events
    EXTERNAL,
    ALL, // Both Internal and External events
}
