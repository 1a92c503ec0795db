/*
 * Star values one to five; InfoDialog fills each star whose value is at most the rating.
 */
package com.zalrelio.ui.dialog

enum class Rating(var value: Int) {
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5);
}
