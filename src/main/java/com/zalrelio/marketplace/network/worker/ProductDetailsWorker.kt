/*
 * Shares a log tag and the review page size of 10 across this package.
 */
package com.zalrelio.marketplace.network.worker

import com.zalrelio.marketplace.ui.search.MarketplaceSearchResultsFragment

internal val TAG: String = MarketplaceSearchResultsFragment::class.java.simpleName

const val LIMIT = 10
