/*
 * Turns an onboarding request into a key-value parameter map, or into a push notification whose
 * payload is the request's own JSON.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal fun OpenOnboardingRequestDto.toParamsList(): Map<String, String>? {
    // Returns null rather than an empty map when no bic is set.
    return bic?.let {
        mapOf(
            "bic" to it
        )
    }
}

internal fun OpenOnboardingRequestDto.toRemotePushNotificationDto() = RemotePushNotificationDto(
    "connectBankAccount",
    toJson()
)
