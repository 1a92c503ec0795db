/*
 * Publishes a Product's title through LiveData. setData is overridden so that products failing
 * isValid clear the title instead of running the mapping list.
 */
package com.zalrelio.ui.offerbase.valuemappers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class TitleValueMapper : AbstractValueMapper<Product>() {

    @RootContext
    lateinit var context: Context

    private val _title = MutableLiveData<String>()

    private val mapTitle: (data: Product) -> Unit = { data ->
        _title.value = data.title
    }

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapTitle)
    }

    /**
     * A null product is ignored entirely and the previous title stays; an invalid product clears
     * it to an empty string.
     */
    override fun setData(data: Product?) {
        if (data != null) {
            if (!isValid(data)) _title.value = ""
            else mapValuesFrom(data, *getMapperMethods().toTypedArray())
        }
    }

    private fun isValid(product: Product?): Boolean {
        // A product is invalid when bonusbuy is true or null and the title is null or empty. With
        // bonusbuy false, an empty or null title still passes and is copied as is.
        return (product != null) && !(product.bonusbuy != false && product.title.isNullOrEmpty())
    }

    val title: LiveData<String>
        get() = _title
}
