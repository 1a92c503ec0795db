/*
 * Pairs a rating with a percentage; Header holds a list of these.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.domain

data class ReviewSummary(val percentage: Int, val rating: Int)
