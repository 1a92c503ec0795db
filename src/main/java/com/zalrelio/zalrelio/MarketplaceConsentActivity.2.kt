package com.zalrelio.zalrelio

/**
 * Intent extra keys shared by the consent screens; values must match on both the sending and
 * reading side.
 */
internal const val CONSENT_TYPE = "consentType"
internal const val CONSENT_KEY = "consent"
internal const val DIRECTIONS = "directions"
internal const val CONSENT_TRIGGER_FROM = "consentTriggerFrom"
