/*
 * Single-method callback contract that is passed an optional content identifier.
 */
package com.zalrelio.crm.ui.promo

interface OnLoyaltyContentBannerClickListener {
    /**
     * Implementations must handle a null contentId.
     */
    fun onBannerClick(contentId : String?)
}
