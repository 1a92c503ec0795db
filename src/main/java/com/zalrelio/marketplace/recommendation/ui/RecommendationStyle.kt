/*
 * Four fixed heights, from 363 for BIG down to 313 for SMALL.
 */
package com.zalrelio.marketplace.recommendation.ui

enum class RecommendationStyle(val height: Int) {
    BIG(height = 363),
    MEDIUM(height = 353),
    NORMAL(height = 333),
    SMALL(height = 313);
}
