package com.zalrelio.consentbanner.data

/**
 * These are the consent banner based sealed class models
 */
sealed class ConsentBannerResponse
