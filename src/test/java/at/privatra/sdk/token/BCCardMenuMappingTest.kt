/*
 * Checks how the card-menu JSON is mapped: it is parsed with fromJson and mapped with
 * toBCCardMenu, and the result must survive a Parcel round trip. Both tests use the same JSON
 * fixture. The second test also maps a layout on its own and copies it onto every card item before
 * parcelling.
 */
package at.privatra.sdk.token

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How the back end's card menu becomes the menu the settings screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class BCCardMenuMappingTest {

    /**
     * In the card's items_order, "gone" names no item, "b" appears twice and "c" is not listed at
     * all. The wallet and the card share privatra_id P-1, so only the contract_id tells the card
     * apart.
     */
    private val json = """
        {"wallet": {"label": "Wallet", "privatra_id": "P-1", "contract_id": "C-0",
                    "items": {"lang": {"label": "Language", "value": "DE"}},
                    "items_order": ["lang"]},
         "cards": [{"label": "Card", "privatra_id": "P-1", "contract_id": "C-7",
                    "items": {"a": {"label": "Limit", "value": "100"},
                              "b": {"label": "Portal", "url": "https://portal/x"},
                              "c": {"label": "Balance", "layout": {"description_label": "Left", "value_label": "5",
                                     "layout_type": "balance"}}},
                    "items_order": ["b", "gone", "a", "b"]}]}
    """.trimIndent()

    @Test
    fun sectionsTakeTheirIdsAndItemsFollowTheOrder() {
        val menu = BCTokenDtoCardMenu.fromJson(json)!!.toBCCardMenu()

        // The wallet section takes its id from privatra_id, while a card section takes it from
        // contract_id ("C-7", not the shared "P-1").
        assertEquals("P-1", menu.walletSection!!.uniqueId)
        val card = menu.cardSection!!.single()
        assertEquals("C-7", card.uniqueId)
        // Unknown ids are skipped, repeated ids repeat, items outside the order are dropped.
        assertEquals(listOf("b", "a", "b"), card.items!!.map { it.itemId })
        // An item with a url maps to URL, and one with a value maps to INFO. Its label and value
        // become the title and message.
        assertEquals(BCCardMenuItemType.URL, card.items!![0].itemType)
        assertEquals(BCCardMenuItemType.INFO, card.items!![1].itemType)
        assertEquals("Limit", card.items!![1].displayTitle)
        assertEquals("100", card.items!![1].displayMessage)
    }

    @Test
    fun menuSurvivesAParcel() {
        // The layout is built separately because item "c", the only one in the fixture with a
        // layout, is dropped by items_order.
        val layout = BCTokenDtoCardItemLayout.fromJson(
            """{"description_label": "Left", "value_label": "5", "layout_type": "balance"}"""
        )!!.toBCCardItemLayout()!!
        assertEquals(BCCardItemLayoutType.BALANCE, layout.layoutType)
        val menu = BCTokenDtoCardMenu.fromJson(json)!!.toBCCardMenu()
        // Every kept item gets the layout, so the parcel also carries the nested layout's fields.
        val withLayout = menu.copy(cardSection = menu.cardSection!!.map { section ->
            section.copy(items = section.items!!.map { it.copy(layout = layout) })
        })

        val parcel = Parcel.obtain()
        withLayout.writeToParcel(parcel, 0)
        // Rewinding is needed because writing leaves the position at the end, so reading would
        // start past the data.
        parcel.setDataPosition(0)
        val read = BCCardMenu.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // This compares the whole tree through the classes' equals, so any field lost or reordered
        // in the parcel fails here.
        assertEquals(withLayout, read)
    }
}
