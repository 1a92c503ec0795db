/*
 * Immutable holder for one shopping item to be cached, with any number of detail images.
 */
package com.zalrelio.uicore.servicelocator.model

data class ShoppingItemCacheModel(
    val title: String,
    val klNr: String,
    val subTitle: String,
    val wgr: String,
    val listImage: String,
    val detailImages: List<String>
)
