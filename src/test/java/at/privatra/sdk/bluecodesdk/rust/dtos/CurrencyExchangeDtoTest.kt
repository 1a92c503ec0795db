package at.privatra.sdk.bluecodesdk.rust.dtos

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The currency exchange of a payment as the core gets it: amounts in minor units, formatted with
 * the divider's fraction digits and the given symbols; the rate with six digits.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyExchangeDtoTest {
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    @Test
    fun exchangeIsFormattedFromMinorUnits() {
        val dto = CurrencyExchangeDto.fromJson(
            """{"payment_scheme":"scheme","rate":7.8125,"from_amount":1234,"from_amount_divider":100,
               "from_currency":"EUR","from_currency_symbol":"€","to_amount":9641,"to_amount_divider":100,
               "to_currency":"CNY","to_currency_symbol":"¥","from_formatted_amount":"ignored"}"""
        )!!

        assertEquals("€12.34", dto.fromFormattedAmount)
        assertEquals("€1.00", dto.fromFormattedDefault)
        assertEquals("¥96.41", dto.toFormattedAmount)
        assertEquals("¥7.812500", dto.toFormattedDefault)
    }
}
