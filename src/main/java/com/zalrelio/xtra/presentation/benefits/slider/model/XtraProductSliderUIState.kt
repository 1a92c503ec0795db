package com.zalrelio.xtra.presentation.benefits.slider.model

import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState

/**
 * UI State for the Products of the slider.
 */
data class XtraProductSliderUIState(
    val productCards: List<ProductCardState> = emptyList(),
    val isShowMoreCardVisible: Boolean = false,
    val remainingProductsCount: Int = 0,
    val hasLoaded: Boolean = false
)
