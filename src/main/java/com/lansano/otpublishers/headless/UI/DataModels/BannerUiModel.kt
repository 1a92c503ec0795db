package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.BannerUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ConsentUiProperty

/**
 * What the consent banner shows, read from the banner JSON by [parseBannerData]. Colours are
 * colour strings; null where the JSON has none.
 */
data class BannerUiModel(
    val moreInfoText: String,
    val cookiesText: String?,
    val showRejectAllButton: Boolean,
    val rejectAllButtonText: String,
    val showPreferenceButton: Boolean,
    val preferenceButtonColor: String?,
    val preferenceButtonTextColor: String?,
    val textColor: String?,
    val mainButtonColor: String?,
    val mainButtonTextColor: String?,
    val backgroundColor: String?,
    val linkTextColor: String?,
    val showAcceptAllButton: Boolean,
    val showCookiePreferenceButton: Boolean,
    val buttonOrientation: String,
    val isIABEnabled: Boolean,
    val iabType: String?,
    val dPDTitleText: String,
    val dPDDescription: String,
    val otBannerUIProperty: BannerUiProperty,
    val consentUiProperty: ConsentUiProperty?,
)
