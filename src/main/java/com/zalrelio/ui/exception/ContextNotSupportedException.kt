/*
 * Declares one exception type that adds nothing beyond a message.
 */
package com.zalrelio.ui.exception

/**
 * A null message is passed through, so getMessage returns null.
 */
class ContextNotSupportedException(message: String?) : Exception(message)
