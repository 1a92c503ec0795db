/*
 * Immutable snapshot of the home screen: a skeleton flag, ordered sections and a String-to-Int
 * position map.
 */
package com.zalrelio.marketplace.home.ui

internal data class HomeState(
    val showSkeletonLoading: Boolean,
    val sections: List<HomeSection>,
    val positionHashMap: Map<String, Int>,
)
