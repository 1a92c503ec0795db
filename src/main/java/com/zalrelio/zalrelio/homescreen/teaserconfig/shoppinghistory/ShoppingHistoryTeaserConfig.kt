/*
 * Declares the shopping-history teaser configs. Each subclass carries an enabled flag chosen by
 * its use case and reports its fixed enum entry through homeTeaserEnum.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.shoppinghistory

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

sealed class ShoppingHistoryTeaserConfig : HomeTeaser {

    class PurchaseSummary(override val enabled: Boolean) :
        ShoppingHistoryTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum
            get() = ShoppingHistoryTeaserEnum.PurchaseSummary
    }
}
