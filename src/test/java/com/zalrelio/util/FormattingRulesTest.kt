/*
 * Pins small formatting rules: DateUtil's date parsing and German date output, distance text,
 * offer labels by promotion and country, StringUtils' blankness, and one-time delivery of
 * EventLiveData events. The coupon date test changes the default time zone, so restoreZone puts
 * back the zone captured when the test instance was created.
 */
package com.zalrelio.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.assets.OfferPromotion
import com.zalrelio.util.location.LocationUtil
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormattingRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance per test, so this is the zone in force before each test ran.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun couponDatesAreShownAsGermanDatesAndV10DatesAreReadAsUtc() {
        // In Berlin in March (UTC+1), the UTC time 23:30 on 5 March is 00:30 on 6 March.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        assertEquals("05.03.2024", DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10("2024-03-05", false))
        assertEquals("06.03.2024", DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10("2024-03-05T23:30:00", true))
        // With a trailing Z the input is not read and the result is an empty string, not a date.
        assertEquals("", DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10("2024-03-05T23:30:00Z", true))
        assertEquals("", DateUtil.parseDateStringToGermanDateString(null))
    }

    @Test
    fun germanDatesAreReadInEveryAcceptedNotation() {
        val expected = DateUtil.parseGermanDate("05.03.2024")
        assertEquals(expected, DateUtil.parseGermanDate("5/3/2024"))
        assertEquals(expected, DateUtil.parseGermanDate("2024-03-05"))
        // Month 13 is rejected rather than rolled over into the next year.
        assertNull(DateUtil.parseGermanDate("2024-13-05"))
        assertEquals("yyyy-MM-dd'T'HH:mm", DateUtil.determineMatchingIsoPattern("1980-02-06T08:25"))
        // Fractional seconds with a zone suffix match no accepted ISO pattern.
        assertNull(DateUtil.determineMatchingIsoPattern("1980-02-06T08:25:00.5Z"))
    }

    @Test
    fun distancesAboveOneKilometerAreShownInWholeKilometers() {
        // 1999 m shows as "1 km" (whole kilometres, cut down), while exactly 1000 m stays in
        // metres.
        assertEquals("1 km", LocationUtil.formatDistance(app, 1999))
        assertEquals("1000 m", LocationUtil.formatDistance(app, 1000))
        assertEquals("", LocationUtil.formatDistance(app, null))
    }

    @Test
    fun offerLabelsDependOnThePromotionAndTheCountry() {
        assertEquals(app.getString(R.string.offer_label_specialItems_cz),
            OfferPromotion.getTranslationIdForCountry("specialItems", false, app, "CZ"))
        assertEquals(app.getString(R.string.label_sonderposten),
            OfferPromotion.getTranslationIdForCountry("specialItems", false, app, "DE"))
        // An unknown promotion with the flag set falls back to the bonus buy label.
        assertEquals(app.getString(R.string.label_bonusbuy), OfferPromotion.getTranslationIdForCountry("unknown", true, app, "DE"))
        assertEquals("", OfferPromotion.getTranslationIdForCountry(null, false, app, "DE"))
        assertFalse(OfferPromotion.isValid("HalfPrice"))
    }

    @Test
    fun blankMeansOnlyWhitespace() {
        assertTrue(StringUtils.isBlank(" \t\n"))
        assertTrue(StringUtils.isBlank(null))
        assertFalse(StringUtils.isBlank("  x "))
    }

    @Test
    fun anEventIsHandedOutOnce() {
        val events = EventLiveData<String>()
        val received = mutableListOf<String>()
        events.observeForeverIfNotHandled { received += it }
        events.postEvent("shown")
        // postEvent posts to the main thread, so the looper is idled before the second observer
        // subscribes.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        events.observeForeverIfNotHandled { received += "again: $it" }

        // The second observer gets nothing because the event is already handled, though
        // peekContent still reads it.
        assertEquals(listOf("shown"), received)
        assertEquals("shown", events.value!!.peekContent())
    }
}
