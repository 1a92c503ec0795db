/*
 * Models one deposit entry for kotlinx.serialization, identified by itemNr, with nullable price
 * and VAT amounts.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import com.elviren.selfscan.shared.serialization.BigDecimalNumericSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Without defaults, every key must appear under default Json settings, even when null.
 */
@Serializable
data class DepositData(
    val itemNr: String,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val totalPrice: BigDecimal?,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val unitPrice: BigDecimal?,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val vatAmount: BigDecimal?
)
