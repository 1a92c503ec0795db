package com.zalrelio.config

/**
 * Enum class under testing
 */
enum class AbTool {
    /**
     * FIREBASE A/B Testing mode
     */
    FIREBASE,

    /**
     * OPTIMIZELY A/B Testing mode
     */
    OPTIMIZELY,
}
