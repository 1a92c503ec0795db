/*
 * Strips delimiter text from event keys and values, keeping 30 characters.
 */
package zalrelio.com.analytics.analytics.util

fun String.sanitiseEventKey() = replace("&&", "")
    .replace(".", "")
    .take(30)

fun String.sanitiseEventValue() = replace(">", "")
    .replace("|", "")
    .take(30)
