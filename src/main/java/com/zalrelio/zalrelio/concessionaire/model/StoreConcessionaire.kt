/*
 * Holds one concessionaire of a store as a serializable list item, carrying its contact, category,
 * contract, opening-hour and rating data, with every field nullable apart from the layout id used
 * to render it.
 */
package com.zalrelio.zalrelio.concessionaire.model

import com.zalrelio.common.model.store.ConcessionaireImprintWrapper
import com.zalrelio.common.model.store.ConcessionaireLinksWrapper
import com.zalrelio.common.model.store.OpeningHourWrapper
import com.zalrelio.zalrelio.R

import java.io.Serializable

/**
 * itemType defaults to the concessionaire list-item layout, so builders can omit it; as a data
 * class, equality and copy cover every constructor field, itemType included.
 */
data class StoreConcessionaire(
    override val itemType: Int = R.layout.concessionaire_list_item,
    val stepId: String?,
    val sapId: String?,
    val name: String?,
    val phone: String?,
    val email: String?,
    val linkedStoreId: String?,
    val linkedCity: String?,
    val keyWords: List<String>?,
    val paymentOptions: List<String>?,
    val description: String?,
    val links: ConcessionaireLinksWrapper?,
    val categoryName: String?,
    val contractNumber: String?,
    val intreno: String?,
    val objectNumber: String?,
    val lastRating: Long?,
    val openingHours: List<OpeningHourWrapper>?,
    val imprint: ConcessionaireImprintWrapper?,
    override val mappedCategoryName: String?
) : BaseStoreServices, Serializable
