package com.zalrelio.zalrelio.homescreen

import kotlinx.coroutines.flow.Flow

/**
 * Creates the array that holds the latest value of each combined flow.
 */
class InitStateCombineFlows(
    private val flows: Array<Flow<*>>
) : () -> Array<Any?> {
    /**
     * Holds one null slot per flow, so three flows give [null, null, null].
     */
    override fun invoke(): Array<Any?> = arrayOfNulls<Any>(flows.count())
}
