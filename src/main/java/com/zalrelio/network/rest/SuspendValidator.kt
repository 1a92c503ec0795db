/*
 * Pairs a suspending check with a suspending builder of its error.
 */
package com.zalrelio.network.rest

interface SuspendValidator {
    val validate: suspend () -> Boolean
    val onError: suspend () -> Throwable
}
