package com.zalrelio.marketplace.util

/** Strips the square brackets that List.toString() puts around joined values. */
fun String.removeBraces(): String = replace("[", "").replace("]", "")

/** The text with its first letter upper-cased. */
fun String.firstCap(): String = replaceFirstChar { it.uppercase() }

/** The HTML text as styled text, as [fromHtmlCompat] reads it. */
fun String?.fromHtmlCompat(): android.text.Spanned? = fromHtmlCompat(this)
