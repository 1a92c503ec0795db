/*
 * Immutable snapshot of the consent screen: a loading flag and optional content.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel

data class ConsentState(val isLoading: Boolean, val consentData: ConsentData?)
