package com.zalrelio.marketplace.util

/**
 * Exception to indicate that an exception occurred in a service
 */
class ServiceException(message: String, cause: Throwable?) : Exception(message, cause)
