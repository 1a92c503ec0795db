/*
 * Supplies an empty ShoppingCart built from its default constructor values.
 */
@file:JvmName("CartRepositoryKt")

package com.zalrelio.marketplace.model

fun emptyCart() = ShoppingCart()
