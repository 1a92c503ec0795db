/*
 * Checks the promotion-label mapper's title, subtitle and alcohol flag for different promotions,
 * price kinds and home stores. Each test first saves a home store and then feeds one mapper
 * instance a series of proxy products. The store has to be in place before setData, because the
 * results change with it: PL1001 gives different titles than DE1001 for the same products.
 * Expected values are compared against string resources, so the tests follow whatever text those
 * resources hold.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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

/** The promotion label over an offer: title (and bonus-buy subtitle) from promotion, store and price kind. */
@RunWith(RobolectricTestRunner::class)
class ProductLabelViewMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        BinderConfig.configure(Couchbase2ConnectorWrapper(context))
    }

    /**
     * Saves a store entity with this id and makes it the home store; the second settings value is
     * passed as it stands.
     */
    private fun homeStore(id: String) {
        StoreEntity.create(id).builder().setStoreId(id).setCity("Sampletown").setStreet("Main St 1").exit().save()
        SettingsPersister_.getInstance_(context).setHomeStore(id, "00-001")
    }

    /**
     * Any getter left out returns null; the tests use this to tell an explicit false apart from a
     * missing value.
     */
    private fun product(vararg values: Pair<String, Any?>): Product {
        val byGetter = values.toMap()
        return Proxy.newProxyInstance(Product::class.java.classLoader, arrayOf(Product::class.java)) { _, method, _ ->
            byGetter[method.name]
        } as Product
    }

    /**
     * Pairs the current title and subtitle values for one-line comparisons.
     */
    private fun titles(mapper: ProductLabelViewMapper) = mapper.getProductLabelTitle().value to mapper.getProductLabelSubTitle().value

    @Test
    fun aSpecialOfferIsLabelledWithItsPromotionAndABonusBuyWithItsTwoLineMessage() {
        homeStore("DE1001")
        val mapper = ProductLabelViewMapper_.getInstance_(context)

        // getShowLegalText being true turns on the alcoholic-product label.
        mapper.setData(product("getPromotionMessage" to "specialOffer", "getShowPriceOnly" to false, "getBonusbuy" to false,
            "getShowLegalText" to true))
        assertEquals(context.getString(StringResourceIds.specialOffer) to "", titles(mapper))
        assertEquals(true, mapper.getAlcoholicProductLabelVisible().value)

        // For a qualified bonus buy, the first message line becomes the title and the second
        // becomes the subtitle, replacing the promotion title.
        mapper.setData(product("getPromotionMessage" to "specialOffer", "getShowPriceOnly" to false, "getBonusbuy" to true,
            "getQualifiedForBonusBuy" to true, "getBbyMessage" to listOf("Buy 2", "get 1 free")))
        assertEquals("Buy 2" to "get 1 free", titles(mapper))

        // a later product without promotion message shows neither line
        mapper.setData(product("getShowPriceOnly" to false))
        assertEquals("" to "", titles(mapper))
    }

    @Test
    fun reducedPricesShowNoTitleUnlessPriceOnlyAndUnknownPromotionsFallBackToThePriceOnlyLabel() {
        homeStore("DE1001")
        val mapper = ProductLabelViewMapper_.getInstance_(context)
        // A reduced price that is not price-only gives an empty title.
        mapper.setData(product("getPromotionMessage" to "reducedPrice", "getShowPriceOnly" to false))
        assertEquals("", mapper.getProductLabelTitle().value)

        // "weekend" matches no known promotion. With price-only set and bonusbuy false, the title
        // falls back to the price-only label.
        mapper.setData(product("getPromotionMessage" to "weekend", "getShowPriceOnly" to true, "getBonusbuy" to false))
        assertEquals(context.getString(StringResourceIds.showPriceOnlyLabel), mapper.getProductLabelTitle().value)

        // a reduced price whose detail action is the special-items text is labelled as special items
        mapper.setData(product("getPromotionMessage" to "reducedPrice", "getShowPriceOnly" to true,
            "getDetailAction" to context.getString(StringResourceIds.specialItemsDetailAction).uppercase()))
        assertEquals(context.getString(StringResourceIds.specialItems), mapper.getProductLabelTitle().value)
    }

    @Test
    fun inAPolishHomeStoreSpecialItemsAreLimitedSupplyAndOtherPromotionsTheStoresLabel() {
        // The home store here is PL1001 rather than DE1001; the same products then get different
        // titles.
        homeStore("PL1001")
        val mapper = ProductLabelViewMapper_.getInstance_(context)

        mapper.setData(product("getPromotionMessage" to "specialItems", "getShowPriceOnly" to true, "getBonusbuy" to false))
        // Special items in this store are labelled as limited supply.
        assertEquals(context.getString(StringResourceIds.limitedSupply), mapper.getProductLabelTitle().value)

        // Any other promotion with bonusbuy false gets the store's own label.
        mapper.setData(product("getPromotionMessage" to "specialOffer", "getShowPriceOnly" to true, "getBonusbuy" to false))
        assertEquals(context.getString(StringResourceIds.polishStoreLabel), mapper.getProductLabelTitle().value)

        // only an explicit bonusbuy=false gets the store's label (or the promotion's)
        mapper.setData(product("getPromotionMessage" to "specialOffer", "getShowPriceOnly" to true))
        assertEquals(context.getString(StringResourceIds.showPriceOnlyLabel), mapper.getProductLabelTitle().value)
    }
}
