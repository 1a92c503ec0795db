/*
 * Three recommendation styles, each paired with a fixed integer height.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

enum class RecommendationStyle(val height: Int) {
    BIG(353),
    NORMAL(333),
    SMALL(313)

}
