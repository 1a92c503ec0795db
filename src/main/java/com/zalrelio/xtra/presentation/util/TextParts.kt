package com.zalrelio.xtra.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The text before and after the first occurrence of tag (the tag itself dropped), e.g. for a logo
 * drawn in its place; a text without the tag is all "before".
 */
@Composable
fun rememberTextParts(text: String, tag: String): Pair<String, String> = remember(text, tag) {
    val start = text.indexOf(tag)
    if (start < 0) text to "" else text.substring(0, start) to text.substring(start + tag.length)
}
