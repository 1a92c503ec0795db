package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Describes an SDK runtime Environment.
 *
 * Privatra holds different backends with the same functionality for different purposes.
 * This enum describes the Environment to be chosen.
 */
enum class BCUiEnvironment {
    /** The backend for production usage */
    PRODUCTION,

    /** The backend for test purposes */
    SANDBOX,

    /** The backend for development purposes */
    STAGING
}
