/*
 * Checks the older promotion badge through a real view and a fake product. Each test builds the
 * view, binds it to a product and reads the visibility and text of the child with id text_reduce.
 * The product is a dynamic proxy that answers each getter from a name-to-value map, so a test sets
 * only the fields that matter for its case. setUp must run before any build, because it prepares
 * the persistence layer and saves a home store that the bound view can look up.
 */
package com.zalrelio.uicore.offersbase

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.store.StoreEntity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.business.StringResourceIds
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/** The older promotion badge of offer lists: shown for known promotions, hidden for price cuts and loyalty prices. */
@RunWith(RobolectricTestRunner::class)
class ProductLabelViewLegacyTest {

    /**
     * Robolectric's application context, shared by setUp, the helpers and the string lookups in
     * the assertions.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Couchbase Lite is initialised first, and both persistence configs get a connector on
        // this context, before any entity is saved.
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        BinderConfig.configure(Couchbase2ConnectorWrapper(context))
        // Saves store DE1001 and records it as the home store, so a home-store lookup during bind
        // finds a saved record.
        StoreEntity.create("DE1001").builder().setStoreId("DE1001").setCity("Sampletown").setStreet("Main St 1").exit().save()
        SettingsPersister_.getInstance_(context).setHomeStore("DE1001", "00-001")
    }

    /**
     * Each call on the proxy is answered by the method's name alone; arguments are ignored. A
     * getter that is not listed returns null, and a primitive-typed getter that is left out throws
     * when called. Every value passed must therefore match its getter's return type.
     */
    private fun product(vararg values: Pair<String, Any?>): Product {
        val byGetter = values.toMap()
        return Proxy.newProxyInstance(Product::class.java.classLoader, arrayOf(Product::class.java)) { _, method, _ ->
            byGetter[method.name]
        } as Product
    }

    /**
     * Each call builds a fresh view, so no state carries over between cases; only the badge text
     * view is returned.
     */
    private fun badge(offer: Product): TextView {
        val view = ProductLabelViewLegacy_.build(context)
        view.bind(offer)
        return view.findViewById(com.zalrelio.uicore.R.id.text_reduce)
    }

    @Test
    fun aKnownPromotionShowsItsLabel() {
        // getBonusbuy is given as an explicit false instead of being left null.
        val text = badge(product("getPromotionMessage" to "limitedSupply", "getBonusbuy" to false))
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(context.getString(StringResourceIds.limitedSupply), text.text.toString())
    }

    @Test
    fun aReusedBadgeBoundToAnOfferWithoutPromotionIsHidden() {
        // One view is bound twice. The second product has no promotion, so this proves bind resets
        // the badge instead of keeping the earlier visible state. Note that the expected state is
        // INVISIBLE, not GONE.
        val view = ProductLabelViewLegacy_.build(context)
        view.bind(product("getPromotionMessage" to "limitedSupply", "getBonusbuy" to false))
        view.bind(product("getBonusbuy" to false))
        assertEquals(View.INVISIBLE, view.findViewById<TextView>(com.zalrelio.uicore.R.id.text_reduce).visibility)
    }

    @Test
    fun priceCutsUnknownPromotionsAndLoyaltyPricesHideTheBadgeButTheSpecialItemsActionShowsIt() {
        // A half-price cut hides the badge.
        assertEquals(View.INVISIBLE, badge(product("getPromotionMessage" to "halfPrice")).visibility)
        // A promotion message the badge does not know also hides it.
        assertEquals(View.INVISIBLE, badge(product("getPromotionMessage" to "weekend")).visibility)
        // A special offer that is a bonus buy with a loyalty price hides the badge as well.
        assertEquals(View.INVISIBLE, badge(product("getPromotionMessage" to "specialOffer", "getBonusbuy" to true,
            "getLoyaltyFormattedPrice" to "0,99")).visibility)

        // A reduced price would hide the badge, but here the detail action equals the
        // special-items action text, so the special-items label shows instead.
        val specialItems = badge(product("getPromotionMessage" to "reducedPrice",
            "getDetailAction" to context.getString(StringResourceIds.specialItemsDetailAction)))
        assertEquals(View.VISIBLE, specialItems.visibility)
        assertEquals(context.getString(StringResourceIds.specialItems), specialItems.text.toString())
    }
}
