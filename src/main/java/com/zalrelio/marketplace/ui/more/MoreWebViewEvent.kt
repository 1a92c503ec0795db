/*
 * Maps each event name string sent by a web page to one known event type.
 */
package com.zalrelio.marketplace.ui.more

enum class MoreWebViewEvent(val value: String) {
    PRODUCT_CLICKED("myOrders:product:productClicked"),
    SKYPE_CLICKED("accountArea:myData:skypeButtonClicked")
}
