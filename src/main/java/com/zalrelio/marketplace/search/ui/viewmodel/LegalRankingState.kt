/*
 * Holds the localised legal ranking text that LegalRankingViewModel exposes.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

data class LegalRankingState(val rankingDisc: String)
