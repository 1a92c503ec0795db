/*
 * Gson data model for the consent banner payload: each field takes the JSON key named in its
 * annotation and stays null when that key is missing. The banner texts sit beside a list of
 * privacy setting groups, and each group in turn lists its services.
 */
package com.zalrelio.consentbanner.data.network.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ConsentBannerResponse : Serializable {

    @SerializedName("consentBannerFirstButtonText")
    val consentBannerFirstButtonText: String? = null

    @SerializedName("consentBannerHeadline")
    val consentBannerHeadline: String? = null

    @SerializedName("consentBannerSecondButtonText")
    val consentBannerSecondButtonText: String? = null

    @SerializedName("consentBannerSubtitle")
    val consentBannerSubtitle: String? = null

    @SerializedName("consentBannerTitle")
    val consentBannerTitle: String? = null

    /**
     * Null when the key is absent, which is not the same as an empty list.
     */
    @SerializedName("privacySettingGroups")
    val privacySettingGroups: List<PrivacySettingGroup>? = null

    @SerializedName("privacySettingsFirstButtonText")
    val privacySettingsFirstButtonText: String? = null

    @SerializedName("privacySettingsHeadline")
    val privacySettingsHeadline: String? = null

    /**
     * The view model compares this with the version stored for the user to decide whether the
     * latest banner has already been shown.
     */
    @SerializedName("version")
    val version: String? = null

}
