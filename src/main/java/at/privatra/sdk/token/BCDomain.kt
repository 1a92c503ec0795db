package at.privatra.sdk.token

/**
 * Represents domains supported by the BC Token API
 */
enum class BCDomain {
    /**
     * getBaseEndpoint returns the same URL for either constant.
     */
    BCE,

    BCN
}
