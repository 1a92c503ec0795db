package at.privatra.sdk.token

/**
 * The unlocked session of the token SDK, as the HTTPS client reads it for each request: the device
 * and SDK session ids, and, while unlocked (the PIN secret is set), the client certificate's uuid,
 * the JWT that identifies the wallet (subject) and whether requests are signed in the header.
 */
internal class BCTokenSession(private val preferences: BCTokenPreferences) {

    /**
     * The PIN secret the encrypted values are read with; null while the SDK is locked.
     */
    @Volatile
    var secret: ByteArray? = null

    /**
     * Created once for the installation and kept in the preferences.
     */
    val deviceId: String
        get() = preferences.getOrCreateDeviceId()

    /**
     * Set by the host SDK for each of its sessions (setSdkSessionId); empty until then.
     */
    @Volatile
    var sessionId: String = ""

    val isUnlocked: Boolean
        get() = secret != null

    @Throws(BCTokenSDKLockedException::class)
    fun requireSecret(): ByteArray = secret ?: throw BCTokenSDKLockedException()

    /**
     * The uuid of the client certificate the back end issued at registration.
     */
    @Throws(BCTokenException::class)
    fun getCertUuid(): String? = preferences.getCertUuid(requireSecret())

    /**
     * The JWT issued for the wallet, sent as bearer token of requests without header signature.
     */
    @Throws(BCTokenSDKLockedException::class)
    fun getSubjectKeyIdentifier(): String? = preferences.getJwtToken(requireSecret())

    @Throws(BCTokenException::class)
    fun useHeaderSignature(): Boolean = preferences.isUseHeaderSignature(requireSecret())

}
