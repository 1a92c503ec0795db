package com.zalrelio.marketplace.recommendation.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.recommendation.model.Recommendation

/**
 * A domain model holding information regarding an item that has been clicked inside a
 * recommendation list.
 *
 * @property [productId] id of the product.
 * @property [offerId] id of the offer, if any.
 * @property [lastCategoryId] id of the last category.
 * @property [label] label of the item.
 * @property [listName] name of the list the item was in.
 * @property [listType] type of the list the item was in.
 * @property [analyticsItem] analytics item of the clicked item.
 */
@StabilityInferred(parameters = 0)
data class OnItemClickInfo(
    val productId: String,
    val offerId: String?,
    val lastCategoryId: Int,
    val label: String,
    val listName: String,
    val listType: Recommendation.Type,
    val analyticsItem: AnalyticsEventControllerFacade.Item,
)
