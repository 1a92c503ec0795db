/*
 * Concrete carousel teaser that holds an ad's name, flyer link, image and offer dates as given.
 */
package com.zalrelio.common.model.tip

class AdData(
    override val name: String?,
    override val flyerUrl: String?,
    override val teaserImage: String?,
    override val offerStartDate: String?,
    override val offerEndDate: String?
) : CarouselTeaserData()
