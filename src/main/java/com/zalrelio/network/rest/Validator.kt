/*
 * Exposes a validity flag and an optional error for a check.
 */
package com.zalrelio.network.rest

interface Validator {
    val validate: Boolean
    val onError: Throwable?
}
