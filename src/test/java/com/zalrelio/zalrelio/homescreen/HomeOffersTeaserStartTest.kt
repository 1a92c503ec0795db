/*
 * Serves a running offer cycle for store DE0001 with two dairy offers: Milk without a loyalty
 * price and Butter with one. It scrolls the home until a product card showing Butter is on screen,
 * then checks that exactly one card shows, and that it is Butter, not Milk. Next it swaps the
 * card's shopping list handler for one whose lookups the test answers by hand. It binds two other
 * offers in quick succession and answers the older lookup last, checking the card keeps the newer
 * offer's title. Finally it restores the handler and Butter, taps the card, and waits for the
 * offer detail to show Butter on screen.
 */
package com.zalrelio.zalrelio.homescreen

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.LayoutProductCardViewBinding
import com.zalrelio.ui.facade.AddToShoppingListHandlerV2Impl
import com.zalrelio.ui.offerbase.AddToShoppingListListener
import com.zalrelio.ui.util.SL2ProductData
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.views
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home's offers teaser from the start (testsupport/AppStart): without personalised offers it shows the home
 * store's loyalty offers of the running cycle (those with a loyalty price, not the others); a tapped one opens its
 * detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeOffersTeaserStartTest {

    @Test
    fun aLoyaltyOfferOfTheHomesOffersTeaserOpensItsDetail() = AppStart().use { start ->
        val today = LocalDate.now()
        // The cycle runs from yesterday to five days ahead, so today falls inside it.
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        // Milk has no loyaltyFormattedPrice, so it must not reach the teaser.
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-1", "klNr" to "K1", "title" to "Milk",
            "price" to 1.29, "formattedPrice" to "1.29", "storeId" to "DE0001", "cycleType" to "current"))
        // Butter carries a loyalty price, "1.99", and is the one offer expected on the teaser.
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "loyaltyFormattedPrice" to "1.99", "storeId" to "DE0001",
            "cycleType" to "current"))
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()

        // the teaser lies further down the home: the user scrolls until its card shows
        var cards: List<View> = emptyList()
        // Each poll gathers every product card under the window and passes when one is shown, has
        // visible area and holds "Butter". Otherwise `false.also` scrolls the first vertically
        // scrollable Compose node by 300 px down and returns false, so the next poll sees the
        // moved content.
        start.waitFor("the offers teaser's card on the screen") {
            cards = views(main.window.decorView).filterIsInstance<ProductItemCardView>()
            cards.any { it.isShown && it.getGlobalVisibleRect(Rect()) && "Butter" in texts(it) } || false.also {
                nodes(main).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
            }
        }
        start.save(main, "home-offers-teaser")
        // Mapping each card to Butter-and-not-Milk and expecting listOf(true) fails both on a
        // second card and on a card with Milk.
        assertEquals(listOf(true), cards.map { "Butter" in texts(it) && "Milk" !in texts(it) })

        // a card recycled to another offer keeps its state when the list lookup of its former offer answers late
        val card = cards.single() as ProductItemCardView
        // The data binding is found on the inner product card view, not on the ProductItemCardView
        // itself.
        val binding = DataBindingUtil.findBinding<LayoutProductCardViewBinding>(card.findViewById(R.id.product_item_card))!!
        // The title's accessibility description is set once Butter's list state has been applied,
        // so the handler swap starts from a settled card.
        start.waitFor("the card's list state") { binding.textTitleContainer.createAccessibilityNodeInfo().contentDescription != null }
        // Kept to be restored before the tap, so the detail opens with the card's own handler.
        val handler = card.addToShoppingListHandlerV2Impl
        val lookups = mutableMapOf<String, CompletableDeferred<Boolean>>()
        // Add clicks do nothing. Each lookup suspends on a deferred created the first time its
        // klNr is asked, so the test alone decides when and how each lookup answers.
        card.addToShoppingListHandlerV2Impl = object : AddToShoppingListHandlerV2Impl {
            override fun handleAddToSLClickV2(productData: SL2ProductData, viewToAnimate: View, categoryName: String?,
                addToShoppingListListener: AddToShoppingListListener) = Unit
            override suspend fun hasSLItemByKlNr(kLnR: String, addToShoppingListListener: AddToShoppingListListener) =
                lookups.getOrPut(kLnR) { CompletableDeferred() }.await()
        }
        // Butter's product is the template the fake offers forward to.
        val butter = binding.product!!
        // A dynamic proxy over the Product interface answers getKlNr and getTitle with the given
        // values and forwards any other call to Butter; a no-argument call arrives with null args,
        // hence the empty array.
        fun offer(klNr: String, title: String) = Proxy.newProxyInstance(Product::class.java.classLoader, arrayOf(Product::class.java)) { _, m, args ->
            when (m.name) { "getKlNr" -> klNr; "getTitle" -> title; else -> m.invoke(butter, *(args ?: emptyArray())) }
        } as Product
        // Cheese then Bread are bound back to back, so Cheese's lookup is still pending when the
        // card already shows Bread.
        card.bind(offer("K7", "Cheese"))
        card.bind(offer("K8", "Bread"))
        start.settle()
        // Bread's lookup answers first with false, then Cheese's answers late with true.
        // `getValue` throws if either lookup was never started.
        lookups.getValue("K8").complete(false)
        start.settle()
        lookups.getValue("K7").complete(true)
        start.settle()
        // The description begins with the title, so its first word must be "Bread"; Cheese's late
        // answer must not have replaced the state.
        assertEquals("Bread", binding.textTitleContainer.createAccessibilityNodeInfo().contentDescription.toString().substringBefore(" "))
        card.addToShoppingListHandlerV2Impl = handler
        // Rebinding Butter with the original handler makes the tap below open Butter's detail.
        card.bind(butter)

        cards.single().findViewById<View>(R.id.product_item_card).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // The tap must land on the offer detail pager in the main nav host.
        start.waitFor("the offer's detail") { host.navController.currentDestination?.id == R.id.offerDetailPagerFragment }
        val pager = host.childFragmentManager.primaryNavigationFragment!!
        try {
            // Only texts on screen count, so a "Butter" in a view laid out but not visible does
            // not pass the wait.
            start.waitFor("the detail showing Butter") { "Butter" in shownTexts(pager.requireView()) }
        } finally {
            start.save(main, "home-offers-teaser-detail")
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }


    /**
     * Every TextView's text under the view, whether shown or not; this is enough to tell which
     * offer a card holds.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The texts a user sees: shown views with some of their area on the screen. */
    private fun shownTexts(view: View): List<String> = when {
        // A hidden view or one with no visible area yields nothing, and its children are not
        // visited.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // A group's visible texts are those of its children, gathered recursively in child order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
