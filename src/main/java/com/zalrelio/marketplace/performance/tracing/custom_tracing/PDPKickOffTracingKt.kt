/*
 * Declares one compile-time string constant that Java code reaches as
 * PDPKickOffTracingKt.PDP_KICK_OFF.
 */
@file:JvmName("PDPKickOffTracingKt")

package com.zalrelio.marketplace.performance.tracing.custom_tracing

/**
 * The const value is inlined where it is used, so callers compiled against the old text keep it
 * until they are recompiled.
 */
const val PDP_KICK_OFF = "mp_pdp_kick_off"
