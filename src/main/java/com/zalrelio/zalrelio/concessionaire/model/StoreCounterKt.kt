/*
 * Turns a store's counter category IDs into list rows with localized names. Each ID is matched by
 * exact enum name to a string resource. Unknown or null IDs are dropped, and the remaining
 * counters keep the source order.
 */
@file:JvmName("StoreCounterKt")

package com.zalrelio.zalrelio.concessionaire.model

import android.content.Context
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.util.toText

/**
 * Returns null for anything outside the five names, null included, so that mapNotNull drops it.
 */
private fun mapCounterName(context: Context, categoryId: String?): String? = when (categoryId) {
    StoreCounterEnums.Meat.name -> R.string.meat.toText(context)
    StoreCounterEnums.Sausage.name -> R.string.sausage.toText(context)
    StoreCounterEnums.Poultry.name -> R.string.poultry.toText(context)
    StoreCounterEnums.Fish.name -> R.string.fish.toText(context)
    StoreCounterEnums.Cheese.name -> R.string.cheese.toText(context)
    else -> null
}

/**
 * For ["Meat", "Bakery"] this yields one StoreCounter holding the meat text, and a null list
 * yields an empty list.
 */
fun StoreEntity.prepareCounters(context: Context): List<StoreCounter> {
    return this.serviceCounters?.mapNotNull { categoryId ->
        mapCounterName(context, categoryId)?.let { categoryMappedName ->
            StoreCounter(mappedCategoryName = categoryMappedName)
        }
    } ?: emptyList()
}
