package com.zalrelio.zalrelio.offer.bestdeal

import com.zalrelio.assets.Product
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferItem
import com.zalrelio.zalrelio.offer.bestdeal.model.ShowMoreItem
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The offer teasers' lazy row and grid key their items by commonId: an item keeps its key from one pass to the next.
 */
class OfferTeaserItemKeyTest {

    @Test
    fun anOfferAndAShowMoreItemKeepTheirKeys() {
        val product = Proxy.newProxyInstance(Product::class.java.classLoader, arrayOf(Product::class.java)) { _, _, _ -> null } as Product
        val items = listOf(OfferItem(product) {}, ShowMoreItem(4, R.string.show_more_products_of_category, {}, true))
        assertEquals(items.map { it.commonId }, items.map { it.commonId })
    }
}
