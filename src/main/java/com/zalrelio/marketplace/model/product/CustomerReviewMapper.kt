/*
 * Maps a product's Rating to the customer-ratings section, formatting the average and a pluralised
 * review count from resources.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.Rating

class CustomerReviewMapper(private val resources: Resources) {
  /**
   * numRatings both picks the plural form and fills it, and the last argument is true only for a
   * rating above zero.
   */
  fun toCustomerRatingsSection(rating: Rating, productId: String) =
    PdpSection.CustomerRatings(
      productId,
      rating.rating,
      resources.getString(R.string.mp_rating_text, rating.rating.toString()),
      rating.numRatings,
      resources.getQuantityString(
        R.plurals.mp_total_reviews_text,
        rating.numRatings,
        rating.numRatings,
      ),
      rating.rating > 0,
    )
}
