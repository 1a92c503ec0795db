/*
 * Turns a product's sale or offer dates into a validity caption and an optional background
 * drawable, published as two LiveData values. setData stores the card and details flags and then
 * passes the product on. mapValidity, the only entry in getMapperMethods, reads those flags to
 * choose one result. It shows a from–to text, an uppercased until badge or an uppercased from
 * badge, or clears both outputs through setInvalidValidity.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.offerbase.valuemappers.base.AbstractValueMapper
import com.zalrelio.util.DateUtil
import java.text.ParseException
import java.util.Date
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class ValidityMapper @Inject constructor(@ApplicationContext private val context: Context) : AbstractValueMapper<Product>() {

    private val _validity = MutableLiveData<String>()
    /**
     * Holds a drawable resource id, or null when no badge background should be drawn.
     */
    private val _validityBackgroundLabel = MutableLiveData<Int?>()

    /**
     * When true, an offer that has already started gets no until badge and falls through to the
     * cleared state.
     */
    private var isProductCard:Boolean = false
    private var _isProductDetails:Boolean = false

    private val mapValidity: (product: Product) -> Unit = { product ->
        try {
            // Sales dates take priority; the offer dates below only fill in whichever sales date
            // came back null.
            var validFrom: Date? = DateUtil.tryParseDate(product.salesFrom)
            var validTo: Date? = DateUtil.tryParseDate(product.salesTo)
            val dateFrom: Date? = DateUtil.tryParseDate(product.dateFrom)
            val dateTo: Date? = DateUtil.tryParseDate(product.dateTo)

            if (validFrom == null) validFrom = dateFrom
            if (validTo == null) validTo = dateTo

            // Both ends are required; knowing only one date clears the output.
            if (validFrom != null && validTo != null) {
                val dateFromString = DateUtil.germanDateToValidityString(validFrom)
                val dateToString = DateUtil.germanDateToValidityString(validTo)
                when {
                    // Details mode ignores today's date and always shows the full range without a
                    // badge.
                    _isProductDetails -> {
                        val offerValidity = context.getString(R.string.loyalty_coupon_validity)
                        _validity.value = String.format(offerValidity, dateFromString, dateToString)
                        _validityBackgroundLabel.value = null
                    }
                    // Expired offers, where validTo is before today, go straight to the cleared
                    // state.
                    DateUtil.isDateEqualOrGreaterThanToday(validTo)-> {
                        when {
                            // Example: validFrom yesterday and validTo tomorrow on a non-card view
                            // produce the uppercased until label with the until background.
                            DateUtil.isDateEqualOrLessThanToday(validFrom) &&
                                    !dateToString.isBlank() && !isProductCard -> {
                                val offerValidity = context.getString(R.string.offer_validity_to_label).uppercase(java.util.Locale.getDefault())
                                _validity.value = String.format(offerValidity, dateToString)
                                _validityBackgroundLabel.value = R.drawable.rounded_corner_offer_validity_until
                            }
                            // Future offers show their start date even on product cards, because
                            // isProductCard is not checked in this branch.
                            DateUtil.isDateGreaterThanToday(validFrom) &&
                                    !dateFromString.isBlank() -> {

                                val offerValidity = context.getString(R.string.offer_validity_from_label).uppercase(java.util.Locale.getDefault())
                                _validity.value = String.format(offerValidity, dateFromString)
                                _validityBackgroundLabel.value = R.drawable.rounded_corner_offer_validity_from

                            }
                            else -> setInvalidValidity()
                        }
                    }
                    else -> setInvalidValidity()
                }
            } else {
                setInvalidValidity()
            }
        } catch (e: ParseException) {
            // Only the text is cleared here; the background label keeps whatever value it held
            // before.
            _validity.value = ""
        }
    }

    private fun setInvalidValidity() {
        _validity.value = ""
        _validityBackgroundLabel.value = null
    }

    override fun getMapperMethods() = listOf(mapValidity)

    val validity: LiveData<String>
        get() = _validity

    val validityBackgroundLabel: LiveData<Int?>
        get() = _validityBackgroundLabel

    val isProductDetails get() = _isProductDetails

    /**
     * Both flags default to false, so a call without them returns the mapper to the non-card,
     * non-details branches.
     */
    fun setData(dto: Product?, isProductCard: Boolean = false, isProductDetails:Boolean=false) {
        this.isProductCard = isProductCard
        this._isProductDetails = isProductDetails
        super.setData(dto)
    }
}
