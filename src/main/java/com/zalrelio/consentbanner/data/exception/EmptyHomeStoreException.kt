/*
 * Signals that no usable home store id is set, so store-scoped content cannot be requested.
 */
package com.zalrelio.consentbanner.data.exception

class EmptyHomeStoreException : Exception {
  constructor() : super()
  constructor(message: String) : super(message)
  constructor(message: String, cause: Throwable) : super(message, cause)
  constructor(cause: Throwable) : super(cause)
}
