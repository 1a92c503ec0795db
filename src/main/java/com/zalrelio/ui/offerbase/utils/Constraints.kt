/*
 * Enumerates four sides: TOP, BOTTOM, START and END.
 */
package com.zalrelio.ui.offerbase.utils

enum class Constraints {
    TOP,
    BOTTOM,
    START,
    END
}
