/*
 * Drives the offer card against a fake shopping-list facade that records every add and remove. The
 * fake is placed into the UICoreFacade_ instance before each test and cleared afterwards. The card
 * reads that instance when its add button is clicked. A click either creates an item or removes
 * it, depending on whether the fake still lists the article number. Because that work completes
 * asynchronously, each click is followed by idling the main looper before anything is asserted.
 */
package com.zalrelio.uicore.offersbase.cards

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.servicelocator.ShoppingItemCacheFacade
import com.zalrelio.uicore.servicelocator.UICoreFacade_
import com.zalrelio.uicore.servicelocator.model.ShoppingItemCacheModel
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.business.StringResourceIds
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * The offer card: its texts and promotion label from the product, and its add button putting the
 * product on the shopping list (handed to UICoreFacade by the host app) or taking it off.
 */
@RunWith(RobolectricTestRunner::class)
class ProductItemCardViewTest {

    /**
     * The Material theme is set on the activity before setup() drives its lifecycle, so views
     * inflated in it resolve Material attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
    /**
     * The fake shopping list, keyed by article number; its contents decide whether the next click
     * adds or removes.
     */
    private val list = mutableMapOf<String, ShoppingItemCacheModel>()
    /**
     * Each add or remove is recorded in call order with all of its tracking arguments, so tests
     * can check both what was called and what was passed.
     */
    private val calls = mutableListOf<String>()

    /**
     * isUncheckedByKlNrNull answers true while the number is absent from the list. That is why the
     * first click adds and the second one removes.
     */
    private val shoppingList = object : ShoppingItemCacheFacade {
        override fun remove(klNr: String, pageType: String?, offerCycleType: String?, categoryName: String?) {
            list.remove(klNr)
            calls += "remove $klNr $pageType $offerCycleType $categoryName"
        }
        override fun isUncheckedByKlNrNull(klNr: String) = klNr !in list
        // Stores the model under its own klNr, so a later remove by that number empties the map
        // again.
        override suspend fun createNewItem(shoppingItemCacheModel: ShoppingItemCacheModel, pageType: String?, offerCycleType: String?, categoryName: String?) {
            list[shoppingItemCacheModel.klNr] = shoppingItemCacheModel
            calls += "add ${shoppingItemCacheModel.klNr} $pageType $offerCycleType $categoryName"
        }
    }

    @Before
    fun setUp() {
        CouchbaseLite.init(activity)
        CrystalConfig.configure(CrystalConnector(activity))
        BinderConfig.configure(Couchbase2ConnectorWrapper(activity))
        // Installs the fake into the facade's field before each test.
        UICoreFacade_.getInstance_(activity).shoppingItemCacheFacade = shoppingList
    }

    @After
    fun tearDown() {
        // Resets the field to null after each test, so the fake, which holds this test's map, does
        // not stay on the shared facade.
        UICoreFacade_.getInstance_(activity).shoppingItemCacheFacade = null
    }

    private fun product(vararg values: Pair<String, Any?>): Product {
        val byGetter = values.toMap()
        return Proxy.newProxyInstance(Product::class.java.classLoader, arrayOf(Product::class.java)) { _, method, _ ->
            byGetter[method.name]
        } as Product
    }

    /**
     * Runs main-looper tasks that fall due within one second of fake time.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun theCardShowsTheOfferAndItsAddButtonPutsItOnTheListAndTakesItOff() {
        // Built with null attributes and a default style of 0, then attached to a content view so
        // the layout can run.
        val card = ProductItemCardView_.build(activity, null, 0)
        activity.setContentView(FrameLayout(activity).apply { addView(card) })
        // Only the getters listed here answer; every other one returns null.
        val offer = product("getKlNr" to "4711", "getTitle" to "Apples", "getSubtitle" to "1 kg", "getDetailWGR" to "02",
            "getFormattedPrice" to "1,99", "getPromotionMessage" to "specialOffer", "getShowPriceOnly" to false, "getBonusbuy" to false)

        // The last three strings are tracking values. They come back in the recorded calls as
        // pageType, offerCycleType and categoryName, for example "add 4711 offers weekly fruits".
        card.bind(offer, View.OnClickListener { }, "offers", "weekly", "fruits")
        idle()

        val binding = card.findViewById<View>(com.zalrelio.uicore.R.id.text_title)
        assertEquals("Apples", (binding as android.widget.TextView).text.toString())
        val label = card.findViewById<android.widget.TextView>(com.zalrelio.uicore.R.id.tv_special_offer_title)
        assertEquals(activity.getString(StringResourceIds.specialOffer), label.text.toString())

        val addButton = card.findViewById<View>(com.zalrelio.uicore.R.id.shopping_list_add_button)
        addButton.performClick()
        idle()
        assertEquals(listOf("add 4711 offers weekly fruits"), calls)
        // The model takes its title, klNr, subtitle and detailWGR from the product. The fifth
        // field is an empty string and the list is empty.
        assertEquals(ShoppingItemCacheModel("Apples", "4711", "1 kg", "02", "", emptyList()), list["4711"])

        // 4711 is now in the map, so isUncheckedByKlNrNull is false and the same button removes
        // the item.
        addButton.performClick()
        idle()
        assertEquals("remove 4711 offers weekly fruits", calls.last())
        assertEquals(emptyMap<String, ShoppingItemCacheModel>(), list)
    }

    @Test
    fun aProductWithoutArticleNumberIsNotAdded() {
        val card = ProductItemCardView_.build(activity, null, 0)
        // addItemToList is called directly. The product has no getKlNr, so it returns null and
        // neither facade method is reached.
        card.addItemToList(shoppingList, product("getTitle" to "Apples"), "offers", null, null)
        idle()
        assertEquals(emptyList<String>(), calls)
    }
}
