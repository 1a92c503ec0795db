/*
 * Lists the two background choices a toolbar can take: transparent or white.
 */
package com.zalrelio.crmgames.ui.dailysurprises

enum class ToolbarBackground {
    Transparent,
    White
}
