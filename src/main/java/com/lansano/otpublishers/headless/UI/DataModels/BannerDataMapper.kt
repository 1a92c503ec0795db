/*
 * Turns a banner configuration JSONObject into a BannerUiModel by reading fixed keys through the
 * getString and getBoolean helper extensions. The two UI property objects are handed in unchanged,
 * and consentUiProperty may be null. The JvmName annotation gives Java callers a BannerDataMapper
 * class on which parseBannerData is a static method that takes the JSONObject as its first
 * argument.
 */
@file:JvmName("BannerDataMapper")

package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.BannerUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ConsentUiProperty
import com.lansano.otpublishers.headless.UI.extensions.getBooleanOrDefault
import com.lansano.otpublishers.headless.UI.extensions.getStringOrDefault
import com.lansano.otpublishers.headless.UI.extensions.getStringOrNull
import org.json.JSONObject

/**
 * Maps banner JSON data into a [BannerUiModel].
 */
fun JSONObject.parseBannerData(
    otBannerUIProperty: BannerUiProperty,
    consentUiProperty: ConsentUiProperty?,
): BannerUiModel {
    // Colours, cookiesText and iabType are read with getStringOrNull, so a missing key leaves them
    // null. Texts and flags use the OrDefault helpers and receive their default instead. Several
    // field names differ from their keys, for example buttonOrientation comes from
    // BannerAdditionalDescPlacement and showPreferenceButton from BannerSettingsButtonDisplayLink,
    // so a renamed key must be matched here.
    return BannerUiModel(
        moreInfoText = getStringOrDefault("AlertMoreInfoText"),
        cookiesText = getStringOrNull("AlertAllowCookiesText"),
        showRejectAllButton = getBooleanOrDefault("BannerShowRejectAllButton"),
        rejectAllButtonText = getStringOrDefault("BannerRejectAllButtonText"),
        showPreferenceButton = getBooleanOrDefault("BannerSettingsButtonDisplayLink"),
        preferenceButtonColor = getStringOrNull("BannerMPButtonColor"),
        preferenceButtonTextColor = getStringOrNull("BannerMPButtonTextColor"),
        textColor = getStringOrNull("TextColor"),
        mainButtonColor = getStringOrNull("ButtonColor"),
        mainButtonTextColor = getStringOrNull("ButtonTextColor"),
        backgroundColor = getStringOrNull("BackgroundColor"),
        linkTextColor = getStringOrNull("BannerLinksTextColor"),
        showAcceptAllButton = getBooleanOrDefault("ShowBannerAcceptButton"),
        showCookiePreferenceButton = getBooleanOrDefault("ShowBannerCookieSettings"),
        buttonOrientation = getStringOrDefault("BannerAdditionalDescPlacement"),
        isIABEnabled = getBooleanOrDefault("IsIabEnabled"),
        iabType = getStringOrNull("IabType"),
        dPDTitleText = getStringOrDefault("BannerDPDTitle"),
        dPDDescription = getStringOrDefault("BannerDPDDescription"),
        otBannerUIProperty = otBannerUIProperty,
        consentUiProperty = consentUiProperty,
    )
}
