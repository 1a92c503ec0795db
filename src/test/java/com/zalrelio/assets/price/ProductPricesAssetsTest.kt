/*
 * Round-trips a ProductPricesAssets holding formatted and unformatted prices through Java
 * serialization, then checks it is equal to the original. This needs every nested class to be
 * serializable and equals to compare by value.
 */
package com.zalrelio.assets.price

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductPricesAssetsTest {

    @Test
    fun aProductsPricesPassWholeThroughSerialization() {
        val prices = ProductPricesAssets(AlternativePriceAssets(
            FormattedPriceAssets("1,99", "2,49", "1,79", null, null, null, null, "3,98 / kg"),
            UnformattedPriceAssets(199, "249", 179, null, null, null, null, "398")))

        // use closes the ObjectOutputStream, which flushes it, before toByteArray reads the bytes.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(prices) } }.toByteArray()

        assertEquals(prices, ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() })
    }
}
