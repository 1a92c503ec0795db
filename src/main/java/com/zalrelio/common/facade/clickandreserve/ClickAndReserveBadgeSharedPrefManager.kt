package com.zalrelio.common.facade.clickandreserve

/**
 * Remembers whether the click-and-reserve badge is still shown.
 */
interface ClickAndReserveBadgeSharedPrefManager {
    fun hideBadge()

    fun isBadgeVisible(): Boolean
}
