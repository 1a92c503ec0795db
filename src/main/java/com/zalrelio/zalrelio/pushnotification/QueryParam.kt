/*
 * Holds one query parameter's key and value from a parsed link.
 */
package com.zalrelio.zalrelio.pushnotification

data class QueryParam(val key: String, val value: String)
