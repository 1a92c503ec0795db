/*
 * Describes one country's configuration as a map-backed type. Each @Field names a key and its
 * type, and each nested section such as loyalty or wifi gets a default written as source text that
 * creates an empty wrapper for it. Unlike Settings and CountryConfigResult, it carries @MapWrapper
 * with no database name. Entries of this type make up the countries list of CountryConfigResult.
 */
package com.zalrelio.common.model.countryConfig

import com.zalrelio.common.model.countryConfig.wifi.WifiConfig
import com.zalrelio.common.model.emobility.Emobility
import com.zalrelio.common.model.loyalty.LoyaltyConfig
import com.zalrelio.common.model.loyalty.XtraConfig
import com.zalrelio.common.model.qualifio.QualifioConfig
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * As a worked case, the contentPartnership default ContentPartnershipWrapper.create() builds the
 * wrapper from an empty HashMap. Its rebind adds defaults first, so the section starts with a
 * disneyLegal entry made from DisneyLegalWrapper.create() before any stored values overwrite it.
 * customerService and marketPlace declare no default, and the readonly type default matches
 * CountryConfigResult.DOC_TYPE.
 */
@MapWrapper
@Fields(
    Field(
        name = "country",
        type = String::class
    ),
    Field(
        name = "enabled",
        type = Boolean::class
    ),
    Field(
        name = "url",
        type = String::class
    ),
    Field(
        name = "paybackUrl",
        type = String::class
    ),
    Field(
        name = "feedbackUrl",
        type = String::class
    ),
    Field(
        name = "seperator",
        type = String::class
    ),
    Field(
        name = "currencyCode",
        type = String::class
    ),
    Field(
        name = "currencySymbol",
        type = String::class
    ),
    Field(
        name = "faqUrl",
        type = String::class
    ),
    Field(
        name = "legalInformation",
        defaultValue = "LegalInformationWrapper.create()",
        type = LegalInformation::class
    ),
    Field(
        name = "qualifoGamification",
        defaultValue = "QualifioConfigWrapper.create()",
        type = QualifioConfig::class
    ),
    Field(
        name = "customerService",
        type = CustomerServiceContactInfo::class
    ),
    Field(
        name = "emobility",
        defaultValue = "EmobilityWrapper.create()",
        type = Emobility::class
    ),
    Field(
        name = "loyalty",
        defaultValue = "LoyaltyConfigWrapper.create()",
        type = LoyaltyConfig::class
    ),
    Field(
        name = "xtraConfig",
        defaultValue = "XtraConfigWrapper.create()",
        type = XtraConfig::class
    ),
    Field(
        name = "homeScreenItems",
        list = true,
        type = String::class
    ),
    Field(
        name = "type",
        defaultValue = "countryConfig",
        readonly = true,
        type = String::class
    ),
    Field(
        name = "marketPlace",
        type = MarketPlace::class
    ),
    Field(
        name = "socialStoriesId",
        type = String::class
    ),
    Field(
        name = "umbrella",
        defaultValue = "UmbrellaWrapper.create()",
        type = Umbrella::class
    ),
    Field(
        name = "mobileSelfScanningConfig",
        defaultValue = "MobileSelfScanningConfigWrapper.create()",
        type = MobileSelfScanningConfig::class
    ),
    Field(
        name = "contentPartnership",
        defaultValue = "ContentPartnershipWrapper.create()",
        type = ContentPartnership::class
    ),
    Field(
        name = "purchaseConfig",
        defaultValue = "PurchaseSummaryConfigWrapper.create()",
        type = PurchaseSummaryConfig::class
    ),
    Field(
        name = "wifi",
        defaultValue = "WifiConfigWrapper.create()",
        type = WifiConfig::class
    ),
    Field(
        name = "kScanDZ",
        defaultValue = "KScanConfigWrapper.create()",
        type = KScanConfig::class
    )
)
/**
 * Has no body or members, so every key is declared by the annotations above.
 */
open class CountryConfig constructor()
