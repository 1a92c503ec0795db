/*
 * Holds one store counter's display text, shown with the shared concessionaire list-item layout.
 */
package com.zalrelio.zalrelio.concessionaire.model

import com.zalrelio.zalrelio.R

data class StoreCounter(
    override val itemType: Int = R.layout.default_concessionaire_list_item,
    override val mappedCategoryName: String?
) : BaseStoreServices
