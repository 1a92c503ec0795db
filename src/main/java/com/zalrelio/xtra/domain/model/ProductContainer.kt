/*
 * Holds products with a sort order and optional dates and disclaimer, which all default to null.
 */
package com.zalrelio.xtra.domain.model

data class ProductContainer(
    val products: List<XtraProduct>,
    val order: Int,
    val startDate: String? = null,
    val endDate: String? = null,
    val headlineDisclaimer: String? = null,
)
