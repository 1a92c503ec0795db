/*
 * Turns a store's raw service strings into `StoreService` items whose names are localized strings.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

import android.content.Context
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.util.toText

/**
 * Only an exact, case-sensitive enum name matches, for example "GasStation"; any other value, or
 * null, gives null.
 */
private fun mapServiceName(context: Context, data: String?) = when (data) {
    StoreServiceEnums.BakingFresh.name -> R.string.backing_fresh.toText(context)
    StoreServiceEnums.GourmetFood.name -> R.string.gourmet.toText(context)
    StoreServiceEnums.GasStation.name -> R.string.gas_kl.toText(context)
    StoreServiceEnums.Echarging.name -> R.string.echarging.toText(context)
    StoreServiceEnums.Snackbar.name -> R.string.snack.toText(context)
    StoreServiceEnums.MobileSelfScanning.name -> R.string.self_scanning.toText(context)
    else -> null
}

/**
 * Each entry in `services` becomes one item, so unknown values still appear with a null name; if
 * `services` is null, the result is an empty list.
 */
fun StoreEntity.prepareServices(context: Context): List<StoreService> {
    return this.services?.map {
        StoreService(mappedCategoryName = mapServiceName(context, it))
    } ?: listOf()
}
