/*
 * Checks the price-label mapper by giving it proxy products and reading its price and
 * discountPercent holders. One mapper instance is fed products one after another, so the later
 * assertions also show what it keeps from an earlier setData. setUp prepares Couchbase Lite and
 * both persistence configs on the application context before the mapper is fetched.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.model.Product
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

/** The price label of an offer: its price, and the discount badge the promotion asks for. */
@RunWith(RobolectricTestRunner::class)
class PriceLabelValueMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        BinderConfig.configure(Couchbase2ConnectorWrapper(context))
    }

    /**
     * Getters not named in the map return null; a primitive-typed getter that is left out throws.
     */
    private fun product(vararg values: Pair<String, Any?>): Product {
        val byGetter = values.toMap()
        return Proxy.newProxyInstance(Product::class.java.classLoader, arrayOf(Product::class.java)) { _, method, _ ->
            byGetter[method.name]
        } as Product
    }

    @Test
    fun aHalfPriceOfferShowsItsPriceAndThePromotionsLabel() {
        // The mapper is taken from getInstance_ rather than constructed, so the test works on the
        // same object the app would inject.
        val mapper = PriceLabelValueMapper_.getInstance_(context)

        // The old price 3,98 is given, yet the assertion expects the promotion's text rather than
        // a percent worked out from 1,99 against 3,98.
        mapper.setData(product("getFormattedPrice" to "1,99", "getFormattedOldPrice" to "3,98",
            "getPromotionMessage" to "halfPrice", "getShowPriceOnly" to false), true)

        assertEquals("1,99", mapper.price.value)
        assertEquals(context.getString(StringResourceIds.halfPrice), mapper.discountPercent.value)
    }

    @Test
    fun withoutPromotionTheBadgeSaysOnlyAndWithoutPriceNothingIsMapped() {
        val mapper = PriceLabelValueMapper_.getInstance_(context)
        // With a price but no promotion message, the badge falls back to the "only" string.
        mapper.setData(product("getFormattedPrice" to "0,99", "getShowPriceOnly" to false), true)
        assertEquals(context.getString(com.zalrelio.uicore.R.string.only), mapper.discountPercent.value)

        // This product has no price. Both holders keep the values from the previous product: the
        // price stays 0,99, and the badge stays "only" even though halfPrice is given.
        mapper.setData(product("getPromotionMessage" to "halfPrice", "getShowPriceOnly" to false), true)
        assertEquals("0,99", mapper.price.value)
        assertEquals(context.getString(com.zalrelio.uicore.R.string.only), mapper.discountPercent.value)
    }
}
