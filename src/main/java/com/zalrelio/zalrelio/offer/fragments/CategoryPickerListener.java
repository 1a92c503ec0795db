/*
 * Callback for a tap on an offer category, receiving the category and its position.
 */
package com.zalrelio.zalrelio.offer.fragments;

import com.zalrelio.common.model.offer.OfferCategoryWrapper;

public interface CategoryPickerListener {
    void onCategoryClick(OfferCategoryWrapper category, int position);
}
