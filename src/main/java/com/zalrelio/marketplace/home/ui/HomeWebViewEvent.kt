/*
 * Links each recognised web view message type to its exact string identifier, held in value.
 */
package com.zalrelio.marketplace.home.ui

enum class HomeWebViewEvent(val value: String) {
    ON_DEAL_CLICKED("hp:page:dealsTileClicked"),
    ON_KCARD_CLICKED("hp:page:kCardTileClicked"),
    ON_PRODUCT_CLICKED("product-clicked")
}
