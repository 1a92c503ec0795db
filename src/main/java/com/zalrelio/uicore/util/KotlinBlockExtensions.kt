package com.zalrelio.uicore.util

/**
 * Will return null if any of the two values are null, with block(val1,val2): R otherwise.
 */
inline fun <T1: Any, T2: Any, R: Any> safeLet(
  first: T1?,
  second: T2?,
  block: (T1, T2) -> R?
): R? {
  // Block runs only when both values are non-null; the block may itself return null, so null means
  // either case.
  return if (first != null && second != null) {
    block(first, second)
  } else {
    null
  }
}
