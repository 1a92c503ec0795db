/*
 * Enumerates four edges: top, bottom, start and end.
 */
package com.zalrelio.uicore.util

enum class Constraints {
  TOP, BOTTOM, START, END
}
