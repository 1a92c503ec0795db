package com.zalrelio.util

import kotlinx.coroutines.channels.SendChannel

/**
 * Sends without suspending and without throwing when the channel is already closed; true when the element
 * went in.
 */
fun <E> SendChannel<E>.offerSafe(element: E): Boolean =
    runCatching { trySend(element).isSuccess }.getOrDefault(false)
