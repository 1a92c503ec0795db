/*
 * Gives each analytics channel a name and an optional AEP name.
 */
package com.zalrelio.common.analytics

enum class Channel(val channelName: String, val aepChannelName: String? = null) {
    MARKETPLACE ("onlineshop", "Marketplace"),
    STATIONARY ("shared", "Shared"),
    /**
     * NONE uses empty strings for both names, not null.
     */
    NONE ("", "")
}
