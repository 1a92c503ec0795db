/*
 * Holds one store service's display text, shown with the shared concessionaire list-item layout.
 */
package com.zalrelio.zalrelio.concessionaire.model

import com.zalrelio.zalrelio.R

data class StoreService(
    override val itemType: Int = R.layout.default_concessionaire_list_item,
    override val mappedCategoryName: String?
) : BaseStoreServices
