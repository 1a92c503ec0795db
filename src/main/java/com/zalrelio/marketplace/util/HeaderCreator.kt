package com.zalrelio.marketplace.util

/**
 * Builds one "NAME=value; " pair of a Cookie header; callers join the pairs without a separator.
 */
object HeaderCreator {

    fun getHeaderString(prefix: String, value: String): String = "$prefix=$value; "
}
