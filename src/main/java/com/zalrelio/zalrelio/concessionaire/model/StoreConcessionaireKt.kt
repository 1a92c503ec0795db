/*
 * Builds StoreConcessionaire items from a store entity and turns one back into a rating request.
 * prepareConcessionaires copies each concessionaire's own fields, adds the store's city and id to
 * each, and fills missing category names with localized strings chosen by category step id.
 * toRequestBody then sends the stored store id and contract identifiers along with the chosen
 * rating.
 */
@file:JvmName("StoreConcessionaireKt")

package com.zalrelio.zalrelio.concessionaire.model

import android.content.Context

import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.util.toText

/**
 * A null concessionaires list gives an empty list, never null. The name falls back from contract
 * name, to category name, to the mapped string: with a null contract name, a null category name
 * and step id "50", it becomes the bakery string.
 */
fun StoreEntity.prepareConcessionaires(context: Context): List<StoreConcessionaire> {
    return concessionaires?.map { it ->
        StoreConcessionaire(
            stepId = it.category?.stepId,
            sapId = it.category?.id,
            categoryName = it.category?.name ?: mapConcessionaireName(context, it.category?.stepId),
            contractNumber = it.contractNumber,
            name = it.contractName ?: it.category?.name
                ?: mapConcessionaireName(context, it.category?.stepId),
            mappedCategoryName = mapConcessionaireName(context, it.category?.stepId),
            openingHours = it.openingHours,
            phone = it.phoneNumber,
            email = it.emailAddress,
            description = it.description,
            keyWords = it.keywords,
            paymentOptions = it.paymentSelections,
            imprint = it.imprint,
            linkedCity = city,
            linkedStoreId = storeId,
            links = it.links,
            intreno = it.intreno,
            objectNumber = it.objectNumber,
            lastRating = it.lastRating
        )
    }
        ?: emptyList<StoreConcessionaire>()
}

/**
 * The arguments are passed by position, so their order must match the RateConcessionaireBody
 * constructor; null identifiers are passed on unchanged.
 */
fun StoreConcessionaire.toRequestBody(rating: Int) =
    RateConcessionaireBody(linkedStoreId,
        intreno,
        contractNumber,
        objectNumber, rating)

/**
 * A null or unlisted id returns null, so name, categoryName and mappedCategoryName can all end up
 * null.
 */
private fun mapConcessionaireName(context: Context, categoryId: String?): String? {
    return when (categoryId) {
        "10" -> R.string.store_concessionaire_pharmacy.toText(context)
        "30" -> R.string.store_concessionaire_locksmiths.toText(context)
        "40" -> R.string.store_concessionaire_kiosk.toText(context)
        "50" -> R.string.store_concessionaire_bakery.toText(context)
        "60" -> R.string.store_concessionaire_butcher.toText(context)
        "70" -> R.string.store_concessionaire_flower_shop.toText(context)
        "80" -> R.string.store_concessionaire_snack_external.toText(context)
        "90" -> R.string.store_concessionaire_lotto.toText(context)
        "20" -> R.string.store_concessionaire_post.toText(context)
        "21" -> R.string.store_concessionaire_packing_station.toText(context)
        "100" -> R.string.store_concessionaire_gas_station.toText(context)
        else -> null
    }
}
