/*
 * Publishes a product's title through title, and clears it to an empty string when the product
 * fails the validity check.
 */
package com.zalrelio.uicore.offersbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.model.Product
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class TitleValueMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val mapTitle: (Product) -> Unit = {
        _title.value = it.title
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapTitle)
    }

    /**
     * A null product changes nothing, so the previous title stays. A valid product runs every
     * mapper method, here only mapTitle, and an invalid one clears the title.
     */
    override fun setData(data: Product?) {
        if (data != null) {
            if (isValid(data)) {
                mapValuesFrom(data, *getMapperMethods().toTypedArray())
            } else {
                _title.value = ""
            }
        }
    }

    /**
     * Valid when bonusbuy is false or the title is non-empty. Example: bonusbuy null with title ""
     * is invalid and clears the title.
     */
    private fun isValid(product: Product?): Boolean {
        return if (product != null) {
            (product.bonusbuy == false || product.title?.isNotEmpty() == true)
        } else {
            false
        }
    }
}
