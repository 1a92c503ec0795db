/*
 * Converts a StoreEntity's concessionaires into StoreConcessionaire list items, filling missing
 * names with localized category labels chosen by category step id. The JvmName sets the
 * Java-facing class name for these top-level functions.
 */
@file:JvmName("StoreConcessionaireKt")

package com.zalrelio.zalrelio.storefinder.detail.model

import android.content.Context
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.util.toText

/**
 * The Context is used only to resolve string resources. A null concessionaires list yields an
 * empty list, and the output keeps the source order.
 */
fun StoreEntity.prepareConcessionaires(context: Context): List<StoreConcessionaire> {
    return this.concessionaires?.map {
        // Name falls back from contract name to category name to the mapped label, so with both
        // names null and step id "10" it becomes the pharmacy string, while an unknown step id
        // leaves it null.
        StoreConcessionaire(mappedCategoryName = mapConcessionaireName(context, it.category?.stepId),
            links = it.links,
            categoryName = it.category?.name ?: mapConcessionaireName(context, it.category?.stepId),
            contractNumber = it.contractNumber,
            stepId = it.category?.stepId,
            sapId = it.category?.id,
            name = it.contractName ?: it.category?.name ?: mapConcessionaireName(context, it.category?.stepId),
            openingHours = it.openingHours,
            phone = it.phoneNumber,
            email = it.emailAddress,
            description = it.description,
            keyWords = it.keywords,
            paymentOptions = it.paymentSelections,
            imprint = it.imprint
        )
    } ?: emptyList()
}

// Maps a concessionaire category step id to its localized category name, or null if unknown.
private fun mapConcessionaireName(context: Context, stepId: String?): String? {
    // A null step id matches no branch and reaches else, so it yields null just like an unknown
    // id.
    return when (stepId) {
        "10" -> toText(R.string.store_concessionaire_pharmacy, context)
        "20" -> toText(R.string.store_concessionaire_post, context)
        "30" -> toText(R.string.store_concessionaire_locksmiths, context)
        "40" -> toText(R.string.store_concessionaire_kiosk, context)
        "50" -> toText(R.string.store_concessionaire_bakery, context)
        "60" -> toText(R.string.store_concessionaire_butcher, context)
        "70" -> toText(R.string.store_concessionaire_flower_shop, context)
        "80" -> toText(R.string.store_concessionaire_snack_external, context)
        "90" -> toText(R.string.store_concessionaire_lotto, context)
        "100" -> toText(R.string.store_concessionaire_gas_station, context)
        else -> null
    }
}
