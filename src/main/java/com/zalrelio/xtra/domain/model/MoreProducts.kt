/*
 * Pairs a category id with a count and a list of products.
 */
package com.zalrelio.xtra.domain.model

data class MoreProducts(
    val categoryId: String,
    val moreCount: Int,
    val xtraProducts: List<XtraProduct>,
)
