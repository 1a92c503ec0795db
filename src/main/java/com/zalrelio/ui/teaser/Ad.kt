/*
 * Ad teaser data read by Gson from the named JSON keys, whose type is worked out from which link
 * fields are filled.
 */
package com.zalrelio.ui.teaser

import com.google.gson.annotations.SerializedName

data class Ad(
    @SerializedName("pictureURL")
    val imageUrl: String?,
    @SerializedName("adId")
    val adId: String?,
    @SerializedName("gcn")
    val gcn: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("percentDiscount")
    val percentDiscount: Int?,
    @SerializedName("targetURL")
    val targetUrl: String?,
    val isSmpCouponActivated: Boolean = false
) : CommonPagingHomeTeaserState {
    /**
     * Recomputed on each read. A non-blank targetUrl gives CPC even if gcn is set, gcn alone gives
     * CPA, and neither gives CPM.
     */
    val adType: AdType
        get() = when {
            !targetUrl.isNullOrBlank() -> AdType.CPC
            !gcn.isNullOrBlank() -> AdType.CPA
            else -> AdType.CPM
        }
}
