package at.privatra.sdk.token

/**
 * Defines the security to be used.
 */
internal enum class BCSecurityMode {
    /**
     * Each name pairs an RSA padding scheme with an AES mode and padding.
     */
    RSA_ECB_PKCS1PADDING_AND_AES_EBC_PKCS7PADDING,
    RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING,
    RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING
}
