/*
 * Failures are captured by runCatching, so a null cookie, a blank cookie or a missing name all
 * return a failed Result.
 */
package com.zalrelio.marketplace.common.session.data

// Extracts the ALTSESSID value from a cookie string.
object SessionMapper {
    private const val EQUAL_SIGN = "="

    fun toSessionId(cookie: String?): Result<String> {
        return runCatching {
            // For example, "a=1; ALTSESSID=xyz " gives "xyz"; matching uses contains, so the first
            // segment mentioning the name wins.
            cookie!!.trim().takeIf { it.isNotEmpty() }!!
                .split(";")
                .map { it.trim() }
                .first { it.contains("ALTSESSID") }
                .substringAfter(EQUAL_SIGN)
                .trim()
        }
    }
}
