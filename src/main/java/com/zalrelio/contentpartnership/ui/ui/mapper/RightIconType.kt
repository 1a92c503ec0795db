/*
 * Names the two right-hand icon choices for tiles: an arrow and an info icon.
 */
package com.zalrelio.contentpartnership.ui.ui.mapper

enum class RightIconType {
    ARROW_RIGHT,
    INFO
}
