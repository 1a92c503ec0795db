package com.zalrelio.xtra.presentation.benefits.slider.model

/**
 * Информация о карточке показать еще
 */
data class ProductMoreCardInfo(
    val remainingProductsCount: Int,
    val isShowMoreCardVisible: Boolean,
    val showMoreCardTitle: String
)
