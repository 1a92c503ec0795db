/*
 * Declares three string constants for fragment screens, visible from Java through the
 * CustomerCardFragmentKt class.
 */
@file:JvmName("CustomerCardFragmentKt")

package com.zalrelio.crm.ui.customercard.qr

const val CUSTOMER_CARD_FRAGMENT = "CustomerCardFragment"

const val HOME_FRAGMENT = "HomeFragment"

const val COUPONS_FRAGMENT = "CouponsFragment"
