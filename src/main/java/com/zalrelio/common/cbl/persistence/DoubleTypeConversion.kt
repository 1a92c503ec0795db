/*
 * Normalises numbers read from storage to Double, so an Int 5 becomes 5.0, and recurses into
 * lists, dropping nulls: [1, null, 2] reads as [1.0, 2.0]. Writes pass through unchanged.
 */
package com.zalrelio.common.cbl.persistence

import zalrelio.com.coachbasebinderapi.TypeConversion

class DoubleTypeConversion : TypeConversion {
    override fun read(value: Any?): Any? {
        if (value is Number) {
            return value.toDouble()
        }
        if (value is Iterable<*>) {
            return mutableListOf<Any?>().apply {
                value.forEach {
                    it?.let { v -> read(v)?.let { c -> add(c) }}
                }
            }
        }
        return value
    }

    override fun write(value: Any?): Any? {
        return value
    }
}
