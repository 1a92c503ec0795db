/*
 * Drives the address list adapter directly under Robolectric, without a RecyclerView around it.
 * Each test submits addresses, sets the selection or the all-invalid flag, then creates and binds
 * one holder at a time through the bind helper. The two listener objects record what the cards
 * report into the clicked and edited lists, and the assertions compare those lists with the
 * submitted addresses.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.address.customviews.AddressCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The address manager's list: a tap reports the address and the edit button asks to edit it; the
 * disclaimer banner heads the list while no address is valid, shifting the cards by one.
 */
@RunWith(RobolectricTestRunner::class)
class AddressAdapterTest {

    /**
     * Views are inflated from a context wrapped in the app theme; the FrameLayout only serves as
     * the parent passed to onCreateViewHolder.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Default)
    private val parent = FrameLayout(context)
    private val literals = object : InternalSchwarzPayLiteralsProvider {
        // Each literal comes back as its own key, so any text a card shows is the key itself.
        override fun get(key: String, vararg objects: Any): String = key
    }
    /**
     * Two addresses that differ in id and city; the selection is matched against these ids.
     */
    private val home = Address("a1", "t", "de", "Berlin", "Main", "1", "", "10115", null)
    private val work = Address("a2", "t", "de", "Bonn", "Side", "2", "", "53111", null)
    private val clicked = mutableListOf<Address>()
    private val edited = mutableListOf<Address>()
    private val adapter = AddressAdapter(
        object : OnEditAddress { override fun onAddressEdit(address: Address) { edited += address } },
        object : OnClickAddress { override fun onAddressClick(address: Address) { clicked += address } },
        literals
    )

    /**
     * Creates a holder of the type the adapter reports for that position and binds it, as a
     * RecyclerView would; positions count the banner while it is shown.
     */
    private fun bind(position: Int): RecyclerView.ViewHolder =
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

    @Test
    fun cardTapReportsItsAddressAndEditButtonAsksToEditIt() {
        adapter.submitAddresses(listOf(home, work))
        adapter.setSelectedAddressId("a2")

        // Without the banner, position 1 is the second address, work, which is also the one
        // selected by id.
        val card = (bind(1) as AddressAdapter.AddressViewHolder).addressView
        card.performClick()
        card.binding.actionButton.performClick()

        assertEquals(listOf(work), clicked)
        assertEquals(listOf(work), edited)
        assertEquals(AddressCardView.CardState.SELECTED, card.state)
        assertEquals(work, adapter.selectedAddress())
    }

    @Test
    fun bannerHeadsTheListWhileNoAddressIsValidAndUnknownSelectionSelectsNothing() {
        adapter.submitAddresses(listOf(home, work))
        // With the flag set the banner takes position 0, so itemCount is 3 for two addresses and
        // position 1 binds home.
        adapter.setAllInvalid(true)
        // An id that matches no submitted address leaves selectedAddress null rather than falling
        // back to a card.
        adapter.setSelectedAddressId("gone")

        assertEquals(3, adapter.itemCount)
        assertEquals(AddressAdapter.BannerViewHolder::class.java, bind(0).javaClass)
        (bind(1) as AddressAdapter.AddressViewHolder).addressView.performClick()
        assertEquals(listOf(home), clicked)
        assertNull(adapter.selectedAddress())
    }
}
