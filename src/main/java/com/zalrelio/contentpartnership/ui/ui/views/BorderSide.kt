/*
 * Enumerates four rectangle edges; ordinal order runs top, bottom, left, right.
 */
package com.zalrelio.contentpartnership.ui.ui.views

enum class BorderSide {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
}
