package at.privatra.sdk.token

/**
 * The state of the token
 */
enum class BCCardState {
    /**
     * The token is in onboarding state
     */
    ONBOARDING,

    /**
     * The token is in preview state
     */
    PREVIEW,

    /**
     * The token is active
     */
    ACTIVE,

    /**
     * The token is suspended
     */
    SUSPENDED,

    /**
     * The token is deleted
     */
    DELETED
}
