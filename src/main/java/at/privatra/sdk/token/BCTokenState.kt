package at.privatra.sdk.token

/**
 * The legal state of the token SDK kept in its preferences: the current legal information and, as
 * session counter, the version of it the user accepted last (-1 for none).
 */
internal class BCTokenState(private val preferences: BCTokenPreferences) {

    var legal: BCLegal?
        get() = preferences.legal
        set(value) {
            if (value != null) preferences.setLegal(value)
        }

    val sdkState: BCSdkState
        get() = preferences.sdkState

    val sessionCounter: Int
        get() = preferences.acceptedLegalVersion

    fun setSessionCounter(version: Int) {
        preferences.setAcceptedLegalVersion(version)
    }
}
