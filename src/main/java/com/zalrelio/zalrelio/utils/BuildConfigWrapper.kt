package com.zalrelio.zalrelio.utils

/**
 * Provides the current build flavor.
 */
object BuildConfigWrapper {

    /**
     * Always returns "pr", whatever the build.
     */
    val flavor: String
        get() = "pr"
}
