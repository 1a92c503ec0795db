/*
 * Concrete CarouselTeaserData subtype that fills all five overridden properties from nullable
 * constructor parameters.
 */
package com.zalrelio.zalrelio.homescreen.data

import com.zalrelio.common.model.tip.CarouselTeaserData

data class Leaflet(
        override val name: String?,
        override val flyerUrl: String?,
        override val teaserImage: String?,
        override val offerStartDate: String?,
        override val offerEndDate: String?
) : CarouselTeaserData()
