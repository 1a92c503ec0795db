/*
 * Carries the response data, which may be null, and whether the banner must be shown.
 */
package com.zalrelio.consentbanner.data

data class Success(
    val responseData: String?,
    val showBannerNeeded: Boolean
) : ConsentBannerResponse()
