package com.zalrelio.marketplace.brand.ui

import com.zalrelio.marketplace.brand.domain.Brand

/**
 * Callbacks from the brands view section, reporting clicks and which brands were displayed.
 */
interface BrandListener {
    /**
     * Callback that reports user's action to click an item at the brands view section
     *
     * @param brand the brand that was clicked
     */
    fun onItemClick(brand: Brand)

    /**
     * Callback that reports the brands that have been shown
     *
     * @param brands showed brands
     */
    fun onItemsShown(brands: List<Brand>)
}
