/*
 * Holds the display data for one magazine teaser on the home screen, using the fields required by
 * the carousel teaser base class and the paging teaser state interface.
 */
package com.zalrelio.zalrelio.homescreen.model

import android.view.View
import com.zalrelio.common.model.tip.CarouselTeaserData
import com.zalrelio.ui.teaser.CommonPagingHomeTeaserState

data class Magazine(
        override val name: String?,
        override val flyerUrl: String?,
        override val teaserImage: String?,
        override val offerStartDate: String?,
        override val offerEndDate: String?,
        override val badgeTitle: String? = null,
        override val backgroundView: View? = null
) : CarouselTeaserData(), CommonPagingHomeTeaserState
