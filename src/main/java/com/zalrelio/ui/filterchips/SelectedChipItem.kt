package com.zalrelio.ui.filterchips

/**
 * Data class that holds information of clicked chip by user
 * @property isSelected Represents if the item got selected or unselected.
 * @property customId Custom identifier of the clicked chip
 * @property selectedCouponType Represents type of chip item clicked
 * @property periodToScroll Optional position to scroll to
 */
public data class SelectedChipItem(
    val isSelected: Boolean,
    val customId: String? = null,
    val selectedCouponType: FilterType,
    val periodToScroll: Int? = null,
)
