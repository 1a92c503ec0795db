package com.zalrelio.marketplace.util

/**
 * Represents exception when no data was received
 */
object NoDataException : Exception("No data received")
