package com.zalrelio.marketplace.util

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the state to [function] of its current value, retrying if another writer got there first. */
inline fun <T> MutableStateFlow<T>.update(function: (T) -> T) {
    while (true) {
        val current = value
        if (compareAndSet(current, function(current))) return
    }
}
