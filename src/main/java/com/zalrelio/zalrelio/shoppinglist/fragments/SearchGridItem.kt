/*
 * Renders one cell of the shopping-list search grid. Cell 0 is a toggle for the typed query
 * itself: it looks in sortedList for an entry whose title equals the query, then adds or deletes
 * that free-text item through the view model and tracks each action. Every other cell hosts a
 * ProductItemCardView through AndroidView. That card is bound to the product at the same position
 * in resultList and opens its detail by klNr when tapped.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.migration.toAssetProduct
import com.zalrelio.shoppinglist.views.SLSearchProductItemView
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.ui.util.OfferActionData

internal class SearchGridItem(
    private val viewModel: ShoppingListViewModelV2,
    private val search: String,
    private val context: Context,
    private val resultList: ArrayList<Product?>,
    private val openSearchItemDetail: (klNr: String?) -> Unit,
    private val sl2ItemsUpdateListener: SL2ItemsUpdateListener,
    private val isAdded: MutableState<Boolean>,
) {

    @Composable
    operator fun LazyGridItemScope.invoke(
        index: Int
    ) {
        if (index == 0) {
            val sortedList = viewModel.sortedList.value
            val delete = sortedList.firstOrNull { it.title == search }
            // isAdded is reset from sortedList each time this cell composes, so it follows the
            // list rather than keeping its last toggled value.
            isAdded.value = delete != null
            SLSearchProductItemView(
                query = search,
                isAdded = isAdded.value,
                onAddToSL = {
                    isAdded.value = !isAdded.value
                    when (isAdded.value) {
                        // The flag is flipped before this branch, so true here means the user just
                        // asked to add. The new item uses the query as its name and the localized
                        // service title.
                        true -> {
                            viewModel.trackShoppingListAddProduct()
                            val title = context.getString(R.string.home_shopping_list_service_title)
                            viewModel.addNewSLItem(search, title)
                        }
                        false -> {
                            viewModel.trackShoppingListRemoveProduct()
                            // delete was found when the cell composed. If no entry matched the
                            // query, removal only records the tracking event.
                            delete?.let {
                                viewModel.onDeleteItem(delete)
                            }
                        }
                    }
                }
            )
        } else {
            val modifier = Modifier
                .padding(
                    start = 6.dp,
                    top = 4.dp,
                    end = 6.dp,
                    bottom = 4.dp
                )
                .testTag("product_item_card")
            // factory builds the card once per cell, and update rebinds it on each recomposition.
            // A null product is passed to bind as null.
            AndroidView(
                factory = { context ->
                    ProductItemCardView(context)
                },
                modifier = modifier,
                update = { view ->
                    view.bind(
                        resultList[index]?.toAssetProduct(),
                        {
                            openSearchItemDetail(resultList[index]?.klNr)
                        },
                        "SL redesign search",
                        null,
                        null,
                        OfferActionData(sl2ItemsUpdateListener),
                        {}
                    )
                }
            )
        }
    }
}
