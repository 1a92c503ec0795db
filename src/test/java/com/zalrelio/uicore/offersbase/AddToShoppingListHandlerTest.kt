/*
 * Runs AddToShoppingListHandler's click handling against a recording listener and a stub
 * ShoppingItemCacheFacade whose isUncheckedByKlNrNull answer is fixed per test. Each click lays
 * out a fresh 100 by 100 button and calls handleAddToListClick with the page type "offers". It
 * then advances the main looper by one second so the delayed follow-up runs, and calls records the
 * order of the listener callbacks. After each test the facade is reset to null on the instance
 * getInstance_ returns.
 */
package com.zalrelio.uicore.offersbase

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.servicelocator.ShoppingItemCacheFacade
import com.zalrelio.uicore.servicelocator.UICoreFacade_
import com.zalrelio.uicore.servicelocator.model.ShoppingItemCacheModel
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import zalrelio.com.coachbasebinderapi.CoachBinderException

/**
 * The add-to-list button of an offer asks the shopping list (handed to UICoreFacade by the host
 * app) whether the product is on it, after its pulse animation: unchecked items are added, others
 * removed by article number.
 */
@RunWith(RobolectricTestRunner::class)
class AddToShoppingListHandlerTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    /**
     * Proxies Product so that only getKlNr returns a value; every other method returns null.
     */
    private fun product(klNr: String?): Product = Proxy.newProxyInstance(
        Product::class.java.classLoader, arrayOf(Product::class.java)
    ) { _, method, _ -> if (method.name == "getKlNr") klNr else null } as Product

    private fun shoppingList(unchecked: Boolean) = object : ShoppingItemCacheFacade {
        override fun remove(klNr: String, pageType: String?, offerCycleType: String?, categoryName: String?) = Unit
        override fun isUncheckedByKlNrNull(klNr: String) = unchecked
        override suspend fun createNewItem(shoppingItemCacheModel: ShoppingItemCacheModel, pageType: String?, offerCycleType: String?, categoryName: String?) = Unit
    }

    private val listener = object : AddToShoppingListListener {
        // Set by aFailedAddIsSwallowed so that addItemToList throws a CoachBinderException before
        // anything is recorded.
        var failAdd = false
        override fun updateListData(isUnchecked: Boolean) { calls += "update $isUnchecked" }
        override fun addItemToList(shoppingItemCacheFacade: ShoppingItemCacheFacade?, product: Product, pageType: String?, offerCycleType: String?, offerCollection: String?) {
            if (failAdd) throw CoachBinderException("store closed")
            calls += "add ${product.klNr} $pageType"
        }
        override fun removeItemFromList(shoppingItemCacheFacade: ShoppingItemCacheFacade?, klNr: String, pageType: String?, offerCycleType: String?, offerCollection: String?) {
            calls += "remove $klNr $pageType"
        }
    }

    private fun click(product: Product) {
        val button = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(button, 100, 100) })
        AddToShoppingListHandler_.getInstance_(activity).handleAddToListClick(product, button, listener, "offers", null, null)
        // One second of looper time covers the pulse animation, after which the list is asked and
        // the listener is called.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        UICoreFacade_.getInstance_(activity).shoppingItemCacheFacade = null
    }

    @Test
    fun anUncheckedProductIsAddedAfterThePulse() {
        UICoreFacade_.getInstance_(activity).shoppingItemCacheFacade = shoppingList(unchecked = true)

        click(product("4711"))

        // updateListData comes first with the unchecked state, then the add with the article
        // number and page type.
        assertEquals(listOf("update true", "add 4711 offers"), calls)
    }

    @Test
    fun aProductOnTheListIsRemovedAndOneWithoutNumberOrListOnlyUpdates() {
        UICoreFacade_.getInstance_(activity).shoppingItemCacheFacade = shoppingList(unchecked = false)
        click(product("4711"))
        assertEquals(listOf("update false", "remove 4711 offers"), calls)

        calls.clear()
        click(product(null))
        // A product with a null article number gets neither an add nor a remove, only the state
        // update.
        assertEquals(listOf("update false"), calls)

        calls.clear()
        UICoreFacade_.getInstance_(activity).shoppingItemCacheFacade = null
        click(product("4711"))
        // With no list set, the item is treated as not unchecked, so the removal still reaches the
        // listener.
        assertEquals(listOf("update false", "remove 4711 offers"), calls)
    }

    @Test
    fun aFailedAddIsSwallowed() {
        UICoreFacade_.getInstance_(activity).shoppingItemCacheFacade = shoppingList(unchecked = true)
        listener.failAdd = true

        click(product("4711"))

        // The update is recorded before the add throws, and the exception escapes neither the
        // click nor the looper.
        assertEquals(listOf("update true"), calls)
    }
}
