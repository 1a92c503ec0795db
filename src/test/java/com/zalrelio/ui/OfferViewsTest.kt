/*
 * Binds offer views and value mappers from the shared library to Product instances built by a
 * dynamic proxy, then checks the texts, flags and LiveData values they end up with. The proxy
 * answers each getter from the pairs a test gives and answers null for all others, so each test
 * names only the offer fields it needs. Views are built on a bare activity. The card label goes
 * through data binding after the mapper is filled, and the filter chip list is measured and laid
 * out by hand so it has rows to inspect.
 */
package com.zalrelio.ui

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.assets.Product
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.filterchips.FilterChipItem
import com.zalrelio.ui.filterchips.FilterChipView
import com.zalrelio.ui.filterchips.FilterType
import com.zalrelio.ui.filterchips.SelectedChipItem
import com.zalrelio.ui.databinding.LayoutCardLoyaltyPriceLabelsViewBinding
import com.zalrelio.ui.offerbase.validation.getValidatedPayBackString
import com.zalrelio.ui.facade.StoreDataCacheFacade
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper
import com.zalrelio.ui.offerbase.valuemappers.details.LoyaltyPriceLabelValueMapper as DetailsLoyaltyPriceLabelValueMapper
import com.zalrelio.ui.offerbase.views.details.LoyaltyPriceLabelView_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Offer views of the shared library, bound to an offer as the offer screens bind them. */
@RunWith(RobolectricTestRunner::class)
class OfferViewsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** An offer as the app's offer models hand it over: the values given, null for the rest. */
    private fun offer(vararg values: Pair<String, Any?>): Product {
        // A name such as bonusbuy becomes the getter name getBonusbuy. Every method not listed
        // returns null, including equals and toString. A getter whose return type is primitive
        // therefore needs a value here, or calling it through the proxy throws.
        val byGetter = values.associate { (name, value) -> "get" + name.replaceFirstChar { it.uppercase() } to value }
        return Proxy.newProxyInstance(Product::class.java.classLoader, arrayOf(Product::class.java)) { _, method, _ ->
            byGetter[method.name]
        } as Product
    }

    @Test
    fun loyaltyPriceLabelShowsTheBonusBuyOffer() {
        val view = LoyaltyPriceLabelView_.build(activity)
        activity.setContentView(view)

        // Transaction number 21-0815 must select label_BBY_000021. The old price must show struck
        // through, and loyalty discount 20 must show as -20%.
        view.bind(offer("bonusbuy" to true, "transactionNo" to "21-0815", "loyaltyFormattedPrice" to "1.99",
            "loyaltyFormattedOldPrice" to "2.49", "loyaltyDiscount" to 20))

        fun text(id: Int) = view.findViewById<TextView>(id)
        assertEquals(activity.getString(R.string.label_BBY_000021), text(R.id.text_label).text.toString())
        assertEquals("1.99", text(R.id.text_price).text.toString())
        assertEquals("2.49", text(R.id.text_oldprice).text.toString())
        // The strike-through comes from the paint flag, not from the text.
        assertTrue(text(R.id.text_oldprice).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("-20%", text(R.id.text_discount).text.toString())
    }

    @Test
    fun loyaltyPriceLabelRules() {
        val view = LoyaltyPriceLabelView_.build(activity)
        activity.setContentView(view)
        fun label() = view.findViewById<TextView>(R.id.text_label).text.toString()
        fun discount() = view.findViewById<TextView>(R.id.text_discount).text.toString()

        // an unknown bonus-buy number gets the fallback label, and no discount without a positive one
        view.bind(offer("bonusbuy" to true, "transactionNo" to "99", "loyaltyFormattedPrice" to "1.00", "loyaltyDiscount" to 0))
        assertEquals(activity.getString(R.string.label_BBY_fallback), label())
        assertEquals("", discount())
        // the first matching prefix decides
        view.bind(offer("bonusbuy" to true, "transactionNo" to "1302", "loyaltyFormattedPrice" to "1.00"))
        // Transaction number 1302 must give label_BBY_000013.
        assertEquals(activity.getString(R.string.label_BBY_000013), label())
        // an offer that is no bonus buy, or has no loyalty price, leaves the label as it was
        view.bind(offer("bonusbuy" to false, "transactionNo" to "02", "loyaltyFormattedPrice" to "1.00"))
        view.bind(offer("bonusbuy" to true, "transactionNo" to "02", "loyaltyFormattedPrice" to " "))
        assertEquals(activity.getString(R.string.label_BBY_000013), label())
    }

    @Test
    fun cardPriceLabelBindingShowsTheLoyaltyPriceAndThePaybackText() {
        // With Xtra features off, the mapper must give the loyalty price as the card's price.
        val mapper = LoyaltyPriceLabelValueMapper(object : XtraFeaturesManager { override fun isXtraFeatureEnabled() = false }, activity)
        val binding = LayoutCardLoyaltyPriceLabelsViewBinding.inflate(activity.layoutInflater)
        binding.lifecycleOwner = activity
        binding.valueMapper = mapper
        val product = offer("bonusbuy" to true, "transactionNo" to "21-0815", "loyaltyFormattedPrice" to "1.99",
            "paybackType" to "p", "paybackSelection" to "piece", "paybackQuantity" to 3)

        // setData fills the mapper before executePendingBindings, so the binding reads the mapped
        // values.
        mapper.setData(product, true)
        binding.executePendingBindings()

        assertEquals("1.99", binding.textPrice.text.toString())
        // Payback type p, selection piece and quantity 3 must produce payback_more_each_piece
        // filled with 3.
        assertEquals(String.format(activity.getString(R.string.payback_more_each_piece), 3),
            getValidatedPayBackString(activity, product))
        // no payback quantity, no payback text
        assertEquals("", getValidatedPayBackString(activity, offer("paybackType" to "p", "paybackSelection" to "piece")))
    }

    @Test
    fun cardPriceComparisonOfferWithoutLoyaltyOldPriceOrDiscountShowsNoNullText() {
        val mapper = LoyaltyPriceLabelValueMapper(object : XtraFeaturesManager { override fun isXtraFeatureEnabled() = false }, activity)
        mapper.setData(offer("bonusbuy" to true, "loyaltyFormattedPrice" to "1.99", "priceComparisonProduct" to true,
            "price" to 2.49, "country" to "DE"), true)
        // A price-comparison offer without a loyalty old price or loyalty discount must leave both
        // values as empty strings, not as the text null.
        assertEquals("", mapper.oldPrice.value)
        assertEquals("", mapper.discountPercent.value)
    }

    @Test
    fun cardPriceWithXtraReachesObserversBoundBeforeMapping() {
        val mapper = LoyaltyPriceLabelValueMapper(object : XtraFeaturesManager { override fun isXtraFeatureEnabled() = true }, activity)
        // Both LiveData are taken before setData, so the test checks that setData updates these
        // same objects. With Xtra on, the regular price 2.49 becomes the price and the loyalty
        // price 1.99 the comparison price.
        val price = mapper.price
        val comparisonPrice = mapper.comparisonPrice
        mapper.setData(offer("bonusbuy" to true, "loyaltyFormattedPrice" to "1.99", "formattedPrice" to "2.49",
            "priceComparisonProduct" to true), true)
        assertEquals("2.49", price.value)
        assertEquals("1.99", comparisonPrice.value)
    }

    @Test
    fun detailPolishBonusBuyWithASmallDiscountHidesTheOldPrice() {
        // A Polish home store whose old price is shown when half price, set up to reach the detail
        // mapper through UiFacade.
        val uiFacade = UiFacade().apply {
            storeDataCacheFacade = object : StoreDataCacheFacade {
                override fun getHomeStoreCountryCode() = "PL"
                override fun getCountry() = "PL"
                override fun getId() = "PL0001"
                override fun getShowOldPriceWhenHalfPrice() = true
                override fun isCzechStore() = false
                override fun isKMO() = false
            }
        }
        val mapper = DetailsLoyaltyPriceLabelValueMapper(activity, uiFacade, object : XtraFeaturesManager { override fun isXtraFeatureEnabled() = false })
        // Loyalty discount 3 with discount 0 on a Polish bonus buy must leave the old price empty,
        // even though an old price is given.
        mapper.setData(offer("bonusbuy" to true, "country" to "PL", "showPriceOnly" to false, "loyaltyFormattedPrice" to "1.99",
            "loyaltyFormattedOldPrice" to "2.49", "discount" to 0, "loyaltyDiscount" to 3), false)
        assertEquals("", mapper.oldPrice.value)
    }

    /**
     * The two kinds the chips report back when tapped.
     */
    private enum class Kind : FilterType { STATIONARY, PARTNER }

    @Test
    fun filterChipsShowTheirTitlesAndReportTheTappedKind() {
        val chips = FilterChipView(activity)
        activity.setContentView(chips)
        val tapped = mutableListOf<SelectedChipItem>()
        chips.bind(listOf(
            FilterChipItem(title = "In store", clickListener = { tapped += it }, filterType = Kind.STATIONARY),
            FilterChipItem(title = "Partners", clickListener = { tapped += it }, filterType = Kind.PARTNER, isCheckedByDefault = true),
        ))
        val list = chips.findViewById<RecyclerView>(R.id.filters)
        // Measuring and laying out the list makes the RecyclerView attach its rows, which the
        // childCount read below needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)

        val shown = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("In store", "Partners"), shown.map { it.text.toString() })
        shown[1].performClick()
        // One tap on the second chip must report one SelectedChipItem carrying its kind and
        // isSelected true.
        assertEquals(Kind.PARTNER, tapped.single().selectedCouponType)
        assertTrue(tapped.single().isSelected)
    }
}
