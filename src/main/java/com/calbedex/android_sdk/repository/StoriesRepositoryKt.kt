/*
 * Same as any: true if an element matches, false when empty.
 */
package com.calbedex.android_sdk.repository

internal fun <T> Iterable<T>.contains(action: (T) -> Boolean): Boolean {
    return this.any(action)
}
