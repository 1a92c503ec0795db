/*
 * Declares one string constant; JvmName sets the Java class that exposes it.
 */
@file:JvmName("CheckoutFirstInteractionPointTracingKt")

package com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout

const val CHECKOUT_WEB_VIEW_FIRST_INTERACTION_POINT = "mp_checkout_first_interaction_point"
