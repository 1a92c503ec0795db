/*
 * Handles a tap on an offer's add-to-list control. It plays a pulse animation on the tapped view.
 * Once the animation ends, it asks the shopping item cache whether the product is unchecked and
 * passes the result to the listener. The listener first receives updateListData with that
 * decision, then either addItemToList or removeItemFromList. The cache facade is looked up lazily
 * from the injected root context, so it must not be touched before AndroidAnnotations injects the
 * context.
 */
package com.zalrelio.uicore.offersbase

import android.content.Context
import android.util.Log
import android.view.View
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.uicore.servicelocator.ShoppingItemCacheFacade
import com.zalrelio.uicore.servicelocator.UICoreFacade_
import zalrelio.com.coachbasebinderapi.CoachBinderException
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class AddToShoppingListHandler {

    @RootContext
    protected lateinit var context: Context

    /**
     * Nullable; a null facade is handed on to the listener rather than checked here.
     */
    private val shoppingItemCacheFacade: ShoppingItemCacheFacade? by lazy {
        UICoreFacade_.getInstance_(context).shoppingItemCacheFacade
    }

    open fun handleAddToListClick(
        product: Product,
        viewToAnimate: View,
        addToShoppingListListener: AddToShoppingListListener,
        pageType: String?,
        offerCycleType: String?,
        categoryName: String?
    ) {
        KAnimator.Builder()
            .withAnimation(R.anim.pulse, viewToAnimate.context)
            .withCallback(object : KAnimator.AnimationCallback() {
                override fun onAnimationEnd() {
                    val isUnchecked =
                        product.klNr?.let { shoppingItemCacheFacade?.isUncheckedByKlNrNull(it) }
                    addToShoppingListListener.updateListData(isUnchecked == true)

                    if (isUnchecked == true) {
                        try {
                            addToShoppingListListener.addItemToList(
                                shoppingItemCacheFacade,
                                product,
                                pageType,
                                offerCycleType,
                                categoryName
                            )
                        } catch (e: CoachBinderException) {
                            // A failed add is only logged; updateListData has already received
                            // true, and nothing here reverts that.
                            Log.e(TAG, "failed to add the shoppingItem")
                        }
                    } else {
                        product.klNr?.let {
                            addToShoppingListListener.removeItemFromList(
                                shoppingItemCacheFacade,
                                it,
                                pageType,
                                offerCycleType,
                                categoryName
                            )
                        }
                    }
                }
            })
            .startForView(viewToAnimate)
    }

    companion object {
        internal val TAG = AddToShoppingListHandler::class.simpleName
    }
}
