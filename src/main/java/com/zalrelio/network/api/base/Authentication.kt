package com.zalrelio.network.api.base

interface Authentication {
    /**
     * Both values may be null.
     */
    val retrySession: Boolean?
    val headers: Map<String, String>?
}
