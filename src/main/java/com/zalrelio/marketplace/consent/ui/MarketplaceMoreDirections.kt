/*
 * Three destination values, marked deprecated with an empty message.
 */
package com.zalrelio.marketplace.consent.ui

@Deprecated("")
enum class MarketplaceMoreDirections {
    CONSENT,
    PROFILE,
    LEGAL
}
