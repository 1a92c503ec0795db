/*
 * Removes every double-quote character from a string, wherever it appears.
 */
package com.zalrelio.mpay.networking

fun String.removeQuotes() =  this.replace("\"", "")
