/*
 * Emits one empty ad list into the receiving collector.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.ui.teaser.Ad
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Ad>>.emitEmptyAds() = emit(listOf())
