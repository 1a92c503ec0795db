/*
 * Lists three scroll directions: up, down, or idle with no scrolling.
 */
package com.zalrelio.zalrelio.homescreen

enum class ScrollState {
    SCROLL_UP, SCROLL_DOWN, IDLE
}
