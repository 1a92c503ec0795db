package com.zalrelio.crm.business.smp.model

import com.google.gson.annotations.SerializedName
import com.zalrelio.ui.teaser.Ad

/**
 * Contains a list of ad banners.
 * @param ads Ad banners list.
 */
data class AdsResponse(
    /** Ad banners list. */
    @SerializedName("ads")
    val ads: List<Ad>
)
