/*
 * Declares one string constant, which Java code reads from HomeKickOffTracingKt.
 */
@file:JvmName("HomeKickOffTracingKt")

package com.zalrelio.marketplace.performance.tracing.custom_tracing.home

const val HOME_KICK_OFF = "mp_home_kick_off"
