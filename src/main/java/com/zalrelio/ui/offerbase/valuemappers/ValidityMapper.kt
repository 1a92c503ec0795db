/*
 * Builds a validity text and its background drawable for a Product from two pairs of date strings,
 * with the sales range taking priority. setData stores the card and details flags first. The
 * mapping function then picks one of three outputs: a from-to text with years in details mode, an
 * "until" or "from" label otherwise, or empty output. Observers read validity and
 * validityBackgroundLabel.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import com.zalrelio.util.DateUtil
import java.text.ParseException
import java.util.Locale
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class ValidityMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private var isProductCard = false
    /**
     * Also exposed read-only through isProductDetails, reflecting the mode passed to the last
     * setData call.
     */
    private var _isProductDetails = false

    private val _validity = MutableLiveData<String>()
    private val _validityBackgroundLabel = MutableLiveData<Int>()

    private val mapValidity: (data: Product) -> Unit = { data ->
        try {
            val componentValidityFrom = data.salesFrom
            val componentValidityTo = data.salesTo

            val detailValidityFrom = data.dateFrom
            val detailValidityTo = data.dateTo

            val validityFromDate =
                    componentValidityFrom?.let { DateUtil.tryParseDate(it) }
            val validityToDate =
                    componentValidityTo?.let { DateUtil.tryParseDate(it) }

            val validityFromDateDetail =
                    detailValidityFrom?.let { DateUtil.tryParseDate(it) }
            val validityToDateDetail =
                    detailValidityTo?.let { DateUtil.tryParseDate(it) }

            // Each end falls back independently, so from may come from salesFrom while to comes
            // from dateTo.
            val from = validityFromDate ?: validityFromDateDetail
            val to = validityToDate ?: validityToDateDetail

            // Both ends are required; if either date is missing or unparsed, the label is cleared
            // through setInvalidValidity.
            if (from != null && to != null) {
                if (_isProductDetails) {
                    val validityStringFrom = DateUtil.germanDateToValidityStringWithYear(from)
                    val validityStringTo = DateUtil.germanDateToValidityStringWithYear(to)

                    _validity.value = String.format(
                            context.getString(R.string.loyalty_coupon_validity),
                            validityStringFrom,
                            validityStringTo
                    )

                    // Details mode shows plain text with no background drawable.
                    _validityBackgroundLabel.value = null
                } else {
                    val from1 = DateUtil.germanDateToValidityString(from)
                    val to1 = DateUtil.germanDateToValidityString(to)

                    // Offers whose end date is before today never get a label.
                    if (DateUtil.isDateEqualOrGreaterThanToday(to)) {
                        // Example: from yesterday, to next week, not a card, gives the uppercased
                        // "until" label with the end date. On a product card the same dates fail
                        // here and also fail the next branch, because from is not after today, so
                        // the label is cleared.
                        if (DateUtil.isDateEqualOrLessThanToday(from) && !to1.isBlank() && !isProductCard) {
                            val validityTo = context.getString(R.string.offer_validity_to_label).toUpperCase(Locale.ROOT)
                            _validity.value = String.format(validityTo, to1)
                            _validityBackgroundLabel.value = R.drawable.rounded_corner_offer_validity_until
                        } else if (DateUtil.isDateGreaterThanToday(from) && !from1.isBlank()) {
                            val validityFrom = context.getString(R.string.offer_validity_from_label).toUpperCase(Locale.ROOT)
                            _validity.value = String.format(validityFrom, from1)
                            _validityBackgroundLabel.value = R.drawable.rounded_corner_offer_validity_from
                        } else {
                            setInvalidValidity()
                        }
                    } else {
                        setInvalidValidity()
                    }
                }
            } else {
                setInvalidValidity()
            }
        } catch (e: ParseException) {
            // A parse failure clears only the text; the background label keeps its previous value.
            _validity.value = ""
        }
    }

    /**
     * Clears the text and background together, so a stale background from an earlier product is
     * not left behind empty text.
     */
    private fun setInvalidValidity() {
        _validity.value = ""
        _validityBackgroundLabel.value = null
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapValidity)
    }

    /**
     * Both flags are overwritten on every call, defaulting to false, before the base setData runs
     * the mapping that reads them.
     */
    fun setData(product: Product?, isProductCard: Boolean = false, isProductDetails: Boolean = false) {
        this.isProductCard = isProductCard
        this._isProductDetails = isProductDetails
        super.setData(product)
    }

    val validity: LiveData<String>
        get() = _validity

    val validityBackgroundLabel: LiveData<Int>
        get() = _validityBackgroundLabel

    val isProductDetails: Boolean
        get() = _isProductDetails

}
