package com.calbedex.android_sdk.repository.exceptions

/**
 * The widget has no stories to show.
 */
class EmptyFlowResultException : Exception("No stories found")
