package com.zalrelio.zalrelio.homescreen

import kotlinx.coroutines.flow.FlowCollector

/** Emits an empty list. */
internal suspend fun <T> FlowCollector<List<T>>.emitEmptyList2() = emit((listOf()))
