/*
 * Copies a wrapper's current typed property values into an immutable LeafletPageData.
 */
package com.zalrelio.common.model.tip

fun LeafletPageDBWrapper.toLeafletPageData() = LeafletPageData(
    id,
    number,
    image,
    zoom,
    thumbnail
)
