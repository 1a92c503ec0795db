/*
 * Publishes a product's detail description as observable text, exposing a read-only LiveData over
 * the private holder that the single mapper lambda writes.
 */
package com.zalrelio.ui.offerbase.valuemappers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.assets.Product
import com.zalrelio.ui.valuemappers.AbstractValueMapper
import org.androidannotations.annotations.EBean

@EBean
class DescriptionValueMapper : AbstractValueMapper<Product>() {

    private val _description = MutableLiveData<String>()

    val description: LiveData<String>
        get() = _description

    override fun getMapperMethods(): List<(Product) -> Unit> {
        return listOf(mapDescription)
    }

    /**
     * A null description becomes the empty string, so observers never receive null from this
     * mapper.
     */
    private val mapDescription: (Product) -> Unit = {
        _description.value = it.detailDescription ?: ""
    }

}
