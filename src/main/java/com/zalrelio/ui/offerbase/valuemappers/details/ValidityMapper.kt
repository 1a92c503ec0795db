/*
 * Turns a Product's sales or offer date range into a localized validity text plus an optional
 * background drawable id, both published as LiveData. setData records the card and details flags,
 * then the base class runs mapValidity, which resolves start and end dates and either writes a
 * year-qualified range for details or, for other views, an "until" or "from" label. A missing
 * date, an expired offer or an unmatched case clears both values.
 */
package com.zalrelio.ui.offerbase.valuemappers.details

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
    private var isProductCard = false
    private var _isProductDetails = false
    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapValidity)
    }

    val validity: LiveData<String?>
        get() {
            return _validity
        }

    val validityBackgroundLabel: LiveData<Int?>
        get() {
            return _validityBackgroundLabel
        }
    val isProductDetails: Boolean
        get() = _isProductDetails

    /**
     * A ParseException clears only the text; the background label keeps its previous value.
     */
    private val mapValidity: (Product) -> Unit =
        {
            try {
                val (startDate, endDate) = parseDates(it)
                if (startDate != null && endDate != null) {
                    processValidDates(startDate, endDate)
                } else {
                    setInvalidValidity()
                }
            } catch (e: ParseException) {
                _validity.value = ""
            }
        }

    // Sales dates take precedence; the general offer dates are the fallback
    private fun parseDates(product: Product): DatePair {
        val salesFromDate = product.salesFrom?.let { DateUtil.tryParseDate(it) }
        val salesToDate = product.salesTo?.let { DateUtil.tryParseDate(it) }
        val dateFromDate = product.dateFrom?.let { DateUtil.tryParseDate(it) }
        val dateToDate = product.dateTo?.let { DateUtil.tryParseDate(it) }

        // Each end falls back on its own, so a salesFrom start can pair with a dateTo end.
        return DatePair(salesFromDate ?: dateFromDate, salesToDate ?: dateToDate)
    }

    private fun processValidDates(
        startDate: Date,
        endDate: Date,
    ) {
        // Details mode skips the checks against today, so past and future ranges both show, with
        // no background.
        if (isProductDetails) {
            _validity.value =
                String.format(
                    context.getString(R.string.loyalty_coupon_validity),
                    DateUtil.germanDateToValidityStringWithYear(startDate),
                    DateUtil.germanDateToValidityStringWithYear(endDate),
                )
            _validityBackgroundLabel.value = null
        } else {
            processCardFormat(startDate, endDate, DateUtil.germanDateToValidityString(startDate), DateUtil.germanDateToValidityString(endDate))
        }
    }

    private fun processCardFormat(
        startDate: Date,
        endDate: Date,
        validityStartString: String,
        validityEndString: String,
    ) {
        // An end date before today clears both values whatever the start.
        if (DateUtil.isDateEqualOrGreaterThanToday(endDate)) {
            when {
                // Running offers get the uppercased "until" label, except on product cards, where
                // a started offer also fails the next branch and ends cleared. Uppercasing applies
                // to the template only, not the inserted date.
                DateUtil.isDateEqualOrLessThanToday(startDate) && !validityEndString.isBlank() && !isProductCard -> {
                    _validity.value =
                        String.format(context.getString(R.string.offer_validity_to_label).uppercase(), validityEndString)
                    _validityBackgroundLabel.value = R.drawable.rounded_corner_offer_validity_until
                }
                DateUtil.isDateGreaterThanToday(startDate) && !validityStartString.isBlank() -> {
                    _validity.value =
                        String.format(context.getString(R.string.offer_validity_from_label).uppercase(), validityStartString)
                    _validityBackgroundLabel.value = R.drawable.rounded_corner_offer_validity_from
                }
                else -> setInvalidValidity()
            }
        } else {
            setInvalidValidity()
        }
    }

    private fun setInvalidValidity() {
        _validity.value = ""
        _validityBackgroundLabel.value = null
    }

    fun setData(
        dto: Product?,
        isProductCard: Boolean = false,
        isProductDetails: Boolean = false,
    ) {
        // Flags are stored before super.setData so mapValidity reads the current mode.
        this.isProductCard = isProductCard
        _isProductDetails = isProductDetails
        super.setData(dto)
    }

    private val _validity = MutableLiveData<String?>()
    private val _validityBackgroundLabel = MutableLiveData<Int?>()

    private data class DatePair(val startDate: Date?, val endDate: Date?)
}
