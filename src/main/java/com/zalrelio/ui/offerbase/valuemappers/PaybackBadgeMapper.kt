/*
 * Turns a Product into two LiveData values for a payback badge. The text is the trimmed payback
 * value plus a suffix chosen by the payback type, and the image is one fixed drawable loaded
 * through the injected context. The single mapper lambda reaches the base class through
 * getMapperMethods, so the context must be set before any mapping runs.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class PaybackBadgeMapper : AbstractValueMapper<Product>() {
    @RootContext
    lateinit var context: Context

    private val _paybackBadgeImage: MutableLiveData<Drawable> = MutableLiveData()
    val paybackBadgeImage: LiveData<Drawable> = _paybackBadgeImage

    protected override fun getMapperMethods() = listOf(mapperPaybackBadge)

    private val _paybackBadgeText: MutableLiveData<String> = MutableLiveData()
    val paybackBadgeText: LiveData<String> = _paybackBadgeText

    /**
     * A case-insensitive match on paybackTypeP picks paybackTypeSuffixP, and any other type gets
     * paybackTypeSuffixM. For example, value 5 with type "P" gives "5" followed by
     * paybackTypeSuffixP.
     */
    private val mapperPaybackBadge: (Product) -> Unit = {
        if (it.paybackType.equals(paybackTypeP, true)) {
            _paybackBadgeText.value = "${it.paybackValue.toString().trim()}${paybackTypeSuffixP}"
        } else {
            _paybackBadgeText.value = "${it.paybackValue.toString().trim()}${paybackTypeSuffixM}"
        }

        _paybackBadgeImage.value =
            ContextCompat.getDrawable(context, R.drawable.payback_zalrelio_teaser_m)
    }

    companion object {
        const val paybackTypeP = "p"
        const val paybackTypeSuffixP = "°P"
        const val paybackTypeSuffixM = "x°P"
    }
}
