/*
 * Draws one cell of the search-results grid. Index 0 holds the typed search text as a free-text
 * entry, and every later index shows a product card taken from resultList. The free-text cell
 * decides whether the text is already on the list by matching it against titles in the view
 * model's sortedList. It stores that answer in the shared isAdded state, and tapping the cell adds
 * or deletes the item. Product cards are Android views hosted in Compose and rebound on each
 * update. A click on a card opens the detail view by klNr.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.migration.commonToAssetProduct
import com.zalrelio.shoppinglist.views.SLSearchProductItemView
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.ui.util.OfferActionData
import kotlin.jvm.functions.Function4

internal class SearchGridItemContent constructor(
    private val viewModel: ShoppingListViewModelV2,
    private val search: String,
    private val context: Context,
    private val resultList: ArrayList<Product>,
    private val openSearchItemDetail: (klnr: String?) -> Unit,
    private val sl2ItemsUpdateListener: SL2ItemsUpdateListener,
    private val isAdded: MutableState<Boolean>
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {


    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        if (index == 0) {
            // The match is exact and case-sensitive, and only the first item with that title is
            // used.
            val item = viewModel.sortedList.value.firstOrNull() { it.title == search }
            // Each time this cell composes, isAdded is reset from the list, so the view model's
            // data decides the state, not the last tap.
            isAdded.value = item != null

            SLSearchProductItemView(
                search,
                isAdded.value
            ) {
                // The flag is flipped first and the new value picks the action. If the cell was
                // not added, a new item is created with the localized service title. If it was
                // added, the item found during this composition is deleted. When no item was
                // found, only the flag changes.
                isAdded.value = !isAdded.value
                if (isAdded.value) {
                    val title = context.getString(R.string.home_shopping_list_service_title)
                    viewModel.addNewSLItem(search, title)
                } else if (item != null) {
                    viewModel.onDeleteItem(item)
                }
            }
        } else {
            // factory builds the card view once, while update runs on every recomposition and
            // rebinds it. The grid index is used directly as the index into resultList.
            AndroidView(
                factory = { ProductItemCardView(it) },
                modifier = Modifier
                    .padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp)
                    .testTag("product_item_card"),
                update = {
                    it.bind(
                        resultList[index].commonToAssetProduct(), {
                            // The product is looked up when the click happens, not when the card
                            // is bound, so the click uses whatever product sits at that index
                            // then.
                            val klnr = resultList[index]?.klNr
                            openSearchItemDetail(klnr)
                        }, "SL redesign search", null, null,
                        offerActionData = OfferActionData(
                            sl2ItemsUpdateListener = sl2ItemsUpdateListener
                        )
                    ) {}
                }
            )
        }
    }
}
