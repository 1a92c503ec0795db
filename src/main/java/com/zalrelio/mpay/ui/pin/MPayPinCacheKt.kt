/*
 * Converts between digit lists and PIN strings, for example [1,2,3,4] to "1234"; toPinList throws
 * on any non-digit character.
 */
@file:JvmName("MPayPinCacheKt")

package com.zalrelio.mpay.ui.pin

fun List<Int>.getString(): String {
    return this.joinToString(separator = "")
}

fun String.toPinList(): List<Int> {
    return this.map { it.digitToInt() }.toList()
}
