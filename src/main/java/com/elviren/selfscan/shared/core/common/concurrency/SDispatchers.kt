/*
 * Keys for the Dispatcher qualifier, which select the coroutine dispatcher to inject.
 */
package com.elviren.selfscan.shared.core.common.concurrency

enum class SDispatchers {
  Default,
  IO,
}
