/*
 * Callbacks for one clicked brand and for a batch of shown brands, each paired with an Int.
 */
package com.zalrelio.marketplace.home.ui

import com.zalrelio.marketplace.brand.domain.Brand

interface BrandListener {
    val onItemClick: (Brand, Int) -> Unit
    val onItemsShown: (List<Pair<Brand, Int>>) -> Unit
}
