package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.elviren.selfscan.shared.cart.model.Amount

/**
 * Each variant carries the same description and savings, and differs only in which composable
 * renders it.
 */
sealed interface Promotion {

    data class BbyVka0(
        val description: String,
        val savings: Amount,
    ) : Promotion

    data class Kdn(
        val description: String,
        val savings: Amount,
    ) : Promotion

    data class TotalSavings(
        val description: String,
        val savings: Amount,
    ) : Promotion

    @Composable
    fun Content(modifier: Modifier) {
        // Because the interface is sealed, this when covers every case; a new variant must get a
        // branch here or compilation fails.
        when (this) {
            is BbyVka0 -> {
                BbyVkaPromotion(
                    description = description,
                    savings = savings,
                    modifier = modifier,
                )
            }

            is Kdn -> {
                KdnPromotion(
                    description = description,
                    savings = savings,
                    modifier = modifier,
                )
            }

            is TotalSavings -> {
                CartTotalSavings(
                    description = description,
                    savings = savings,
                    modifier = modifier,
                )
            }
        }
    }
}
