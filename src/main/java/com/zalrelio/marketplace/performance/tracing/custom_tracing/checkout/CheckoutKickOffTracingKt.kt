/*
 * Declares one string constant, which Java code reads from CheckoutKickOffTracingKt.
 */
@file:JvmName("CheckoutKickOffTracingKt")

package com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout

const val CHECKOUT_KICK_OFF = "mp_checkout_kick_off"
