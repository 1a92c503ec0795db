/*
 * Sealed set of four variants of points-collection content, so a when over CollectPoints can be
 * exhaustive without an else branch.
 */
package com.zalrelio.xtra.domain.model

sealed class CollectPoints {
    data class StaticCollectionTitle(val text: String) : CollectPoints()
    data class CollectionMethods(
        val points: String,
        val text: String
    ) : CollectPoints()

    data class CampaignCollectionTitle(val text: String) : CollectPoints()
    data class MoreInfo(val text: String) : CollectPoints()
}
