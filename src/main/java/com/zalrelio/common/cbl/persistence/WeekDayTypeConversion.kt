/*
 * Converts WeekDay values to and from their stored strings, recursing into lists. Reading
 * upper-cases the string before lookupByName, so "monday" and "Monday" are looked up alike.
 */
package com.zalrelio.common.cbl.persistence

import com.zalrelio.common.model.WeekDay
import zalrelio.com.coachbasebinderapi.TypeConversion
import java.util.Locale

class WeekDayTypeConversion : TypeConversion {

    override fun read(value: Any?): Any? {
        if (value is String) {
            return WeekDay.lookupByName(value.uppercase(Locale.ROOT))
        }
        if (value is Iterable<*>) {
            return mutableListOf<Any?>().apply {
                value.forEach { add(read(it)) }
            }
        }
        return value
    }

    override fun write(value: Any?): Any? {
        if (value is WeekDay) {
            return value.toString()
        }
        if (value is Iterable<*>) {
            return mutableListOf<Any?>().apply {
                // Writing drops null elements while reading keeps them, so a list can shrink on a
                // round trip.
                value.forEach { write(it)?.let { c -> add(c) } }
            }
        }
        return value
    }

}
