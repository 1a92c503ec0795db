/*
 * Builds four fixed sample promotion lists as top-level composable lambdas, so each is created
 * once and reused instead of being rebuilt on every recomposition. Each one lays out one or two
 * BluePromotion or RedPromotion calls in a Column that is 200dp wide, top-arranged and
 * start-aligned. The names and amounts are hard-coded German text. Amounts come in three forms:
 * null, the string form of Amount.TEN, or plain words.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.cart.model.Amount

/**
 * This file contains the composable singletons for ItemPromotion.
 *
 * It holds:
 * - [blueKCardPromotion_LAMBDA]
 * - [redPromotions_LAMBDA]
 * - [blueWithAmountPromotions_LAMBDA]
 * - [redExtraPromotion_LAMBDA]
 */
val `blueKCardPromotion_LAMBDA`: @Composable () -> Unit =
    @Composable {
        // A single blue entry with a null amount, so only the name is given.
        Column(modifier = Modifier.width(200.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BluePromotion(
                name = "K-Card Rabatt",
                amount = null,
            )
        }
    }

val `redPromotions_LAMBDA`: @Composable () -> Unit =
    @Composable {
        Column(modifier = Modifier.width(200.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The "-" prefix is added to Amount.TEN's toString result, so the first red amount
            // reads as a deduction.
            RedPromotion(
                name = "Extra Rabatt",
                amount = "-${Amount.TEN}",
            )
            RedPromotion(
                name = "Freier Artikel",
                amount = "Kostenlos",
            )
        }
    }

/**
 * The same two labels as the red pair, but Amount.TEN is passed without the minus sign.
 */
val `blueWithAmountPromotions_LAMBDA`: @Composable () -> Unit =
    @Composable {
        Column(modifier = Modifier.width(200.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BluePromotion(
                name = "K-Card Rabatt",
                amount = Amount.TEN.toString(),
            )
            BluePromotion(
                name = "Freier Artikel",
                amount = "Kostenlos",
            )
        }
    }

/**
 * The red counterpart of the single blue entry, again with a null amount.
 */
val `redExtraPromotion_LAMBDA`: @Composable () -> Unit =
    @Composable {
        Column(modifier = Modifier.width(200.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            RedPromotion(
                name = "Extra Rabatt",
                amount = null,
            )
        }
    }
