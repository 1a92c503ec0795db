/*
 * Base type naming the nullable text fields that every carousel teaser exposes, with dates kept as
 * strings.
 */
package com.zalrelio.common.model.tip

abstract class CarouselTeaserData {
    abstract val name: String?
    abstract val flyerUrl: String?
    abstract val teaserImage: String?
    abstract val offerStartDate: String?
    abstract val offerEndDate: String?
}
