/*
 * Holds a review percentage paired with a rating value.
 */
package com.zalrelio.marketplace.model

data class ReviewSummary(val percentage: Int, val rating: Int)
