package com.zalrelio.ui.teaser

import android.view.View

/**
 * The content one page of a paging home teaser shows (an ad, loyalty pages, a magazine, a
 * leaflet): an optional background view, title and badge; each is left out when null.
 */
interface CommonPagingHomeTeaserState {
    val backgroundView: View?
        get() = null

    val badgeTitle: String?
        get() = null

    val badgeContent: String?
        get() = null
}
