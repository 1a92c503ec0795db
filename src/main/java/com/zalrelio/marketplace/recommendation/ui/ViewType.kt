/*
 * Selects which row layout the recommendation list shows.
 */
package com.zalrelio.marketplace.recommendation.ui

internal enum class ViewType {
    RECOMMENDATION, LINK
}
