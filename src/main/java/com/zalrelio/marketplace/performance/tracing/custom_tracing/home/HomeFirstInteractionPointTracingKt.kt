/*
 * Declares one string constant; Java callers find it under the JvmName class.
 */
@file:JvmName("HomeFirstInteractionPointTracingKt")

package com.zalrelio.marketplace.performance.tracing.custom_tracing.home

const val HOME_WEB_VIEW_FIRST_INTERACTION_POINT = "mp_home_first_interaction_point"
