/*
 * Two-value choice, top or bottom, for where a shadow sits.
 */
package com.elviren.selfscan.shared.ui.common.components

enum class ShadowPosition {
    TOP,
    BOTTOM
}
