/*
 * Checks that the address URL builder puts the add page at /addresses/add when no address id is
 * given, and the edit page at /addresses/edit when one is.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.datasource.UniqueAccountUrlsDataSource.EditAddressRequirements
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class UniqueAccountUrlsDataSourceImplTest {

    /**
     * Only the id varies; getOrThrow fails the test on a failure result, and encodedPath keeps
     * just the path, so the id never shows in the compared value.
     */
    private fun pathOf(id: String?) = UniqueAccountUrlsDataSourceImpl()
        .buildAddressUrl(EditAddressRequirements("https://profile.store.example", "DE", "de", id))
        .getOrThrow().toHttpUrl().encodedPath

    @Test
    fun theAddAndEditPagesAreTwoPathSegmentsUnderAddresses() {
        assertEquals("/addresses/add", pathOf(null))
        assertEquals("/addresses/edit", pathOf("a-1"))
    }
}
