/*
 * Builds the store's service list rows. Each service ID is matched by exact enum name to a string
 * resource. IDs with no match, or null IDs, are skipped, and the remaining services keep the
 * source order.
 */
@file:JvmName("StoreServiceKt")

package com.zalrelio.zalrelio.concessionaire.model

import android.content.Context
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.util.toText

/**
 * Returns null for unmatched IDs so that mapNotNull in prepareServices drops them.
 */
private fun mapServiceName(context: Context, categoryId: String?): String? = when (categoryId) {
    StoreServiceEnums.BakingFresh.name -> R.string.backing_fresh.toText(context)
    StoreServiceEnums.GourmetFood.name -> R.string.gourmet.toText(context)
    StoreServiceEnums.GasStation.name -> R.string.gas_kl.toText(context)
    StoreServiceEnums.Echarging.name -> R.string.echarging.toText(context)
    StoreServiceEnums.Snackbar.name -> R.string.snack.toText(context)
    StoreServiceEnums.MobileSelfScanning.name -> R.string.self_scanning.toText(context)
    else -> null
}

/**
 * For example, ["GasStation", "Snackbar", "ATM"] gives two StoreService rows, and a null services
 * list gives an empty list.
 */
fun StoreEntity.prepareServices(context: Context): List<StoreService> {
    return this.services?.mapNotNull { categoryId ->
        mapServiceName(context, categoryId)?.let { categoryMappedName ->
            StoreService(mappedCategoryName = categoryMappedName)
        }
    } ?: emptyList()
}
