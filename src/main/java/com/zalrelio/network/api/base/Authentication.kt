/*
 * Supplies request headers and a retry-session flag, either possibly null.
 */
package com.zalrelio.network.api.base

interface Authentication {
    fun getRetrySession(): Boolean?
    fun getHeaders(): Map<String, String>?
}
