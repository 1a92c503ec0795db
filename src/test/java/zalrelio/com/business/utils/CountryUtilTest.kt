/*
 * Gives CountryUtil a home store through the provider set on ServiceHelperFactory's helper and
 * checks the country it reports; tearDown sets the provider back to null so no later test sees it.
 */
package zalrelio.com.business.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrelio.com.business.businessservicehelper.HomeStoreLocationProvider
import zalrelio.com.business.businessservicehelper.ServiceHelperFactory

@RunWith(RobolectricTestRunner::class)
class CountryUtilTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun homeStore(id: String?) = object : HomeStoreLocationProvider {
        override fun getHomeStoreCity(): String? = null
        override fun getHomeStoreId(): String? = id
        override fun getHomeStoreZip(): String? = null
    }

    @After
    fun tearDown() {
        ServiceHelperFactory.create(context).setHomeStoreLocationProvider(null)
    }

    @Test
    fun homeStoreCountryComesFromTheHomeStoreIdTheAppHandsIn() {
        // Store id AT5120 is expected to give AT, the id's leading two letters.
        ServiceHelperFactory.create(context).setHomeStoreLocationProvider(homeStore("AT5120"))

        assertEquals("AT", CountryUtil.getHomeStoreCountry(context))
    }

    @Test
    fun withoutAHomeStoreTheCountryIsUnknown() {
        // A provider that answers a null id, rather than no provider at all, is expected to give
        // the fallback XX.
        ServiceHelperFactory.create(context).setHomeStoreLocationProvider(homeStore(null))

        assertEquals("XX", CountryUtil.getHomeStoreCountry(context))
    }
}
