package com.zalrelio.zalrelio.shoppinglist

import android.content.Intent
import android.net.Uri
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milk
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.partyWithBen
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.redesignedOverview
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.tap
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * An owner inviting one more person to a shared list, from the start: Anna (signed in) has her list with Milk and her
 * list "Party", which Ben joined. On the redesigned overview a tap on Party's card shows its actions; its participants
 * offer her, the owner, "Add person", which opens the share sheet with the back end's invitation link to Party.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListAddPersonStartTest {

    @Test
    fun theOwnersAddPersonSharesTheListsInvitation() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val (list, annasList) = start.milk(backEnd)
        val party = start.partyWithBen(backEnd, annasList)

        start.redesignedOverview(list)
        start.tap(list, start.node(list, "Party's card on the overview") { it.text() == "Party" })
        start.node(list, "Party's participants action") { it.text() == list.getString(R.string.participants) }.click()
        start.node(list, "the owner's add-person button") { it.text() == list.getString(R.string.add_person) }.click()
        var chooser: Intent? = null
        start.waitFor("the share sheet") {
            chooser = shadowOf(start.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser
            chooser != null
        }
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Uri.parse(Regex("https?://\\S+").find(text)!!.value)
        assertEquals(party, link.getQueryParameter("list"))
        assertTrue(backEnd.invitations.containsKey(link.getQueryParameter("code")))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
