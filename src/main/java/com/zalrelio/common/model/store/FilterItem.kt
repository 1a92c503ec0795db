/*
 * A serializable filter entry with display text, image and icon resource ids, a type, a value, a
 * parent id and optional nested sub-filters.
 */
package com.zalrelio.common.model.store

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import java.io.Serializable

/**
 * Interface for items that can be filtered
 */
interface FilterItem : Serializable {
    fun getText(context: Context): String?

    @get:DrawableRes
    val image: Int?

    val type: String?

    val value: Any?

    @get:StringRes
    val icon: Int?

    val iconSize: Int?

    val parentId: String?

    val subFilterValues: List<FilterItem>?
}
