/*
 * Turns a store's raw counter strings into `StoreCounter` items with localized names.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

import android.content.Context
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.util.toText

/**
 * The match is exact and case-sensitive, so "meat" or an unknown value gives null.
 */
private fun mapCounterName(context: Context, data: String?) = when (data) {
    StoreCounterEnums.Meat.name -> R.string.meat.toText(context)
    StoreCounterEnums.Sausage.name -> R.string.sausage.toText(context)
    StoreCounterEnums.Poultry.name -> R.string.poultry.toText(context)
    StoreCounterEnums.Fish.name -> R.string.fish.toText(context)
    StoreCounterEnums.Cheese.name -> R.string.cheese.toText(context)
    else -> null
}

/**
 * Produces one item per raw string, including unmapped ones; if `serviceCounters` is null, the
 * result is an empty list.
 */
fun StoreEntity.prepareCounters(context: Context): List<StoreCounter> {
    return this.serviceCounters?.map {
        StoreCounter(mappedCategoryName = mapCounterName(context, it))
    } ?: listOf()
}
