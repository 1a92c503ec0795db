package com.zalrelio.marketplace.util

/**
 * Exception to indicate that an exception occurred during mapping
 */
class MappingException(message: String, cause: Throwable) : Exception(message, cause)
