/*
 * Maps a network category response onto the model, replacing each missing field with a default.
 */
@file:JvmName("CategoryTreeMapperKt")

package com.zalrelio.marketplace.category_tree.data

import com.zalrelio.marketplace.category_tree.model.CategoryTree
import com.zalrelio.marketplace.category_tree.network.CategoryTreeResponse
import com.zalrelio.marketplace.network.dto.ImageType

/**
 * A missing level becomes 0, which the mapper treats as a sub-category, and a missing hasChildren
 * becomes true.
 */
internal fun CategoryTreeResponse.convert() = CategoryTree(
    id = id.orEmpty(),
    image = image?.firstImageOrNull(ImageType.THUMBNAIL).orEmpty(),
    level = level ?: 0,
    name = name.orEmpty(),
    title = title.orEmpty(),
    hasChildren = hasChildren ?: true
)
