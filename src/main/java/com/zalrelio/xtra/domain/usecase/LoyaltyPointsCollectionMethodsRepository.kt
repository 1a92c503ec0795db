package com.zalrelio.xtra.domain.usecase

import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.CollectPoints
import javax.inject.Inject

/**
 * The ways to collect loyalty points that the points history's collect-points tab lists (no file held this class):
 * the methods the app's loyalty points dialog names (in store, online) under its title, then the row that opens the
 * more-info dialog. Nothing in the app fetches collection methods from a back end, so they come from its localised texts.
 */
class LoyaltyPointsCollectionMethodsRepository @Inject constructor(
    private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
) {
    suspend fun fetchCollectionMethods(): List<CollectPoints> {
        val resources = getLocalisedResourcesUseCase()
        return listOf(
            CollectPoints.StaticCollectionTitle(resources.getString(R.string.loyalty_points_dialog_title)),
            CollectPoints.CollectionMethods(points = "", text = resources.getString(R.string.loyalty_points_dialog_in_store_method)),
            CollectPoints.CollectionMethods(points = "", text = resources.getString(R.string.loyalty_points_dialog_online_method)),
            CollectPoints.MoreInfo(resources.getString(R.string.xtra_loyalty_points_collect_points_info_dialog_title)),
        )
    }
}
