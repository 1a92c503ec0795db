package com.zalrelio.ui.filterchips

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelio.ui.R
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.util.jacoco.Generated

@Generated
/**
 * Data Class for filter chip items
 * @param title text displayed on the chip unless [titleRes] is set
 * @param icon drawable icon
 * @param clickListener  on chip action
 * @param isCheckedByDefault is chip already selected
 * @param filterType find [FilterType] for more details
 * @param itemType used to determine the particular recycler binding
 * @param customId additional identifier passed back in [SelectedChipItem]
 */
public data class FilterChipItem(
    val title: String = "",
    @DrawableRes val icon: Int? = null,
    val clickListener: (SelectedChipItem) -> Unit,
    var isCheckedByDefault: Boolean = false,
    val filterType: FilterType,
    override val itemType: Int = R.layout.filter_chip_item,
    val customId: String? = null,
    @StringRes val titleRes: Int? = null,
    val count: Int? = null,
    val index: Int? = null,
) : BaseItem
