/*
 * Extension helpers return edited copies and never change the receiver: they add or drop a value,
 * replace a selection by key, and skip empty selections.
 */
@file:JvmName("FilterSelectionKt")

package com.zalrelio.marketplace.ui.search.filter.uimodel

fun FilterSelection.append(filter: FilterValue): FilterSelection =
    copy(filters = (filters + filter).distinctBy { it.value })

fun List<FilterSelection>.filterIsNotEmpty(): List<FilterSelection> =
    filter { it.filters.isNotEmpty() }

fun FilterSelection.remove(value: String): FilterSelection {
    return copy(
        filters = filters.filter { it.value != value }
    )
}

fun List<FilterSelection>.replace(model: FilterSelection): List<FilterSelection> =
    filter { it.key != model.key } + model
