/*
 * Declares one string constant, which Java code reads from SearchKickOffTracingKt.
 */
@file:JvmName("SearchKickOffTracingKt")

package com.zalrelio.marketplace.performance.tracing.custom_tracing

const val SEARCH_KICK_OFF = "mp_search_kick_off"
