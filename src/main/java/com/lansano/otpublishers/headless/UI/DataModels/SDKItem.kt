package com.lansano.otpublishers.headless.UI.DataModels

/**
 * An SDK entry with its consent state.
 */
data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: ConsentState,
)
