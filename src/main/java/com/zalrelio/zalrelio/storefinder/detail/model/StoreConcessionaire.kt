/*
 * Carries one store concessionaire's contact, category, links, opening hours and imprint data as a
 * Serializable list item, with every data field nullable.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

import com.zalrelio.common.model.store.ConcessionaireImprintWrapper
import com.zalrelio.common.model.store.ConcessionaireLinksWrapper
import com.zalrelio.common.model.store.OpeningHourWrapper
import com.zalrelio.zalrelio.R
import java.io.Serializable

/**
 * mappedCategoryName holds the label looked up from the category step id, which categoryName and
 * name fall back to when the source gives none; itemType defaults to the concessionaire list-item
 * layout.
 */
data class StoreConcessionaire(
    override val itemType: Int = R.layout.concessionaire_list_item,
    val stepId: String?,
    val sapId: String?,
    val name: String?,
    val phone: String?,
    val email: String?,
    val keyWords: List<String>?,
    val paymentOptions: List<String>?,
    val description: String?,
    val links: ConcessionaireLinksWrapper?,
    val categoryName: String?,
    val contractNumber: String?,
    val openingHours: List<OpeningHourWrapper>?,
    val imprint: ConcessionaireImprintWrapper?,
    override val mappedCategoryName: String?
) : BaseStoreServices, Serializable
