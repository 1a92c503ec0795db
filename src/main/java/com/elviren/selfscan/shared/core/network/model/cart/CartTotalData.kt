/*
 * Models one cart total entry for kotlinx.serialization, keyed by a required type string.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import com.elviren.selfscan.shared.serialization.BigDecimalNumericSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Decoding succeeds without savings or total, which then default to null.
 */
@Serializable
data class CartTotalData(
    @Serializable(with = BigDecimalNumericSerializer::class)
    val savings: BigDecimal? = null,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val total: BigDecimal? = null,
    val type: String
)
