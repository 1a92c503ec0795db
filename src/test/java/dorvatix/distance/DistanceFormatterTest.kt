/*
 * Checks that DistanceFormatter, given TestLiterals and a session fixed to country GB and
 * Locale.UK, turns distances in metres into miles and feet.
 */
package dorvatix.distance

import dorvatix.chargelog.TestLiterals
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** The distance to a charge point as the lists show it: a British session sees miles and feet. */
class DistanceFormatterTest {

    private val britishSession = object : SchwarzEmobSessionDataProvider {
        override fun getCountryCode() = "GB"
        override fun getEnvironment() = SchwarzEmobEnvironment.TEST
        override fun getLanguageCode() = "en"
        override fun getLocaleIdentifier(): Locale = Locale.UK
        override fun isDebug() = false
        override fun isUserLoggedIn() = true
    }

    @Test
    fun aBritishSessionShowsMilesAndFeet() {
        val formatter = DistanceFormatter(TestLiterals, britishSession)
        // 2000 m is about 1.24 mi and is shown as 1 mi, without decimals.
        assertEquals("1 mi", formatter.formatDistance(2000f))
        // 100 m is about 328.08 ft and is shown as 328 ft, so this short distance is given in
        // whole feet.
        assertEquals("328 ft", formatter.formatDistance(100f))
    }
}
