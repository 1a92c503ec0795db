/*
 * Checks that the card mapper passes a product's title and subtitle to its child mappers. The
 * tests read results only through titleValueMapper and subtitleValueMapper, so the card mapper is
 * a fan-out. setData is called twice on one instance, to show that a later product overwrites
 * earlier values instead of leaving them in place.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.offersbase.valuemappers.cards.ProductCardValueMapper_
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/** An offer card gets its title and subtitle from the product through the card's value mappers. */
@RunWith(RobolectricTestRunner::class)
class ProductCardValueMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // the subtitle mapper reads the home store, as the app configures it
        CouchbaseLite.init(context)
        // Both persistence configs get a connector on the application context after Couchbase Lite
        // is initialised.
        CrystalConfig.configure(CrystalConnector(context))
        BinderConfig.configure(Couchbase2ConnectorWrapper(context))
    }

    /**
     * Getters not given in the map return null from the proxy.
     */
    private fun product(vararg values: Pair<String, Any?>): Product {
        val byGetter = values.toMap()
        return Proxy.newProxyInstance(Product::class.java.classLoader, arrayOf(Product::class.java)) { _, method, _ ->
            byGetter[method.name]
        } as Product
    }

    @Test
    fun theCardShowsTitleAndSubtitleOfTheProduct() {
        // A fresh mapper per test is fetched through getInstance_; the second setData argument is
        // false in both tests.
        val mapper = ProductCardValueMapper_.getInstance_(context)

        mapper.setData(product("getTitle" to "Apples", "getSubtitle" to "Granny Smith", "getBonusbuy" to false), false)

        assertEquals("Apples", mapper.titleValueMapper.title.value)
        assertEquals("Granny Smith", mapper.subtitleValueMapper.subtitle.value)
    }

    @Test
    fun aBonusBuyWithoutTitleClearsItAndABlankSubtitleBecomesEmpty() {
        val mapper = ProductCardValueMapper_.getInstance_(context)
        // Fills both fields first, so the clearing done by the next call can be seen.
        mapper.setData(product("getTitle" to "Apples", "getSubtitle" to "Granny Smith", "getBonusbuy" to false), false)

        // An empty title on a bonus-buy product gives an empty title. A whitespace-only subtitle
        // of two spaces comes out as the empty string, not as the blank text.
        mapper.setData(product("getTitle" to "", "getSubtitle" to "  ", "getBonusbuy" to true), false)

        assertEquals("", mapper.titleValueMapper.title.value)
        assertEquals("", mapper.subtitleValueMapper.subtitle.value)
    }
}
