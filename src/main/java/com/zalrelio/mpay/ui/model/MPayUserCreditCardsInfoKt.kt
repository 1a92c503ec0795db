/*
 * Maps a card-info response to the UI model by converting each card with toCreditCard; a null card
 * list stays null.
 */
@file:JvmName("MPayUserCreditCardsInfoKt")

package com.zalrelio.mpay.ui.model

import com.zalrelio.mpay.networking.model.gson.GetUserCreditCardsInfo
import com.zalrelio.mpay.networking.model.gson.toCreditCard

fun GetUserCreditCardsInfo.toUserCreditCardInfo() = MPayUserCreditCardsInfo(
    cards = cards?.map {
        it.toCreditCard()
    }
)
