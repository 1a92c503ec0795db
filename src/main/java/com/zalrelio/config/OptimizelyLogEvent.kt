package com.zalrelio.config

// This class is the representation of OptimizelyLogEvent

/**
 * @property endpointUrl is the URL where Optimize is called.
 * @property body contains all the data Optimize will send.
 */
data class OptimizelyLogEvent(
    val endpointUrl: String,
    val body: String
)
