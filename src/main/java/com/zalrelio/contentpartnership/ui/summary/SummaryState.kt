package com.zalrelio.contentpartnership.ui.summary

import com.zalrelio.contentpartnership.ui.data.DisneySummaryContentData

/**
 * Current State of the Summary.
 */
data class SummaryState(
    val contentData: List<DisneySummaryContentData>,
    val showUpgradeInfo: Boolean,
    val upgradePrice: Int?,
    val upgradeValidDate: String?,
    val downgradeValidDate: String?,
    val showDowngradeInfo: Boolean,
    val disneyCountryConfigItems: List<String>
)
