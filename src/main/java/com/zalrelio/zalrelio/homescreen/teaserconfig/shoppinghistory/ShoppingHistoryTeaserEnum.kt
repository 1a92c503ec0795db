/*
 * Shopping-history teaser entries, each exposing the teaserTag string passed to its constructor.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.shoppinghistory

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

enum class ShoppingHistoryTeaserEnum(override val teaserTag: String) : HomeTeaserEnum {
    PurchaseSummary("Purchase Summary Teaser")
}
