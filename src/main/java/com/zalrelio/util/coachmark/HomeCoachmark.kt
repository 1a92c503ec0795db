/*
 * A value type with one flag for whether the marketplace coachmark is shown; it gets data-class
 * equality and copy.
 */
package com.zalrelio.util.coachmark

public data class HomeCoachmark(
    val showMarketplaceCoachmark: Boolean
)
