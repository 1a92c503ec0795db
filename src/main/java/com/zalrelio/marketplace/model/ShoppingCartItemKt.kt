/*
 * Declares two file-private string constants that nothing else in this file reads.
 */
package com.zalrelio.marketplace.model

private const val DEFAULT_MIN_RANGE = "G"
private const val DEFAULT_MAX_RANGE = "A"
