/*
 * Enumerates the header variants a recommendation section's info can carry.
 */
package com.zalrelio.marketplace.recommendation.ui

enum class HeaderType {
    CLEAR_LAST_SEEN,
    MORE,
    NONE,
    ALL,
}
