package com.elviren.selfscan.shared.ui.events

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.flow.StateFlow

@MainThread
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
inline fun <T> StateFlow<EventSource<T>>.consumeAll(): List<T> = ArrayList<T>().also { list ->
    value.consume { list += it }
}
