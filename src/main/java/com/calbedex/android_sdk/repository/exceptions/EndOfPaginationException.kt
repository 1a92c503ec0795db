package com.calbedex.android_sdk.repository.exceptions

/**
 * A next page was asked for, but there are no more stories.
 */
class EndOfPaginationException : Exception("No more stories to load")
