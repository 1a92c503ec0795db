package com.zalrelio.mss

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.pastStoreCheck
import com.zalrelio.mss.MssStart.scanned
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.mss.ui.basket.MSSBasketAdapter
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The basket's notes on its rows: past the store check Anna scans a cola (its deposit is not in the price), a red wine
 * (from 16) and razor blades (a security tag); each row shows its note, and tapping the age or the security note
 * explains what happens at the till.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssBasketNotesStartTest {

    @Test
    fun theRowsShowTheDepositTheAgeCheckAndTheSecurityTag() = AppStart().use { start ->
        val host = start.fromScanShortcut()
        val basketScreen = start.pastStoreCheck(host)
        start.scanned(host, "4000000000028")
        start.scanned(host, "4000000000042")
        start.scanned(host, "4000000000059")
        val rows = basketScreen.requireView().findViewById<RecyclerView>(R.id.mss_basket_list)
        start.waitFor("three rows") { rows.adapter?.itemCount == 3 }

        val cola = start.row(rows, "Cola 1.5 l")
        assertEquals("Deposit of 0.25 not included", cola.text(R.id.deposit_text))
        assertEquals(View.GONE, cola.findViewById<View>(R.id.age_protection_layout).visibility)
        assertEquals(View.GONE, cola.findViewById<View>(R.id.theft_protection_layout).visibility)

        val wine = start.row(rows, "Red wine 0.75 l")
        assertEquals("16+", wine.text(R.id.age_protection_text))
        wine.findViewById<View>(R.id.age_protection_layout).performClick()
        assertEquals("Age check", start.noteDialog(host))

        val razor = start.row(rows, "Razor blades")
        assertEquals(View.GONE, razor.findViewById<View>(R.id.age_protection_layout).visibility)
        assertEquals("Secured product: it is released at the till.", razor.text(R.id.theft_protection_text))
        razor.findViewById<View>(R.id.theft_protection_layout).performClick()
        assertEquals("Remove security tag", start.noteDialog(host))
        start.save(host, "mss-basket-notes")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The basket's row of the product [name], scrolled into the list. */
    private fun AppStart.row(rows: RecyclerView, name: String): View {
        val position = (rows.adapter as MSSBasketAdapter).basketItems.indexOfFirst { it.shortDescription == name }
        rows.scrollToPosition(position)
        settle()
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The title of the note's dialog over the basket, which its button closes. */
    private fun AppStart.noteDialog(host: FragmentActivity): String {
        settle()
        val dialog = shown<InfoDialog>(host).requireView()
        val title = dialog.text(R.id.text_title)
        dialog.findViewById<View>(R.id.button_primary).performClick()
        waitFor("no dialog over the basket") { MssStart.all(host.supportFragmentManager.fragments).none { it is KLDialog } }
        return title
    }
}
