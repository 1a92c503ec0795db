/*
 * Defines the log tag that ProductSellerRepository uses, taken from the seller detail fragment's
 * simple class name.
 */
package com.zalrelio.marketplace.network.worker

import com.zalrelio.marketplace.ui.pdp.fragment.MarketplaceSellerDetailFragment

val TAG: String = MarketplaceSellerDetailFragment::class.java.simpleName
