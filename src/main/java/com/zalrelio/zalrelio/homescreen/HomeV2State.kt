/*
 * Home screen state: teaser list plus a retention-flow flag defaulting to false.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

data class HomeV2State(
    val homeTeaser: List<HomeTeaserEnum>,
    val shouldInitPrivaTraRetentionFlow: Boolean = false
)
