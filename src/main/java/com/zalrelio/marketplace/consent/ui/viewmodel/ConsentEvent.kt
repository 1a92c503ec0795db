/*
 * Inputs the consent screen sends to its logic: start-up with a data-transfer flag, a
 * show-tracking request, and accept or cancel, each tagged with a location string.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel

sealed class ConsentEvent {
    data class Init(val isDataTransfer: Boolean) : ConsentEvent()
    data class TrackShowConsent(
        val consentTriggerFrom: String,
        val consentLocation: String,
    ) : ConsentEvent()

    data class OnAcceptConsent(
        val consentLocation: String,
    ) : ConsentEvent()

    data class OnCancelConsent(
        val consentLocation: String,
    ) : ConsentEvent()
}
