/*
 * Helpers for string-keyed maps. For maps of sets, putValue stores a new set with the id added,
 * and hasValue returns false when the label is missing.
 */
package com.zalrelio.marketplace.util

fun <T> MutableMap<String, T>.addValue(key: String, value: T) {
    if (containsKey(key)) replace(key, value)
    else put(key, value)
}

fun <T> Map<String, Set<T>>.hasValue(label: String, id: T): Boolean = this[label]?.contains(id) ?: false

fun <T> MutableMap<String, Set<T>>.putValue(label: String, id: T) {
    val currentState = this[label] ?: setOf()
    put(label, currentState + id)
}
