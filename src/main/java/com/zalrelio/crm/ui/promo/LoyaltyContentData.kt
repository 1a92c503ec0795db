/*
 * Pairs an image loader callback with an optional loyalty content image URL.
 */
package com.zalrelio.crm.ui.promo

import com.zalrelio.uicore.util.ImageLoader

data class LoyaltyContentData(
    val loader: ImageLoader.LoaderCallback,
    val imageUrl: String?
)
