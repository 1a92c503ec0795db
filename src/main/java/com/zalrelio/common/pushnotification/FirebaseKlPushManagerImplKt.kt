/*
 * Filters string lists, dropping nulls and, in cleanList, blank entries.
 */
package com.zalrelio.common.pushnotification

fun Iterable<String?>.cleanList(): List<String> = trimNulls().filter { it.isNotBlank() }

fun <T> Iterable<T?>.trimNulls(): List<T> = filterNotNull()
