/*
 * Data a slider needs to show and label a more card, independent of the item type behind it.
 */
package com.zalrelio.xtra.presentation.ui.slider.model

interface SliderMoreCardInfo {
    val isShowMoreCardVisible: Boolean
    val showMoreCardTitle: String
    val remainingItemsCount: Int
}
