/*
 * Turns a Product's payback fields into a badge label and a badge drawable, published through two
 * LiveData that views observe. getMapperMethods hands out the single mapping step, and context
 * must be injected before that step runs because it loads the drawable.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.uicore.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class PaybackBadgeMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private val _paybackBadgeImage = MutableLiveData<Drawable>()
    private val _paybackBadgeText = MutableLiveData<String>()

    fun getPaybackBadgeImage(): LiveData<Drawable> = _paybackBadgeImage

    fun getPaybackBadgeText(): LiveData<String> = _paybackBadgeText

    /**
     * The suffix depends on paybackType: "p" in any letter case turns value 10 into "10°P", and
     * any other type gives "10x°P". The drawable is the same either way, and both setters must run
     * on the main thread.
     */
    private val mapPaybackBadge: Product.() -> Unit = {
        if (paybackType.equals(paybackTypeP, ignoreCase = true)) {
            _paybackBadgeText.value = "${paybackValue.toString().trim()}$paybackTypeSuffixP"
        } else {
            _paybackBadgeText.value = "${paybackValue.toString().trim()}$paybackTypeSuffixM"
        }

        _paybackBadgeImage.value = ContextCompat.getDrawable(context, R.drawable.payback_zalrelio_teaser_m)
    }

    override fun getMapperMethods(): List<Product.() -> Unit> {
        return listOf(mapPaybackBadge)
    }

    companion object {
        const val paybackTypeP = "p"
        const val paybackTypeSuffixM = "x°P"
        const val paybackTypeSuffixP = "°P"
    }
}
