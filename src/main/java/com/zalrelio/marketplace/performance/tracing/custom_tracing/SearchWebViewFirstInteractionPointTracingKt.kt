/*
 * Declares one string constant; Java callers find it under the JvmName class.
 */
@file:JvmName("SearchWebViewFirstInteractionPointTracingKt")

package com.zalrelio.marketplace.performance.tracing.custom_tracing

const val SEARCH_WEB_VIEW_FIRST_INTERACTION_POINT = "mp_search_first_interaction_point"
