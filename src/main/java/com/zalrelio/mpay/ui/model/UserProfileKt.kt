/*
 * Builds a UserProfile from a profile response. Status text is matched without regard to case, so
 * "NoCardsAvailable" becomes NO_CARDS_AVAILABLE, while null or unknown text becomes EMPTY.
 */
@file:JvmName("UserProfileKt")

package com.zalrelio.mpay.ui.model

import com.zalrelio.mpay.networking.model.gson.GetProfileResponse

const val PAYMENT_TYPE_CARD = "Card"

fun GetProfileResponse.toUserProfile(): UserProfile = UserProfile(
    status = when (status?.lowercase()) {
        "active" -> Status.ACTIVE
        "nocardsavailable" -> Status.NO_CARDS_AVAILABLE
        "inactive" -> Status.INACTIVE
        "notconfigured" -> Status.NOT_CONFIGURED
        else -> Status.EMPTY
    },
    paymentType = paymentType
)
