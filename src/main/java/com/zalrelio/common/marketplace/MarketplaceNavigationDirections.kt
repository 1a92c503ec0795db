/*
 * Three navigation targets; the constants carry no data or behavior.
 */
package com.zalrelio.common.marketplace

enum class MarketplaceNavigationDirections {
    PDP,
    OTHER,
    HOME
}
