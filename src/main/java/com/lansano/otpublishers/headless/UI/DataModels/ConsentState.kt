package com.lansano.otpublishers.headless.UI.DataModels

/**
 * Consent given to an SDK.
 */
enum class ConsentState {
    GRANTED,
    DENIED,
    NOT_COLLECTED,
}
