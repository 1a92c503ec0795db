/*
 * Holds one leaflet's data for display as a teaser. Every field is nullable, and the overridden
 * properties are the ones required by its two supertypes, a carousel teaser and a paging home
 * teaser state.
 */
package com.zalrelio.zalrelio.tip.leaflet.model

import android.view.View

import com.zalrelio.common.model.tip.CarouselTeaserData
import com.zalrelio.common.model.tip.LeafletPageData
import com.zalrelio.ui.teaser.CommonPagingHomeTeaserState

data class Leaflet(
    val leafletId: String?,
    override val name: String?,
    val title: String?,
    override val flyerUrl: String?,
    override val teaserImage: String?,
    val teaserFullImage: String?,
    val type: String?,
    val leafletType: String?,
    val pages: List<LeafletPageData>?,
    override val offerStartDate: String?,
    override val offerEndDate: String?,
    override val badgeTitle: String? = null,
    override val badgeContent: String? = null,
    override val backgroundView: View? = null
) : CarouselTeaserData(), CommonPagingHomeTeaserState
