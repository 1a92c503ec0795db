/*
 * Closed set of grid behaviours: a stateless default, or a variant carrying a height multiplier.
 */
package com.calbedex.android_sdk.shared

sealed class CalbedexMeGridCollectionViewBehavior {
    object Default : CalbedexMeGridCollectionViewBehavior()
    data class AdjustFirstStoryHeight(val heightMultiplier: Float) : CalbedexMeGridCollectionViewBehavior()
}
