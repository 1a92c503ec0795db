package at.privatra.sdk.bluecodesdk.public_.provider

import java.io.Serializable

/**
 * This interface is used determine how the SDK should onboard users.
 * This is used to ensure that the SDK can adapt to different onboarding scenarios,
 */
interface BCUiCustomOnboardingProvider : Serializable{

    /**
     * The custom parameter you like to receive when a user onboarded as query parameter on your return URL (usually success)
     */
    fun getCustomOnboardingUrlParam(): String?

    /**
     * The encrypted prefill data to use for prefilling the onboarding process.
     */
    fun getEncryptedPrefillData(): String?
}
