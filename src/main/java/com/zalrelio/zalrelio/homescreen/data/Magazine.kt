/*
 * Mirrors Leaflet's shape as a separate CarouselTeaserData subtype, so callers can tell magazines
 * from leaflets by type.
 */
package com.zalrelio.zalrelio.homescreen.data

import com.zalrelio.common.model.tip.CarouselTeaserData

data class Magazine(
        override val name: String?,
        override val flyerUrl: String?,
        override val teaserImage: String?,
        override val offerStartDate: String?,
        override val offerEndDate: String?
) : CarouselTeaserData()
