/*
 * Builds an offer's validity label and background drawable from its sales or general date range,
 * and publishes them through validity and validityBackgroundLabel. setData records whether the
 * product is shown as a card or in details before the mapping runs. Those flags choose between a
 * plain date range, an "until" label, a "from" label or no label. Expired offers and missing dates
 * clear both values.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import com.zalrelio.util.DateUtil
import java.text.ParseException
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class ValidityMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private var isProductCard = false

    private var _isProductDetails = false
    val isProductDetails get() = _isProductDetails

    private val _validity = MutableLiveData<String>()
    val validity: LiveData<String> = _validity

    private val _validityBackgroundLabel = MutableLiveData<Int?>()
    val validityBackgroundLabel: LiveData<Int?> = _validityBackgroundLabel

    /**
     * Sales dates win over dateFrom and dateTo, chosen separately for each end, so salesFrom can
     * pair with dateTo.
     */
    private val mapValidity: (Product) -> Unit = {
        try {
            val salesFrom = DateUtil.tryParseDate(it.salesFrom)
            val salesTo = DateUtil.tryParseDate(it.salesTo)
            val dateFrom = DateUtil.tryParseDate(it.dateFrom)
            val dateTo = DateUtil.tryParseDate(it.dateTo)
            val validFrom = salesFrom ?: dateFrom
            val validTo = salesTo ?: dateTo

            // If either end is missing, both the text and the background are cleared.
            if (validFrom == null || validTo == null) {
                setInvalidValidity()
            } else {
                val validFromStr = DateUtil.germanDateToValidityString(validFrom)
                val validToStr = DateUtil.germanDateToValidityString(validTo)
                // Details mode shows the full range whatever today's date is, with no background.
                if (isProductDetails) {
                    _validity.value = String.format(context.getString(R.string.loyalty_coupon_validity), validFromStr, validToStr)
                    _validityBackgroundLabel.value = null
                } else if (DateUtil.isDateEqualOrGreaterThanToday(validTo)) {
                    when {
                        // A running offer gets the "until" label only outside product cards. A
                        // running offer on a card matches neither case and is cleared.
                        DateUtil.isDateEqualOrLessThanToday(validFrom) &&
                                validToStr.isNotBlank() &&
                                !isProductCard -> {
                            // The label template is uppercased before formatting, so the inserted
                            // date string keeps its own case.
                            _validity.value =
                                    context.getString(R.string.offer_validity_to_label).uppercase()
                                        .format(validToStr)
                            _validityBackgroundLabel.value = R.drawable.rounded_corner_offer_validity_until
                        }
                        DateUtil.isDateGreaterThanToday(validFrom) && validFromStr.isNotBlank() -> {
                            _validity.value =
                                    context.getString(R.string.offer_validity_from_label)
                                        .uppercase().format(validFromStr)
                            _validityBackgroundLabel.value = R.drawable.rounded_corner_offer_validity_from
                        }
                        else -> {
                            setInvalidValidity()
                        }
                    }
                } else {
                    setInvalidValidity()
                }
            }
        } catch (e: ParseException) {
            // A ParseException clears only the text, and the background label keeps its last
            // value.
            _validity.value = ""
        }
    }

    private fun setInvalidValidity() {
        _validity.value = ""
        _validityBackgroundLabel.value = null
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapValidity)
    }

    /**
     * Both flags are stored before super.setData so mapValidity reads them, and arguments left out
     * reset them to false.
     */
    fun setData(data: Product?, isProductCard: Boolean = false, isProductDetails: Boolean = false) {
        this.isProductCard = isProductCard
        this._isProductDetails = isProductDetails
        super.setData(data)
    }
}
